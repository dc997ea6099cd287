/*
 * Holds one private Error, exposed read-only through getError.
 */
package com.soltator.jsonModels;

import com.soltator.restmanager.jsonModels.Error;

public class ErrorResponse {
    private Error error;

    public Error getError() {
        return error;
    }
}
