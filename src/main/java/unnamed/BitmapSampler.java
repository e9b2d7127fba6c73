/*
 * Decodes a drawable resource into a smaller Bitmap in two passes. A bounds-only decode fills the
 * Options with the source size, and calculateInSampleSize turns that size and the requested size
 * into a subsampling factor. A second decode then reads the pixels at that factor, with the same
 * Options object carrying the data from the first pass to the second.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapSampler {

    /**
     * 对资源图片进行采样压缩
     *
     * @param res       Resources
     * @param resId     图片資源id
     * @param reqWidth  请求的宽度
     * @param reqHeight 请求的高度
     * @return 返回压缩后的 Bitmap
     */
    public static Bitmap decodeSampledBitmap(Resources res,
                                             int resId,
                                             int reqWidth,
                                             int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，
        // 来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call decodes no pixels; its only use is filling
        // outWidth and outHeight, which calculateInSampleSize reads next.
        BitmapFactory.decodeResource(res, resId, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // RGB_565 stores two bytes per pixel and has no alpha channel, so transparency in the
        // resource is not kept in the result.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 计算采样数<br>
     * 在这个方法中，会先对比图片的宽高得到最合适的采样率
     *
     * @param options   BitmapFactory.Options对象
     * @param reqWidth  需求宽度
     * @param reqHeight 需求高度
     * @return 采样数 inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth,
                                            int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // The factor stays 1 when both sides already fit. Example: a 2000x1000 source asked for
        // 500x500 gives heightRatio round(2.0)=2 and widthRatio round(4.0)=4. The smaller, 2, is
        // returned, decoding to 1000x500, so neither side ends up below the requested size.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
