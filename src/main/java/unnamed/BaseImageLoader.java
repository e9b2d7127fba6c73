/*
 * Supplies a default view for image loaders: createView delegates to createImageView, which
 * subclasses can override, and returns a plain ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseImageLoader implements ImageLoader {
    @Override
    public View createView(Context context) {
        return this.createImageView(context);
    }

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
