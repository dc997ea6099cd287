// Stand-in for the live-agent chat SDK's details of a file to upload; the SDK is not served. No members are called.
package attachments;

public class AttachmentDetails {
}
