package unnamed;

import android.graphics.Bitmap;

import com.dorvavik.reader.app.StringDecoder;

public class BitmapBlur {

    private static final String KEY = StringDecoder.decode("");

    /**
     *
     * @param source        source bmp
     * @param radius        小于1时处理失败
     * @return              模糊处理后的图，出错时返回原图
     */
    public static Bitmap blur(Bitmap source, int radius) {
        Bitmap bitmap = source;
        try {
            bitmap = BitmapBlur.stackBlur(source, radius, source.isMutable());
        } catch(Exception ignore) {
        } catch(Error ignore) {
        }
        return bitmap;
    }

    /**
     * 是否拷贝原始Bitmap
     * @param bitmap                    原始bmp
     * @param isForce                   为true时直接使用原图，否则先拷贝一份可修改的图
     * @return                          原图或拷贝后的bmp
     */
    private static Bitmap copyIfNeeded(Bitmap bitmap, boolean isForce) {
        if(isForce) {
            return bitmap;
        }
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * 把图片的像素信息模糊化
     * @param srcBitmap                 原始bmp
     * @param radius                    小于1时返回null，等于1时不做模糊
     * @param isForce                   为true时直接在原图上处理。
     * @return                          处理后的bmp，保留原透明通道。
     */
    public static Bitmap stackBlur(Bitmap srcBitmap, int radius, boolean isForce) {
        if(radius < 1) {
            return null;
        }
        final Bitmap bitmap = copyIfNeeded(srcBitmap, isForce);
        if(radius == 1) {
            return bitmap;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        int div = radius + radius + 1;

        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int rSum, gSum, bSum, x, y, i, p, yp, yi, yw;
        int[] vMin = new int[Math.max(w, h)];

        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[256 * divsum];
        for(i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }

        yw = yi = 0;

        int[][] stack = new int[div][3];
        int stackPointer;
        int stackStart;
        int[] sir;
        int rbs;
        int r1 = radius + 1;
        int rOutSum;
        int gOutSum;
        int bOutSum;
        int rInSum;
        int gInSum;
        int bInSum;

        for(y = 0; y < h; y++) {
            rInSum = gInSum = bInSum = rSum = gSum = bSum = 0;
            rOutSum = gOutSum = bOutSum = 0;

            for(i = -radius; i <= radius; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rbs = r1 - Math.abs(i);
                rSum += sir[0] * rbs;
                gSum += sir[1] * rbs;
                bSum += sir[2] * rbs;
                if(i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
            }
            stackPointer = radius;

            for(x = 0; x < w; x++) {
                r[yi] = dv[rSum];
                g[yi] = dv[gSum];
                b[yi] = dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                stackStart = stackPointer - radius + div;
                sir = stack[stackStart % div];

                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];

                if(y == 0) {
                    vMin[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[yw + vMin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackPointer = (stackPointer + 1) % div;
                sir = stack[(stackPointer) % div];

                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];

                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];

                yi++;
            }
            yw += w;
        }
        for(x = 0; x < w; x++) {
            rInSum = gInSum = bInSum = rSum = gSum = bSum = 0;
            rOutSum = gOutSum = bOutSum = 0;
            yp = -radius * w;
            for(i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;

                sir = stack[i + radius];

                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = r1 - Math.abs(i);

                rSum += r[yi] * rbs;
                gSum += g[yi] * rbs;
                bSum += b[yi] * rbs;

                if(i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
                if(i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackPointer = radius;
            for(y = 0; y < h; y++) {
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];

                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                stackStart = stackPointer - radius + div;
                sir = stack[stackStart % div];

                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];

                if(x == 0) {
                    vMin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + vMin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackPointer = (stackPointer + 1) % div;
                sir = stack[stackPointer];

                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];

                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];

                yi += w;
            }
        }

        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
