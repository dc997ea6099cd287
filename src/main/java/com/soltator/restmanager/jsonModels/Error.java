/*
 * An error answer's code and message, readable by field or by getter.
 */
package com.soltator.restmanager.jsonModels;

public class Error {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
