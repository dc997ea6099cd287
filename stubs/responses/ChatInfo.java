// Stand-in for the live-agent chat SDK's chat details; the SDK is not served. No members are called.
package responses;

public class ChatInfo {
}
