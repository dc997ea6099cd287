// Stand-in for the live-agent chat SDK's HTTP client, which its chat service works through (nothing here connects anywhere); the SDK is not served. No members are called.
package net;

public interface RequestClient {
}
