// Stand-in for the live-agent chat SDK's higher-level chat update; the SDK is not served. No members are called.
package chatmodel;

public class ChatUpdate {
}
