// Stand-in for the live-agent chat SDK's chat transcript; the SDK is not served. No members are called.
package chatmodel;

public class Transcript {
}
