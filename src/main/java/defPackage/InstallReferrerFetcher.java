/*
 * Reads the install referrer once through the Play Install Referrer library and reports it. fetch
 * first checks that a required class loads and that a permission check returns 0. connect then
 * starts a client connection with this object as the listener. When setup finishes, details are
 * fetched only on response code 0 before the connection is ended, and handleReferrer compares the
 * referrer with what ReaderCache holds. handleReferrer then updates counters there and decides
 * whether EventReporter2.reportDetail is called.
 */
package defPackage;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.ConfigManager;
import unnamed.EventReporter2;
import unnamed.PermissionUtil;
import unnamed.ReaderCache;

public class InstallReferrerFetcher implements InstallReferrerStateListener {

    /**
     * Kept in a field so the setup callback can read details from, and end, the same connection
     * that connect opened.
     */
    private InstallReferrerClient client;

    protected void connect(Context context) {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        this.client = referrerClient;
        // Exceptions from startConnection are swallowed; in that case the callback may never run
        // and nothing is reported.
        try {
            referrerClient.startConnection(this);
        } catch (Exception unused) {
        }
    }

    private void handleReferrer(int i, ReferrerDetails referrerDetails) {
        String referrer = StringDecoder.decode("");
        String source = StringDecoder.decode("");
        boolean report = true;
        boolean referrerChanged = false;
        long clickTimestamp;
        long installTimestamp;
        // Null details, whether from failed setup or a RemoteException, leave both timestamps at
        // zero and the referrer and source at their defaults; the report rule below still applies.
        if (referrerDetails == null) {
            clickTimestamp = 0;
            installTimestamp = 0;
        } else {
            referrer = referrerDetails.getInstallReferrer();
            clickTimestamp = referrerDetails.getReferrerClickTimestampSeconds();
            installTimestamp = referrerDetails.getInstallBeginTimestampSeconds();
            // With no account stored, this path bumps a counter and saves the referrer and both
            // timestamps as cache info before sending an intent.
            if (!ReaderCache.hasAccount()) {
                source = StringDecoder.decode("");
                ReaderCache.putLong(StringDecoder.decode(""), ReaderCache.getLong(StringDecoder.decode(""), 0L) + 1);
                ReaderCache.saveCacheInfo(referrer, clickTimestamp, installTimestamp);
                ConfigManager.sendIntent(StringDecoder.decode(""), "");
            } else {
                String cachedToken = ReaderCache.getCacheInfo().token;
                // With an account, the cached token is compared to the new referrer. If it differs
                // and the flag counter is still 0, the source carries the cached token, the flag
                // is set to 1 so this branch runs at most once, and referrerChanged forces a
                // report.
                if (cachedToken.equals(referrer)) {
                    source = StringDecoder.decode("");
                } else if (ReaderCache.getLong(StringDecoder.decode(""), 0L) == 0) {
                    source = StringDecoder.decode("") + cachedToken;
                    ReaderCache.putLong(StringDecoder.decode(""), 1);
                    referrerChanged = true;
                }
            }
        }
        // The first two results are always reported; later ones only when the referrer changed
        long reportCount = ReaderCache.getLong(StringDecoder.decode(""), 0);
        // For example, a stored count of 0 is saved as 1 and reported, 1 becomes 2 and is
        // reported, and from 2 on the call reports only when referrerChanged is true.
        if (reportCount < 2) {
            ReaderCache.putLong(StringDecoder.decode(""), reportCount + 1);
        } else {
            report = referrerChanged;
        }
        if (report) {
            EventReporter2.reportDetail(i, referrer, source, clickTimestamp, installTimestamp);
        }
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerSetupFinished(int i) {
        ReferrerDetails referrerDetails = null;
        // Code 0 is the library's OK response; any other code skips fetching and leaves the
        // details null.
        if (i == 0) {
            try {
                referrerDetails = this.client.getInstallReferrer();
                this.client.endConnection();
            } catch (RemoteException unused) {
            }
        }
        // Runs for every response code, so failed setups are passed to the reporting logic along
        // with their code.
        handleReferrer(i, referrerDetails);
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Any Throwable, including a class that fails to load, gives false, as does a permission
     * result other than 0.
     */
    private static boolean isPlayServicesAvailable(Context context) {
        try {
            Class.forName(StringDecoder.decode(""));
            if (PermissionUtil.checkPermission(context, StringDecoder.decode("")) == 0) {
                return true;
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Each call builds a new fetcher and a new client connection.
     */
    public static void fetch(Context context) {
        if (isPlayServicesAvailable(context)) {
            new InstallReferrerFetcher().connect(context);
        }
    }

}
