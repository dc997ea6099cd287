// Stand-in for the live-agent chat SDK's request for a session key or auth token; the SDK is not served. No members are called.
package requests;

public class SessionTokenRequest {
}
