package accounts;

import com.soltator.dialogfragments.ChangeAccountDialogFragment;

/** Hands "use another account" to the screen that asked. */
public final class AccountChangeCallback implements ChangeAccountDialogFragment.Callback {
    public final Host host;

    public interface Host {
        void changeAccount();
    }

    public AccountChangeCallback(Host host) {
        this.host = host;
    }
}
