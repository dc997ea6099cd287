// Stand-in for the live-agent chat SDK's post-chat survey; the SDK is not served. No members are called.
package chatmodel;

public class Survey {
}
