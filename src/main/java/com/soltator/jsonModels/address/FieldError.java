/*
 * Names a form field and its error message.
 */
package com.soltator.jsonModels.address;

public class FieldError {
    public String field;
    public String message;
}
