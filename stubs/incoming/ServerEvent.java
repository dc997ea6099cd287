// Stand-in for the live-agent chat SDK's raw event from the chat server; the SDK is not served. No members are called.
package incoming;

public class ServerEvent {
}
