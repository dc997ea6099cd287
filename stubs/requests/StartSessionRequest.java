// Stand-in for the live-agent chat SDK's request that starts a chat session; the SDK is not served. No members are called.
package requests;

public class StartSessionRequest {
}
