// Stand-in for Crashlytics' report with its session id under its obfuscated name (Crashlytics is not served).
package bc;

import java.io.File;

public final class d0_2 {
    public final String sessionId;
    public final File reportFile;

    public d0_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return reportFile;
    }
}
