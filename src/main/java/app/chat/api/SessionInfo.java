/*
 * Immutable record of one session: its id, visitor id, expiry value and RequestClient, all final
 * and set only by the single constructor, with no null checks.
 */
package app.chat.api;

import net.RequestClient;

public final class SessionInfo {

    public final String sessionId;

    public final String visitorId;

    public final long expiresAt;

    public final RequestClient clientInfo;

    public SessionInfo(String sessionId, String visitorId, long expiresAt, RequestClient clientInfo) {
        this.sessionId = sessionId;
        this.visitorId = visitorId;
        this.expiresAt = expiresAt;
        this.clientInfo = clientInfo;
    }
}
