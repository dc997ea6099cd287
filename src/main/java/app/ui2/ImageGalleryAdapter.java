package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.models.Img;

import java.util.ArrayList;
import java.util.List;

/** A gallery of pictures; a tapped one goes to the host activity when it picks media. */
public class ImageGalleryAdapter {
    public final FragmentActivity activity;
    public final List<Img> images = new ArrayList<>();

    public ImageGalleryAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
