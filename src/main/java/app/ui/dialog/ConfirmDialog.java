package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A confirmation prompt: what its confirm button does. */
public final class ConfirmDialog {
    public final Function0<Unit> onConfirm;

    public ConfirmDialog(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }
}
