// Stand-in for the live-agent chat SDK's status of an uploaded file; the SDK is not served. No members are called.
package responses;

public class FileStatus {
}
