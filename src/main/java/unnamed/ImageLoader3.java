/*
 * Contract for loading an image from a URL with no target, into an ImageView, or to a LoadCallback
 * that gets the bitmap or an error message. Overloads add a requested width and height, and clear
 * takes only a context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ImageLoader3 {
    public abstract void load(Context context, String url);

    public abstract void load(Context context, String url, int reqWidth, int reqHeight);

    public abstract void load(Context context, String url, LoadCallback callback);

    public abstract void load(Context context, String url, LoadCallback callback, int reqWidth, int reqHeight);

    public abstract void loadTo(Context context, String url, ImageView imageView);

    public abstract void loadTo(Context context, String url, ImageView imageView, int reqWidth, int reqHeight);

    public abstract void clear(Context context);

    public interface LoadCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed(String error);
    }
}
