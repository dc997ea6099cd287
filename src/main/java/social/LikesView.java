package social;

import android.content.Context;
import android.widget.LinearLayout;

import com.soltator.jsonModels.ActivityItem;

/** The likes of a feed activity: each liker's view is tagged with the user's id, the rest with "others". */
public class LikesView extends LinearLayout {
    public final Context context;
    public ActivityItem feedActivity;

    public LikesView(Context context) {
        super(context);
        this.context = context;
    }
}
