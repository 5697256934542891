/*
 * Part of the stand-in for Fabric's Answers: the attributes that an event is given, in order.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    public T putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public T putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public T putContentId(String contentId) {
        return put("contentId", contentId);
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
