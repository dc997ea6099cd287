// Stand-in for the live-agent chat SDK's entry of the chat history; the SDK is not served. No members are called.
package responses;

public class HistoryEntry {
}
