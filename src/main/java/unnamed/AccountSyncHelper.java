package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class AccountSyncHelper {

    private AccountSyncHelper() {
    }

    public static boolean isSyncEnabled(Context context) {
        return ContentResolver.getMasterSyncAutomatically();
    }
}
