// Stand-in for the live-agent chat SDK's result of sending a message or event; the SDK is not served. No members are called.
package delivery;

public class SendResult {
}
