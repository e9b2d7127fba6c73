/*
 * Loads images off the main thread: every public load call goes through startLoad, which runs
 * decodeAndDeliver on a background executor. A bitmap in the shared in-memory LRU is used only
 * when an ImageView is given. Otherwise the image comes from a per-URL file in external storage,
 * which is downloaded first when it is missing or empty. FileDecodeCallback decodes that file,
 * optionally downsampled, and hands the bitmap to the callback and, through the main looper, to
 * the view. Only callback-based loads put bitmaps into the memory cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.dorvavik.reader.app.StringDecoder;

import bolts.Task;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class ImageLoader2 extends ImageLoader3 {
    /**
     * Static, so every instance shares one cache; LruCache with default sizing counts entries, so
     * 20 means at most 20 bitmaps whatever their byte size.
     */
    private static BitmapMemoryCache memoryCache = new BitmapMemoryCache();

    @Override
    public void load(Context context, String url) {
        startLoad(context, url, null, null, -1, -1);
    }

    @Override
    public void load(Context context, String url, int reqWidth, int reqHeight) {
        startLoad(context, url, null, null, reqWidth, reqHeight);
    }

    @Override
    public void load(Context context, String url, final LoadCallback callback) {
        startLoad(context, url, callback, null, -1, -1);
    }

    @Override
    public void load(Context context, String url, final LoadCallback callback, int reqWidth, int reqHeight) {
        startLoad(context, url, callback, null, reqWidth, reqHeight);
    }

    @Override
    public void loadTo(Context context, String url, ImageView imageView) {
        // -1 is used when no view is passed, which later selects a full-size decode.
        startLoad(context, url, null, imageView, imageView != null ? imageView.getWidth() : -1, imageView != null ? imageView.getHeight() : -1);
    }

    @Override
    public void loadTo(Context context, String url, ImageView imageView, int reqWidth, int reqHeight) {
        startLoad(context, url, null, imageView, reqWidth, reqHeight);
    }

    private void startLoad(final Context context, final String url, final LoadCallback callback, final ImageView imageView, final int reqWidth, final int reqHeight) {
        // Task.call with BACKGROUND_EXECUTOR runs the work on a pool thread and returns at once;
        // any exception is captured by the returned Task, which is not observed here.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                decodeAndDeliver(context, url, callback, imageView, reqWidth, reqHeight);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    private void decodeAndDeliver(final Context context, final String url, LoadCallback callback, final ImageView imageView, int reqWidth, int reqHeight) {
        final Bitmap cache = memoryCache.get(url);
        // A memory hit is used only with a target view; callback-only requests always take the
        // file path. The view is set through a main-looper Handler because this code runs in the
        // background.
        if (cache != null && imageView != null) {
            final Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(cache);
                }
            });
            return;
        }

        // Wrapping the callback makes each successful callback load store the bitmap in the memory
        // cache under its URL before the caller sees it.
        if (callback != null) {
            final LoadCallback originalCallback = callback;
            callback = new LoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    memoryCache.put(url, bitmap);
                    originalCallback.onBitmapLoaded(bitmap);
                }

                @Override
                public void onLoadFailed(String error) {
                    originalCallback.onLoadFailed(error);
                }
            };
        }

        File cacheFile = getCacheFile(context, url);
        // Without external storage there is no cache file, and the request ends with no failure
        // callback.
        if (cacheFile == null) {
            return;
        }

        FileDecodeCallback fileCallback = new FileDecodeCallback(callback, imageView, reqWidth, reqHeight);
        
        // If the file exists and is non-empty, load it directly
        if (cacheFile.exists() && cacheFile.length() > 0) {
            // onSaved is called directly here, so the decode happens on this background thread.
            fileCallback.onSaved(url, cacheFile);
        } else {
            // Download
            DownloadCallback.download(context, url, cacheFile, fileCallback);
        }
    }

    /**
     * Holds the callback and view through weak references, so a pending request does not keep them
     * alive; either may already be gone when onSaved runs.
     */
    private static class FileDecodeCallback implements DownloadCallback.CacheListener {
        private final WeakReference<LoadCallback> callbackRef;
        private final WeakReference<ImageView> imageViewRef;
        private Handler mainHandler;
        private int reqWidth;
        private int reqHeight;

        FileDecodeCallback(LoadCallback callback, ImageView imageView) {
            this.callbackRef = new WeakReference<LoadCallback>(callback);
            this.imageViewRef = new WeakReference<ImageView>(imageView);
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        FileDecodeCallback(LoadCallback callback, ImageView imageView, int reqWidth, int reqHeight) {
            this(callback, imageView);
            this.reqWidth = reqWidth;
            this.reqHeight = reqHeight;
        }

        @Override
        public void onSaved(String url, File file) {
            LoadCallback callback = callbackRef.get();
            ImageView imageView = imageViewRef.get();
            
            // The larger requested side becomes the sampling target, for example 300x200 gives
            // 300.
            final Bitmap bitmap = decodeSampled(file, reqWidth > reqHeight ? reqWidth : reqHeight);
            
            if (bitmap == null) {
                if (callback != null) {
                    // The failure message ends with the file's absolute path.
                    callback.onLoadFailed(StringDecoder.decode("") + file.getAbsolutePath());
                }
                return;
            }

            // The callback runs on the thread that called onSaved, not on the main thread; only
            // the view update is posted.
            if (callback != null) {
                callback.onBitmapLoaded(bitmap);
            }

            if (imageView != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }

        @Override
        public int getMaxBytes() {
            return 0;
        }

        @Override
        public boolean isValid(String url, File file) {
            return true;
        }

        /**
         * If either dimension is -1 or -2, the whole file is decoded at full size. Otherwise a
         * bounds-only pass reads outWidth and outHeight without allocating pixels, and a second
         * pass decodes with the computed inSampleSize.
         */
        private Bitmap decodeSampled(File file, int maxZoom) {
            int width = reqWidth;
            int height = reqHeight;
            if (width == -2 || width == -1 || height == -2 || height == -1) {
                width = height = -1;
            }
            if (width > -1 && height > -1) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                BitmapFactory.Options sampledOptions = computeSampleOptions(options, maxZoom);
                return BitmapFactory.decodeFile(file.getAbsolutePath(), sampledOptions);
            } else {
                return BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        }

        // Doubles the sample size while both halved sides stay at or above the target size
        private static BitmapFactory.Options computeSampleOptions(BitmapFactory.Options options, int maxZoom) {
            // Example: a 1000x800 image with maxZoom 200 halves to 500x400 (size 2), then 250x200
            // (size 4), then 125 is below 200 and the loop stops, so the image decodes at 250x200.
            int sampleSize = 1;
            int width = options.outWidth;
            int height = options.outHeight;
            while (true) {
                if ((width /= 2) < maxZoom) {
                    break;
                }
                if ((height /= 2) < maxZoom) {
                    break;
                }
                sampleSize *= 2;
            }
            // Only inSampleSize is set on fresh options, so the bounds-only flag from the first
            // pass does not carry into the real decode.
            BitmapFactory.Options densityOptions = new BitmapFactory.Options();
            densityOptions.inSampleSize = sampleSize;
            return densityOptions;
        }
    }

    @Override
    public void clear(Context context) {
        // Both directories are deleted recursively; a failure on the first is ignored and does not
        // stop the second.
        File mcacheDir = context.getExternalFilesDir(SwapNibbles.swapNibblesToString(new byte[]{}));
        if (mcacheDir != null && mcacheDir.exists()) {
             try {
                IoUtils.deleteRecursively(mcacheDir);
            } catch (IOException ignored) {
            }
        }
        File netCacheDir = context.getExternalFilesDir(StringDecoder.decode(""));
        if (netCacheDir != null && netCacheDir.exists()) {
             try {
                IoUtils.deleteRecursively(netCacheDir);
            } catch (IOException ignored) {
            }
        }
    }

    private static File getCacheFile(Context context, String url) {
        File cacheDir = context.getExternalFilesDir(StringDecoder.decode(""));
        if (cacheDir != null) {
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            // The file name is a hash of the URL, so the same URL always maps to the same file and
            // is reused across loads; mkdir creates only the last directory level.
            return new File(cacheDir, HashUtils.hashString(url));
        }
        return null;
    }

    /**
     * The entryRemoved override only calls the superclass and adds nothing on eviction.
     */
    private static class BitmapMemoryCache extends LruCache<String, Bitmap> {
        public BitmapMemoryCache() {
            super(20);
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    }
}
