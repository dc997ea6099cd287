// Stand-in for the live-agent chat SDK's request for a chat's details; the SDK is not served. No members are called.
package requests;

public class ChatInfoRequest {
}
