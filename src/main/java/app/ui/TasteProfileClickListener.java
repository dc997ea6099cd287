/*
 * One click listener class serves two profile controls, chosen by type. 0 opens the user wine
 * preference search for this profile; any other value forwards the click to the owner's action
 * button.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.soltator.databasemanager.models.TypeOf;
import com.soltator.marketsection.activities.TasteProfileSearchUserWinePreferenceActivity;

import selection.SelectionOptions;

import transition.TransitionHelper;

public final class TasteProfileClickListener implements View.OnClickListener {
    public final int type;
    public final ProfileBaseActivity owner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ProfileBaseActivity tasteProfileFragment = this.owner;
                tasteProfileFragment.getClass();
                Intent intent = new Intent(tasteProfileFragment, TasteProfileSearchUserWinePreferenceActivity.class);
                intent.putExtra("taste profile search type", tasteProfileFragment.getSearchType());
                intent.putExtra("taste profile search type id", tasteProfileFragment.objectId);
                // The selected option's typeOf takes priority over the owner's typeOf; with
                // neither, no type_of extra is sent.
                SelectionOptions.Option option = tasteProfileFragment.selectedOption;
                if (option != null) {
                    intent.putExtra("type_of", option.typeOf);
                } else {
                    TypeOf typeOf = tasteProfileFragment.typeOf;
                    if (typeOf != null) {
                        intent.putExtra("type_of", typeOf);
                    }
                }
                // The result comes back to onActivityResult with request code 9005. resetState
                // runs right after the launch, not after the result arrives.
                tasteProfileFragment.startActivityForResult(intent, 9005, TransitionHelper.from(tasteProfileFragment).toBundle());
                tasteProfileFragment.resetState();
                return;
            default:
                this.owner.actionButton.performClick();
                return;
        }
    }

    public TasteProfileClickListener(ProfileBaseActivity tasteProfileFragment, int type) {
        this.type = type;
        this.owner = tasteProfileFragment;
    }
}
