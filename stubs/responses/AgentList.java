// Stand-in for the live-agent chat SDK's list of agents; the SDK is not served. No members are called.
package responses;

public class AgentList {
}
