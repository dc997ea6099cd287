// Stand-in for the live-agent chat SDK's answer to a session start; the SDK is not served. No members are called.
package responses;

public class SessionResponse {
}
