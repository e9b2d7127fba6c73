package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class CacheTaskHub {
    public static final String broadcastAction = StringDecoder.decode("");

    private List<ProgressListener> listeners = new ArrayList<>();

    public synchronized boolean addListener(ProgressListener listener) {
        if (listener == null) {
            return false;
        }

        return listeners.add(listener);
    }

    public synchronized boolean removeListener(ProgressListener listener) {
        return listeners.remove(listener);
    }

    private synchronized Collection<ProgressListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    public final void notifyStateChanged(long taskId, String message) {
        for (ProgressListener listener : copyListeners()) {
            listener.onInstalled(taskId, message);
        }
    }

    protected final void notifyStart(long taskId) {
        for (ProgressListener listener : copyListeners()) {
            listener.onPause(taskId);
        }
    }

    protected final void notifyPause(long taskId) {
        for (ProgressListener listener : copyListeners()) {
            listener.onFinish(taskId);
        }
    }

    protected final void notifyError(long taskId, String errorText) {
        for (ProgressListener listener : copyListeners()) {
            listener.onError(taskId, errorText);
        }
    }

    protected final void notifyFinish(long taskId) {
        for (ProgressListener listener : copyListeners()) {
            listener.onStart(taskId);
        }
    }

    protected final void notifyCode(long taskId, int code) {
        for (ProgressListener listener : copyListeners()) {
            listener.onCode(taskId, code);
        }
    }

    protected final void notifyInstalled(long taskId, String installInfo) {
        Context context = AppContext3.getInstance().getContext();
        String packageName = findPackageByTaskId(context, taskId);
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(broadcastAction);
            intent.putExtra(StringDecoder.decode(""), packageName);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }

        for (ProgressListener listener : copyListeners()) {
            listener.onStateText(taskId, installInfo);
        }
    }

    protected final void notifyProgress(long taskId, long curProgress, long totalProgress) {
        for (ProgressListener listener : copyListeners()) {
            listener.onProgress(taskId, curProgress, totalProgress);
        }
    }

    public String getCacheDirPath(Context context) {
        int permission = PermissionUtil.checkPermission(context, StringDecoder.decode(""));
        File cacheDir;
        if (permission == 0) {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            cacheDir = new File(downloadsDir, context.getPackageName());
        } else {
            cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        }

        return cacheDir.getAbsolutePath();
    }

    public boolean cleanOldFiles(Context context) {
        File cacheDir = new File(getCacheDirPath(context));
        if (!cacheDir.isDirectory() || !cacheDir.exists()) {
            return false;
        }

        File[] files = cacheDir.listFiles();
        if (files == null) {
            return false;
        }

        for (File file : files) {
            if (file == null ||
                    (file.getName().lastIndexOf('.') > -1 &&
                            file.getName().substring(file.getName().lastIndexOf('.')).toLowerCase().equals(StringDecoder.decode(""))
                    )) {
                continue;
            }

            long interval = System.currentTimeMillis() - file.lastModified();
            if (interval > TimeUnit.DAYS.toMillis(15)) {
                try {
                    IoUtils.deleteRecursively(file);
                } catch (IOException e) {
                }
            }
        }

        return true;
    }

    private synchronized String findPackageByTaskId(Context context, long taskId) {
        String packageName = null;

        List<String> packageList = PrefsFacade.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (packageList != null) {
            for (String pkg : packageList) {
                String pkgKey = PackageStore.keyFor(pkg);
                long id = PrefsFacade.getLong5(context, pkgKey, StringDecoder.decode(""), -1);
                if (id == taskId) {
                    packageName = pkg;
                    break;
                }
            }
        }

        return packageName;
    }

    public abstract int getStatus();

    public abstract long enqueue(Context context, String url, String fileName, String title, boolean autoResume, boolean passive);

    public abstract void cancelTask(Context context, long taskId);

    public abstract boolean isSupported(int type);

    public abstract int getVersion();

    public abstract int getTaskState(Context context, long taskId);
}
