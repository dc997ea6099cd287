/*
 * A search request: an id and its search payload.
 */
package com.soltator.jsonModels;

public class WebSocketSearchRequest {
    public String id;
    public WebSocketSearchRequestPayload payload;
}
