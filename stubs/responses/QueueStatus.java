// Stand-in for the live-agent chat SDK's queue status (the visitor's place in the queue); the SDK is not served. No members are called.
package responses;

public class QueueStatus {
}
