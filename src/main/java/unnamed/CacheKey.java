/*
 * Persists a named timestamp in Realm; names are compared with TextUtils.equals, which also treats
 * two null names as equal.
 */
package unnamed;

import android.text.TextUtils;

import io.realm.CacheKeyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cache key and timestamp.  Note that equals is overridden to compare only the name field.
 */
public class CacheKey extends RealmObject implements CacheKeyRealmProxyInterface {
    
    @NotNull
    private String name;
    private long timestamp;
    
    @Override
    public boolean equals(@Nullable Object other) {
        if (other == null) {
            return false;
        } else {
            CacheKey cacheKey = (CacheKey)other;
            return TextUtils.equals((CharSequence)this.realmGet$name(), (CharSequence)cacheKey.realmGet$name());
        }
    }
    
    /**
     * Each constructor checks for a Realm proxy before writing fields, so a managed subclass is
     * bound to its context first.
     */
    public CacheKey(@NotNull String name, long timestamp) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        this.realmSet$name(name);
        this.realmSet$timestamp(timestamp);
    }
    
    public CacheKey(String name, long timestamp, int mask, DefaultConstructorMarker $constructor_marker) {
        // Kotlin default-argument bridge: bit 1 of mask replaces name with an empty string and bit
        // 2 replaces timestamp with 0, so mask 2 with ("a", 99) gives name "a" and timestamp 0.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0L : timestamp);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    
    public CacheKey() {
        // Mask 3 sets both bits, giving an empty name and timestamp 0, which is the no-argument
        // form Realm needs.
        this((String)null, 0L, 3, (DefaultConstructorMarker)null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public long realmGet$timestamp() {
        return this.timestamp;
    }
}
