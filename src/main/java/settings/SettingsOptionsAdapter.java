package settings;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import feed.PositionHelper;

/** The options of one settings field (each option maps its key to its label); a picked one is the result. */
public class SettingsOptionsAdapter {
    public final AppCompatActivity activity;
    public final String fieldKey;
    public final List<Map<String, String>> options = new ArrayList<>();
    public final PositionHelper positionMapper = new PositionHelper();

    public SettingsOptionsAdapter(AppCompatActivity activity, String fieldKey) {
        this.activity = activity;
        this.fieldKey = fieldKey;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public OptionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
