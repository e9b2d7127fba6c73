package defPackage;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import unnamed.AppContextHolder;
import unnamed.CacheStore;

// what CrashHandler hands HeraCrashService (and PayloadLaunchActivity) with a crash report
public final class PatchConfig implements Serializable {
    public String patchId;
    public String patchName;
    public String secret;
    public String buildNumber;
    public String appVersion;
    public String channel;
    public String extra;
    // the collected report; it lives in the crashing process only, so it crosses the intent as its archive
    public transient CacheStore patchSource;
    private byte[] archive;

    byte[] reportArchive(Context context) throws IOException {
        if (this.archive == null && this.patchSource != null) {
            this.archive = this.patchSource.exportArchive(context).first;
        }
        return this.archive;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        this.reportArchive(AppContextHolder.getContext());
        out.defaultWriteObject();
    }
}
