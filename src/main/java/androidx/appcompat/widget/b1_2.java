package androidx.appcompat.widget;

import com.soltator.activities.PostUserStoryActivity;

import com.soltator.fragments.ProfileFragment;

import winedetails.LazySection;

/**
 * R8-merged runnable of the app's own code, the work picked by kind: 20 shows the story screen's toolbar; 24 shows a wine page section
 * that is ready; 26 redraws a profile's header; 27 shows a filled profile band; 29 (on the search thread) starts the search
 * page's search for the query typed, on the UI thread.
 */
public final class b1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((PostUserStoryActivity) target).binderView.toolbar.setVisibility(android.view.View.VISIBLE);
                return;
            case 24:
                ((LazySection) target).show();
                return;
            case 26:
                ((ProfileFragment) target).profileHeaderAdapter.refreshHeader();
                return;
            case 27:
                ((app.ixdatix.ui.IxdaTixSync) target).show();
                return;
            case 29: {
                app.profile.SearchAllSoltatorFragment fragment = (app.profile.SearchAllSoltatorFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> app.profile.SearchAllSoltatorFragment.startSearch(fragment));
                }
                return;
            }
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
