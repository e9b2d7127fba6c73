/*
 * Serves as the Realm migration: it changes no schema and only logs, in debug builds, an upgrade
 * from a lower to a higher schema version.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RealmMigrationLogger implements RealmMigration {
    
    @Override
    public void migrate(@NotNull DynamicRealm realm, long oldVersion, long newVersion) {
        // Nothing is logged when the versions are equal or going down, or in release builds.
        if (oldVersion < newVersion && BuildConfig.DEBUG) {
            Log.e(RealmMigrationLogger.TAG, StringDecoder.decode("") + oldVersion
                    + StringDecoder.decode("") + newVersion);
        }
        
    }
    
    /**
     * All instances hash the same and equal each other, so the fresh logger RealmProvider builds
     * on each call matches any earlier one.
     */
    @Override
    public int hashCode() {
        return RealmMigrationLogger.class.hashCode();
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof RealmMigrationLogger;
        }
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final String TAG;
    public static final RealmMigrationLogger.Companion SHARED;

    static {
        RealmMigrationLogger.Companion companion = new RealmMigrationLogger.Companion((DefaultConstructorMarker)null);
        SHARED = companion;
        TAG = StringDecoder.decode("");
    }
}
