// Stand-in for the customer-service SDK's case session (the SDK is not served): open until closed.
package caseui;

public final class CaseSession {
    public boolean open = true;

    public void close() {
        open = false;
    }
}
