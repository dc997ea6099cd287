// Stand-in for the live-agent chat SDK's chat state and settings; the SDK is not served. No members are called.
package chatmodel;

public class ChatState {
}
