// Stand-in for a composable content lambda (Kotlin's Function3 of updater, composer and changed
// flags) under the name the outlined helpers use.
package lambdas;

import composition.GroupRecorder;
import composition.RecorderScope;

public interface ContentLambda {
    void invoke(RecorderScope scope, GroupRecorder recorder, int changed);
}
