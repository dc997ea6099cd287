// Stand-in for the live-agent chat SDK's request for the visitor's place in the queue; the SDK is not served. No members are called.
package requests;

public class QueueStatusRequest {
}
