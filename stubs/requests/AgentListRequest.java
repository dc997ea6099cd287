// Stand-in for the live-agent chat SDK's request for the list of agents; the SDK is not served. No members are called.
package requests;

public class AgentListRequest {
}
