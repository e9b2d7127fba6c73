/*
 * Builds a CustomDialog for records that carry an image, with a title, detail text, an
 * accent-colored positive button and the config's icon when it has one. The config's image loader
 * then fetches info.summary asynchronously. On success the bitmap replaces the image on the UI
 * thread, and each outcome is reported through EventSender with 1 or 0.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nox.data.NoxInfo;

public class ImageDialogPresenter extends DialogPresenterBase {
    public ImageDialogPresenter(boolean dismissPrevious, boolean keepReference) {
        super(dismissPrevious, keepReference);
    }

    @Override
    protected Dialog buildDialog(final Activity activity, final NoxInfo info) {
        Context context = activity.getApplicationContext();

        final CustomDialog dialog = new CustomDialog(activity)
                .setTitleText(info.title)
                .setContent(info.detail)
                .setPositiveButton(info.notice, true, createPositiveListener(context));
        final ImageView imageView = dialog.getImageView();

        Drawable icon = AppContext3.getInstance().getConfig().getIcon(context);
        if (icon != null) {
            dialog.setImage(icon);
        }

        ImageLoader3 loader = AppContext3.getInstance().getConfig().getImageLoader();
        if (loader != null) {
            // info.summary is used both as the address given to the loader and as a field of the
            // event bundle.
            loader.load(activity, info.summary, new ImageLoader3.LoadCallback() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    // The view update and the success event are posted to the activity's UI
                    // thread, because the loader may call back on another thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventSender.sendEvent(67305333, BundleFactory.createBundle(ImageDialogPresenter.this.getIntervalMillis(), info.summary, 1), true);
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onLoadFailed(String url) {
                    // A failure reports 0 and leaves the icon, or no image, in place.
                    EventSender.sendEvent(67305333, BundleFactory.createBundle(ImageDialogPresenter.this.getIntervalMillis(), info.summary, 0), true);
                }
            });
        }

        // The record is marked shown at build time, even while the image is still loading.
        info.markShown();
        return dialog;
    }
}
