/*
 * The search text with an offset and a limit.
 */
package com.soltator.jsonModels;

public class WebSocketSearchRequestPayload {
    public String search;
    public int offset;
    public int limit;
}
