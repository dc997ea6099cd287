// Stand-in for the live-agent chat SDK's agent who joined a chat; the SDK is not served. No members are called.
package chatmodel;

public class AgentInfo {
}
