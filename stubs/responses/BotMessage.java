// Stand-in for the live-agent chat SDK's chatbot message; the SDK is not served. No members are called.
package responses;

public class BotMessage {
}
