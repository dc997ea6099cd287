// Stand-in for the live-agent chat SDK's request that posts the typing indicator; the SDK is not served. No members are called.
package requests;

public class TypingIndicatorRequest {
}
