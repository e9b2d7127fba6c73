package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * GlideImageLoader，扩展 {@link BaseImageLoader}
 */

public final class GlideImageLoader extends BaseImageLoader {

    @Override
    public View createView(Context context) {
        return createImageView(context);
    }

    @Override
    public void loadImage(Context context, Object path, ImageView imageView) {
        iu.b(AppContextHolder.get()).a(path).a(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new RoundCornerImageView(context);
    }
}
