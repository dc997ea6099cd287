// Stand-in for the live-agent chat SDK's live connection to the chat server (nothing here connects anywhere); the SDK is not served. No members are called.
package link;

public class LiveConnection {
}
