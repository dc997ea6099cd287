/*
 * Serializable settings for starting a chat, copied field by field from a Builder; the builder
 * fixes orgId and deploymentId as constants, takes buttonId in its constructor, and leaves
 * liveAgentHost and both pre-chat lists writable.
 */
package app.chat.client;

import chatmodel.PreChatDetail;
import chatmodel.PreChatEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ChatConfig implements Serializable {

    public final String orgId;
    public final String buttonId;
    public final String deploymentId;
    public final String liveAgentHost;
    public final List<? extends PreChatDetail> preChatDetails;
    public final List<? extends PreChatEntry> preChatEntities;
    public final String visitorLabel;

    public ChatConfig(Builder builder) {
        this.orgId = builder.orgId;
        this.buttonId = builder.buttonId;
        this.deploymentId = builder.deploymentId;
        this.liveAgentHost = builder.liveAgentHost;
        // Always "Visitor"; the builder has no field for it.
        this.visitorLabel = "Visitor";
        // The builder's lists are assigned by reference, so adding to them after construction also
        // changes this config.
        this.preChatDetails = builder.preChatDetails;
        this.preChatEntities = builder.preChatEntities;
    }

    public static final class Builder {

        public List<PreChatDetail> preChatDetails = new ArrayList<>();
        public List<PreChatEntry> preChatEntities = new ArrayList<>();

        public final String orgId = "YOUR_ORG_ID";

        public final String buttonId;

        public final String deploymentId = "YOUR_DEPLOYMENT_ID";

        public String liveAgentHost = "d.la2-c2-ia2.salesforceliveagent.com";

        public Builder(String buttonId) {
            this.buttonId = buttonId;
        }

    }
}
