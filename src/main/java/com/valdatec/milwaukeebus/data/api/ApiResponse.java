package com.valdatec.milwaukeebus.data.api;

import org.simpleframework.xml.Element;

/** What every bus time reply may carry: an error in place of its data. */
public abstract class ApiResponse {
    @Element(required = false)
    private ApiError error;

    public ApiError getError() {
        return error;
    }
}
