package com.valdatec.milwaukeebus.data.api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The error that a bus time reply carries in place of its data. */
@Root(name = "error", strict = false)
public class ApiError {
    @Element(name = "msg", required = false)
    private String message;

    public String getMessage() {
        return message;
    }
}
