package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * GlideImageLoader，扩展 {@link BaseImageLoader}
 */

public final class GlideImageLoader extends BaseImageLoader {

    @Override
    public View createView(Context context) {
        return createImageView(context);
    }

    @Override
    public void loadImage(Context context, Object path, View imageView) {
        Glide.with(AppContextHolder.get()).load(path).into((ImageView) imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new RoundCornerImageView(context);
    }
}
