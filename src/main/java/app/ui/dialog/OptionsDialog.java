/*
 * Holds one callback per option, each given once to the constructor; the fields are final, so the
 * actions of a given dialog stay the same after it is created.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A choice of three options: what each one does. */
public final class OptionsDialog {
    public final Function0<Unit> onFirstOption;
    public final Function0<Unit> onSecondOption;
    public final Function0<Unit> onThirdOption;

    public OptionsDialog(Function0<Unit> onFirstOption, Function0<Unit> onSecondOption, Function0<Unit> onThirdOption) {
        this.onFirstOption = onFirstOption;
        this.onSecondOption = onSecondOption;
        this.onThirdOption = onThirdOption;
    }
}
