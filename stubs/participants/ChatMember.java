// Stand-in for the live-agent chat SDK's chat participant; the SDK is not served. No members are called.
package participants;

public class ChatMember {
}
