/*
 * Opens the app's Realm: each getRealm call builds a new configuration with a fixed file name,
 * schema version 1 and RealmMigrationLogger, then passes it to Realm.getInstance; callers must
 * close the Realm they get.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmProvider {
    
    private final RealmConfiguration buildConfiguration() {
        RealmConfiguration config = (new RealmConfiguration.Builder())
                .name(StringDecoder.decode(""))
                .schemaVersion(1L)
                .migration(new RealmMigrationLogger())
                .build();
        return config;
    }
    
    public static final Realm getRealm() {
        Realm realm = Realm.getInstance(INSTANCE.buildConfiguration());
        return realm;
    }
    
    private RealmProvider() {
    }
    
    public static final RealmProvider INSTANCE;
    
    static {
        RealmProvider provider = new RealmProvider();
        INSTANCE = provider;
    }
}
