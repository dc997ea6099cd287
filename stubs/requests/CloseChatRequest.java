// Stand-in for the live-agent chat SDK's request that closes a chat; the SDK is not served. No members are called.
package requests;

public class CloseChatRequest {
}
