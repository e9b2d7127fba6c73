package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PackageUpdater {
    private final Context context;

    private static PackageUpdater instance;

    private PackageUpdater(Context context) {
        this.context = context;
    }

    public static PackageUpdater getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageUpdater.class) {
                instance = new PackageUpdater(context);
            }
        }
        return instance;
    }

    public synchronized void scheduleAll(List<PackageRecord> items, String category) {
        for (PackageRecord aItem : items) {
            scheduleUpdate(aItem.packageName, aItem.versionCode, aItem.state, category);
        }
    }

    public synchronized void scheduleUpdate(String packageName, int versionCode, int state, String category) {
        if (hasFlagSixtyFour(state)) {
            return;
        }
        if (hasFlagOne(state)) {
            boolean needsUpdate = isUpdateNeeded(packageName, versionCode, false, false);
            if (needsUpdate) {
                try {
                    downloadApk(packageName, category);
                } catch (SecurityException e) {
                }
            }
        }

    }

    public synchronized void addPendingAll(List<PackageRecord> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        List<String> pending = PrefsFacade.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (pending == null) {
            pending = new ArrayList<>();
        }
        for (PackageRecord item : items) {
            if (!pending.contains(item.packageName)) {
                pending.add(item.packageName);
            }
        }
        PrefsFacade.putStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""), pending);
        List<String> listeners = PrefsFacade.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (listeners == null) {
            listeners = new ArrayList<>();
        } else {
            listeners = new ArrayList<>(listeners);
        }
        for (String pkg : pending) {
            if (!listeners.contains(pkg)) {
                listeners.add(pkg);
            }
        }
        PrefsFacade.putStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""), listeners);
    }

    public synchronized void addPending(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        List<String> queue = PrefsFacade.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (queue == null) {
            queue = new ArrayList<>();
        }
        if (!queue.contains(s)) {
            queue.add(s);
        }
        PrefsFacade.putStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""), queue);
        List<String> processed = PrefsFacade.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (processed == null) {
            processed = new ArrayList<>();
        } else {
            processed = new ArrayList<>(processed);
        }
        if (!processed.contains(s)) {
            processed.add(s);
        }
        PrefsFacade.putStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""), processed);
    }

    public synchronized boolean installPending(boolean force, String category) {
        boolean anyScheduled = false;
        List<String> queue = PrefsFacade.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (queue == null || queue.isEmpty()) {
            return false;
        }
        for (String p : queue) {
            int versionCode = PackageStore.readMinInt(context, p);
            int state = PackageStore.readInt(context, p);
            if ((!hasFlagSixtyFour(state) || force) && needsUpdate(p, versionCode, force)) {
                downloadApk(p, category);
                anyScheduled = true;
            }
        }
        return anyScheduled;
    }

    public void handleInstalled(Context context, String packageName) {
        AdConfig config = AppContext3.getInstance().getConfig();
        if (config == null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        CacheTaskHub drop = config.getStore();
        if (drop == null) {
            return;
        }
        String key = PackageStore.keyFor(packageName);
        long requestId = PrefsFacade.getLong5(context, key, StringDecoder.decode(""), -1L);
        if (requestId < 0) {
            return;
        }
        int cur = drop.getTaskState(context, requestId);
        int pause = drop.getVersion();
        if (cur == pause) {
            return;
        }
        drop.cancelTask(context, requestId);
    }

    private String buildFileName(String packageName) {
        String key = PackageStore.keyFor(packageName);
        String hash = PrefsFacade.getString4(context, key, StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(hash)) {
            return null;
        }
        String url = PrefsFacade.getString4(context, key, StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int index = url.lastIndexOf(StringDecoder.decode(""));
        if (index <= 0) {
            return null;
        }
        String ext = url.substring(index);
        return packageName + StringDecoder.decode("") + hash + ext;
    }

    public File getApkFile(final String packageName) {
        final AdConfig config = AppContext3.getInstance().getConfig();
        final CacheTaskHub cacheTaskHub = config.getStore();
        if(cacheTaskHub != null) {
            final File cacheDir = new File(cacheTaskHub.getCacheDirPath(this.context));
            if(!TextUtils.isEmpty(this.buildFileName(packageName))) {
                final File apkFile = new File(cacheDir, this.buildFileName(packageName));
                if(apkFile.isFile()) {
                    return apkFile;
                }
            }
        }
        return null;
    }

    public File getDownloadFile(final String packageName) {
        final AdConfig config = AppContext3.getInstance().getConfig();
        final CacheTaskHub cacheTaskHub = config.getStore();
        if(cacheTaskHub != null) {
            final File cacheDir = new File(cacheTaskHub.getCacheDirPath(this.context));
            if(!TextUtils.isEmpty(this.buildFileName(packageName))) {
                return new File(cacheDir, this.buildFileName(packageName));
            }
        }
        return null;
    }

    public boolean needsUpdate(String packageName, int versionCode, boolean force) {
        return this.isUpdateNeeded(packageName, versionCode, force, true);
    }

    public boolean isUpdateNeeded(String packageName, int versionCode, boolean force, boolean fromInstallCallback) {
        PackageRecord cacheItem = PackageStore.load(this.context, packageName);
        InstallRecordStore.Record cacheRecord = InstallRecordStore.fromInfo(cacheItem);
        InstallRecordStore store = InstallRecordStore.getInstance(this.context);

        if (!store.isNewRecord(cacheRecord)) {
            return false;
        }

        // 如果是 App 自身，检查版本及文件
        if (this.context.getPackageName().equals(packageName)) {
            int localVersion = AppInfo4.getPackageVersionCode(this.context, packageName);
            if (versionCode <= localVersion) {
                return false;
            }
            File downloadFile = this.getApkFile(packageName);
            if (downloadFile != null && downloadFile.exists()) {
                PackageInfo info = this.context.getPackageManager().getPackageArchiveInfo(downloadFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                int fileVersion = info != null ? info.versionCode : -1;
                if (versionCode <= fileVersion) {
                    return false;
                }
            }
        }

        if (!this.context.getPackageName().equals(packageName) && AppInfo4.isPackageInstalled(this.context, packageName)) {
            int installedVersion = AppInfo4.getPackageVersionCode(this.context, packageName);
            if (versionCode <= installedVersion) {
                return false;
            }
        }

        AdConfig config = AppContext3.getInstance().getConfig();
        CacheTaskHub cacheTaskHub = config.getStore();
        if (cacheTaskHub == null) {
            return false;
        }

        if (!NetworkUtils2.isOnline(this.context)) {
            return false;
        }

        if (fromInstallCallback && this.hasFlagTwo(cacheItem.state) && !NetworkUtils2.isWifiConnected(this.context)) {
            return false;
        }

        String taskKey = PackageStore.keyFor(packageName);
        long requestId = PrefsFacade.getLong5(this.context, taskKey, StringDecoder.decode(""), -1L);
        if (requestId < 0) {
            return true;
        }

        int status = cacheTaskHub.getTaskState(this.context, requestId);
        if (cacheTaskHub.isSupported(status)) {
            return false;
        }

        if (!this.verifyAndInstall(packageName, this.getApkFile(packageName), false)) {
            if (status == cacheTaskHub.getVersion()) {
                if (force) {
                    return true;
                }
                int failCount = PrefsFacade.getInt5(this.context, PackageStore.keyFor(packageName), StringDecoder.decode(""), 0);
                return failCount < 3;
            }
            if (status == cacheTaskHub.getStatus()) {
                return true;
            }
        }

        return false;
    }

    public synchronized long downloadApk(String packageName, String category) {
        AdConfig config = AppContext3.getInstance().getConfig();
        CacheTaskHub cacheTaskHub = config.getStore();
        if (cacheTaskHub == null) return -1;
        String key = PackageStore.keyFor(packageName);
        int state = PrefsFacade.getInt5(this.context, key, StringDecoder.decode(""), 0);
        boolean dndOn = (state & 4) == 4;
        String apkUrl = PrefsFacade.getString4(this.context, key, StringDecoder.decode(""), null);
        if (Build.VERSION.SDK_INT >= 23 &&
                this.context.checkSelfPermission(StringDecoder.decode("")) == -1) {
            EventSender.sendEvent(67305077, BundleFactory.createBundle(-1L, StringDecoder.decode(dndOn ? "" : ""), category, apkUrl, 0, StringDecoder.decode("")), false);
            Toast.makeText(this.context, ModuleResources.string.no_write_external_storage_permission, Toast.LENGTH_LONG).show();
            return -1;
        }
        if (TextUtils.isEmpty(apkUrl)) return -1;
        String fileName = this.buildFileName(packageName);
        if (TextUtils.isEmpty(fileName)) return -1;
        String dirPath = cacheTaskHub.getCacheDirPath(this.context);
        if (TextUtils.isEmpty(dirPath)) dirPath = StringDecoder.decode("");
        String fullPath = new File(dirPath, fileName).getAbsolutePath();
        long oldTaskId = PrefsFacade.getLong5(this.context, key, StringDecoder.decode(""), -1L);
        if (oldTaskId >= 0) {
            int oldState = cacheTaskHub.getTaskState(this.context, oldTaskId);
            if (oldState == cacheTaskHub.getVersion()) {
                int count = PrefsFacade.getInt5(this.context, key, StringDecoder.decode(""), 0) + 1;
                PrefsFacade.putInt(this.context, key, StringDecoder.decode(""), count);
            }
        }
        boolean enabled = (state & 2) == 2;
        String md5 = PrefsFacade.getString4(this.context, key, StringDecoder.decode(""), null);
        Context ctx = this.context;

        long taskId = cacheTaskHub.enqueue(ctx, apkUrl, fileName, md5, dndOn, enabled);

        PrefsFacade.putLong(this.context, key, StringDecoder.decode(""), taskId);
        cacheTaskHub.notifyStateChanged(taskId, apkUrl);
        long finalTaskId = taskId;
        boolean finalDndOn = dndOn;
        String finalApkUrl = apkUrl;
        cacheTaskHub.addListener(new ProgressListener.ProgressListenerAdapter() {
            private final long taskId = finalTaskId;
            private final String apkUrl = finalApkUrl;
            private final boolean dndOn = finalDndOn;

            @Override
            public synchronized void onStateText(long completedTaskId, String action) {
                super.onStateText(completedTaskId, action);
                if (taskId == completedTaskId) {
                    cacheTaskHub.removeListener(this);
                    sendResult(completedTaskId, true);
                }
            }

            @Override
            public synchronized void onError(long errorTaskId, String message) {
                super.onError(errorTaskId, message);
                if (taskId == errorTaskId) {
                    cacheTaskHub.removeListener(this);
                    sendResult(errorTaskId, false);
                }
            }

            private void sendResult(long completedTaskId, boolean success) {
                EventSender.sendEvent(67305077, BundleFactory.createBundle(completedTaskId, StringDecoder.decode(this.dndOn ? "" : ""), category, this.apkUrl, success ? 1 : 0, StringDecoder.decode("")), false);
            }
        });

        int versionCode = PackageStore.readMinInt(this.context, packageName);
        EventSender.sendEvent(67305077, BundleFactory.createBundle(taskId, StringDecoder.decode(dndOn ? "" : ""), category, fullPath, versionCode, packageName, apkUrl), true);
        return taskId;
    }

    public synchronized boolean verifyAndInstall(final String packageName, final File apkFile, final boolean recheck) {
        if(apkFile == null) {
            return false;
        } else if(!apkFile.isFile()) {
            try {
                IoUtils.deleteRecursively(apkFile);
            } catch (IOException ignored) {
            }
            return false;
        } else {
            String key = PackageStore.keyFor(packageName);
            if(!recheck && PrefsFacade.getBoolean2(this.context, key, StringDecoder.decode(""), false)) {
                this.removePending(packageName);
                return true;
            } else {
                String expectedHash = PrefsFacade.getString4(this.context, key, StringDecoder.decode(""), null);
                if(TextUtils.isEmpty(expectedHash)) {
                    expectedHash = PrefsFacade.getString4(this.context, key, StringDecoder.decode(""), null);
                }
                if(TextUtils.isEmpty(expectedHash)) {
                    return true;
                } else {
                    byte[] digest = DigestUtil.digest(StringDecoder.decode(""), apkFile);
                    String actualHash = HexEncoder.toHex(digest);
                    if(expectedHash.equals(actualHash)) {
                        PrefsFacade.putBoolean(this.context, key, StringDecoder.decode(""), true);
                        PrefsFacade.remove(this.context, key, StringDecoder.decode(""));
                        this.removePending(packageName);
                        return true;
                    } else {
                        try {
                            IoUtils.deleteRecursively(apkFile);
                        } catch (IOException ignored) {
                        }
                        return false;
                    }
                }
            }
        }
    }

    private synchronized void removePending(String packageName) {
        List<String> pending = PrefsFacade.getStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (pending != null && pending.contains(packageName)) {
            pending.remove(packageName);
            PrefsFacade.putStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""), pending);
        }
    }

    public void broadcastResult(String packageName, String category) {
        if (TextUtils.isEmpty(packageName)) return;
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), packageName);
        intent.putExtra(StringDecoder.decode(""), category);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public boolean hasFlagTwo(int flag) {
        return (flag & 2) == 2;
    }

    public boolean hasFlagOne(int flag) {
        return (flag & 1) == 1;
    }

    public boolean hasFlagSixtyFour(int flag) {
        return (flag & 0x40) == 64;
    }

}
