// Stand-in for the live-agent chat SDK's read receipt; the SDK is not served. No members are called.
package receipts;

public class ReadReceipt {
}
