// Stand-in for the live-agent chat SDK's request for a chatbot message; the SDK is not served. No members are called.
package requests;

public class BotMessageRequest {
}
