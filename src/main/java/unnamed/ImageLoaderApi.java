package unnamed;

import android.content.Context;

/**
 * 图片加载器接口
 */
public interface ImageLoaderApi {

    /**
     * 请求加载图片
     *
     * @param context  上下文
     * @param path     图片资源路径
     * @param callback 加载结果回调
     */
    void requestLoad(Context context, String path, ResultCallback callback);

    /**
     * 图片加载器工厂
     */
    interface Factory {
        /**
         * 创建 ImageLoaderApi 实例
         *
         * @return ImageLoaderApi 实例
         */
        ImageLoaderApi create();
    }

    /**
     * 加载结果回调
     */
    interface ResultCallback {
        /**
         * 加载完成回调
         *
         * @param success 是否成功
         * @param type    类型标识
         * @param result  加载结果
         */
        void onResult(boolean success, int type, Object result);
    }
}
