package k7;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

/** R8-outlined helper of the app: an OAuth access token of the account for the contacts scope. */
public final class b_2 {
    private b_2() {
    }

    public static String i(Context context, Account account) throws Exception {
        return GoogleAuthUtil.getToken(context, account, "oauth2:https://www.googleapis.com/auth/contacts.readonly");
    }
}
