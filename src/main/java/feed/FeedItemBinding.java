/*
 * Inflates the feed_item layout and keeps its root and its title TextView, exposing the root
 * through LayoutBinding.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bindings.LayoutBinding;
import soltator.web.app.R;

/** Binding of feed_item: a feed entry's text. */
public final class FeedItemBinding implements LayoutBinding {
    public final View root;
    public final TextView title;

    private FeedItemBinding(View root) {
        this.root = root;
        // findViewById returns null if the layout has no feed_item_title, and a later setText on
        // title would then throw.
        this.title = root.findViewById(R.id.feed_item_title);
    }

    public static FeedItemBinding inflate(ViewGroup parent) {
        // attachToRoot is false: parent gives only layout params, and the row is not added to it
        // here.
        return new FeedItemBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
