/*
 * Pairs a ChatConfig with a LiveConnection as two final references, with no null checks.
 */
package app.chat.client;

import link.LiveConnection;

public final class ChatConnection {
    public final ChatConfig config;
    public final LiveConnection connection;

    public ChatConnection(ChatConfig config, LiveConnection connection) {
        this.config = config;
        this.connection = connection;
    }
}
