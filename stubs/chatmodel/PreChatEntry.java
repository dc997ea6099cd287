// Stand-in for the live-agent chat SDK's pre-chat entity (where pre-chat values are saved); the SDK is not served. No members are called.
package chatmodel;

public class PreChatEntry {
}
