// Stand-in for a library's direct executor under its obfuscated name: runs each task at once.
package f4;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {
    public g_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
