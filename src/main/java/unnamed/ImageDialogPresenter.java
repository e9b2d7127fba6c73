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
                .setTitleText(info.i)
                .setContent(info.j)
                .setPositiveButton(info.m, true, createPositiveListener(context));
        final ImageView imageView = dialog.getImageView();

        Drawable icon = UpdateReceiver2.getInstance().getConfig().getIcon(context);
        if (icon != null) {
            dialog.setImage(icon);
        }

        ImageLoader3 loader = UpdateReceiver2.getInstance().getConfig().getImageLoader();
        if (loader != null) {
            loader.load(activity, info.l, new ImageLoader3.LoadCallback() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventSender.sendEvent(67305333, BundleFactory.createBundle(ImageDialogPresenter.this.getIntervalMillis(), info.l, 1), true);
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onLoadFailed(String url) {
                    EventSender.sendEvent(67305333, BundleFactory.createBundle(ImageDialogPresenter.this.getIntervalMillis(), info.l, 0), true);
                }
            });
        }

        info.l();
        return dialog;
    }
}
