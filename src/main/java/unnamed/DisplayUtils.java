/*
 * Static helpers for the discovery cards: card widths by resource type, a blocking Glide bitmap
 * load with center crop and rounded corners, text measurement, reads of ReaderConfig, and fixed
 * flag values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextPaint;

import com.dorvavik.reader.app.StringDecoder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;

public final class DisplayUtils {
    public static final String TAG = StringDecoder.decode("");
    public final static DisplayUtils Instance = new DisplayUtils();
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private DisplayUtils() {
    }

    /**
     * Type 1 and every unlisted type share the 266 dp width; type 2 gives 72 dp and type 3 gives
     * 120 dp, each converted to pixels by DensityUtils.
     */
    public static float getCardWidth(Context context, int resType) {
        switch (resType) {
            case 1:
                return DensityUtils.dpToPx(266f, context);
            case 2:
                return DensityUtils.dpToPx(72f, context);
            case 3:
                return DensityUtils.dpToPx(120f, context);
            default:
                return DensityUtils.dpToPx(266f, context);
        }
    }

    /**
     * get() blocks the calling thread until Glide delivers a width-by-height bitmap, cropped to
     * fill and then rounded by cornerRadius. Any exception is caught and yields null. RESULT
     * caching stores the transformed bitmap on disk.
     */
    public static Bitmap loadBitmap(Context context, String url, int width, int height, int cornerRadius) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new RoundCornerTransformation(context, cornerRadius)})
                    .into(width, height)
                    .get();
        } catch (Exception e) {
        }
        return bitmap;
    }

    public static float measureTextWidth(String text, TextPaint paint) {
        return paint.measureText(text);
    }

    /**
     * Ascent is negative, so descent minus ascent is the full line height; for example, ascent -28
     * and descent 7 give 35.
     */
    public static float getTextHeight(TextPaint paint) {
        return (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
    }


    /**
     * cardType is not read; the answer depends only on ReaderConfig's enabled flag.
     */
    public static boolean isCardEnabled(int cardType) {
        if (!ReaderConfig.Companion.getInstance().isEnabled()) {
            return false;
        }
        return true;
    }

    public static int getConfigValue() {
        return ReaderConfig.Companion.getInstance().getThreadCount();
    }

    /**
     * These flags are constants: of the five, only isFlagFive returns true.
     */
    public static boolean isFlagOne() {
        return false;
    }

    public static boolean isFlagTwo() {
        return false;
    }

    public static boolean isFlagThree() {
        return false;
    }

    public static boolean isFlagFour() {
        return false;
    }

    public static boolean isFlagFive() {
        return true;
    }
}
