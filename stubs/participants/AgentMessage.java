// Stand-in for the live-agent chat SDK's message from an agent; the SDK is not served. No members are called.
package participants;

public class AgentMessage {
}
