// Stand-in for the live-agent chat SDK's request for the chat history; the SDK is not served. No members are called.
package requests;

public class HistoryRequest {
}
