// Stand-in for the live-agent chat SDK's pre-chat detail (a field shown before the chat); the SDK is not served. No members are called.
package chatmodel;

public class PreChatDetail {
}
