// Stand-in for the live-agent chat SDK's request for an uploaded file's status; the SDK is not served. No members are called.
package requests;

public class FileStatusRequest {
}
