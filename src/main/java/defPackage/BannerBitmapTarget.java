/*
 * Receives the bitmap Glide loads for a book's promotion cover and puts it into the overlay's
 * banner image view. It then passes the same bitmap, the numeric book id and the bean to
 * NotificationHelper3.showNotification. BookOverlayView.showBooks creates the target and supplies
 * all three values, including itself as the view holder.
 */
package defPackage;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationHelper3;

public final class BannerBitmapTarget extends SimpleTarget<Bitmap> {
    final FindBookBean bean;
    final int bookId;
    final BookOverlayView overlayView;

    BannerBitmapTarget(FindBookBean findBookBean, int i, BookOverlayView bookOverlayView) {
        this.bean = findBookBean;
        this.bookId = i;
        this.overlayView = bookOverlayView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> imageTransition) {
        Intrinsics.checkNotNullParameter(bitmap, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(imageTransition, StringDecoder.decode(""));
        // A null lookup only skips the image assignment; the notification below is still posted
        // with the bitmap.
        ImageView imageView = (ImageView) this.overlayView.findCachedView(com.dorvavik.reader.app.R.id.iv_overlay_banner);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        NotificationHelper3.showNotification(this.bookId, this.bean, bitmap);
    }
}
