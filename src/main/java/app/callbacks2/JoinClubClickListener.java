package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.marketsection.activities.IxdaTixPresentationActivity;

import app.profile.ProfileAdapter;

/** R8-merged click listener of the app's own code; kind 10 opens the wine club's presentation from a profile header. */
public final class JoinClubClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final IxdaTix club;

    public JoinClubClickListener(int kind, Object target, IxdaTix club) {
        this.kind = kind;
        this.target = target;
        this.club = club;
    }

    @Override
    public void onClick(View view) {
        ProfileAdapter adapter = (ProfileAdapter) target;
        Intent intent = new Intent(view.getContext(), IxdaTixPresentationActivity.class);
        intent.putExtra("wine_club_id", club.id);
        intent.putExtra("wine_club", club);
        ProfileAdapter.openActivity(adapter, intent);
    }
}
