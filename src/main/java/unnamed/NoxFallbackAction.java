package unnamed;

import android.content.Context;

import com.nox.data.NoxInfo;

public final class NoxFallbackAction {
    private final NoxInfo info;
    private final String sourceTag;

    public NoxFallbackAction(NoxInfo info, String sourceTag) {
        this.info = info;
        this.sourceTag = sourceTag;
    }

    /** When the link can't be opened, fetch the package itself; true when a download was started. */
    public boolean launch(Context context) {
        if (info == null) {
            return false;
        }
        return PackageUpdater.getInstance(context.getApplicationContext()).downloadApk(info.packageName, sourceTag) >= 0;
    }
}
