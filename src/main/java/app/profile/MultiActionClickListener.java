package app.profile;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.soltator.fragments.WineObjectTypeDetailsFragment;

import listeners.ClickHandler;

import social.LikesView;
import navigation.UserProfileNavigator;

/**
 * A click handler that runs one of two actions on its target, chosen by {@code actionId}.
 */
public final class MultiActionClickListener implements ClickHandler {
  public final int actionId;
  public final Object target;

  /**
   * actionId 0 expects a WineObjectTypeDetailsFragment; any other value expects a LikesView.
   */
  public MultiActionClickListener(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (actionId) {
      case 0:
        ((WineObjectTypeDetailsFragment) target).onActionClicked();
        return;
      default: {
        LikesView likesView = (LikesView) target;
        String tag = (String) v.getTag();
        // The tag "others" opens the full likes list for the feed activity. Any other non-empty
        // tag besides "0" must parse as a long, or NumberFormatException is thrown.
        if (!"others".equals(tag)) {
          // The tag holds the id of the user to open; "0" or empty means none
          if (!TextUtils.isEmpty(tag) && !"0".equals(tag)) {
            UserProfileNavigator.openUserProfile(likesView.context, Long.parseLong(tag));
          }
        } else {
          Context context = likesView.context;
          long id = likesView.feedActivity.id;
          Intent intent = new Intent();
          intent.setClassName(context, "com.soltator.activities.LikesActivity");
          intent.putExtra("activity_id", id);
          context.startActivity(intent);
        }
        return;
      }
    }
  }
}
