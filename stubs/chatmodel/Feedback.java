// Stand-in for the live-agent chat SDK's chat feedback; the SDK is not served. No members are called.
package chatmodel;

public class Feedback {
}
