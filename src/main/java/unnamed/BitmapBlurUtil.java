package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dorvavik.reader.app.StringDecoder;

public class BitmapBlurUtil {
    private static final String TAG = StringDecoder.decode("");

    // scale > 1 时先缩小再模糊；darken 时给原图加一层暗色
    public static Bitmap blurBitmap(Bitmap bitmap, int scale, int radius, boolean darken) {
        Bitmap result = null;
        if (bitmap != null) {
            try {
                if (!bitmap.isRecycled()) {
                    System.currentTimeMillis();
                    Bitmap source;
                    if (((float) scale) > 1.0f) {
                        source = Bitmap.createBitmap(bitmap.getWidth() / scale, bitmap.getHeight() / scale, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(source);
                        Paint paint = new Paint();
                        paint.setFlags(2);
                        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
                    } else {
                        source = bitmap;
                    }
                    result = fastBlur(source, radius);
                    if (darken) {
                        new Canvas(bitmap).drawARGB(25, 0, 0, 0);
                    }
                }
            } catch (Exception unused) {
                // 出错时返回已得到的结果
            }
        }
        return result;
    }


    public static Bitmap fastBlur(Bitmap bitmap, int radius) {
        if (radius <= 0) {
            radius = 5;
        }
        System.currentTimeMillis();
        bitmap = BitmapBlur.blur(bitmap, radius);
        return bitmap;
    }
}
