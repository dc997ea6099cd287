// Stand-in for the live-agent chat SDK's event that the client sends (a message, typing); the SDK is not served. No members are called.
package outgoing;

public class ClientEvent {
}
