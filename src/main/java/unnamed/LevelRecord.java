/*
 * Persists a level entry in Realm keyed by a unique name, with the level number, a description and
 * a creation time. Its only getter outside the realm accessors is getLevel, which reads through
 * the accessor so a managed object returns the stored value.
 */
package unnamed;

import io.realm.LevelRecordRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public class LevelRecord extends RealmObject implements LevelRecordRealmProxyInterface {
    
    @io.realm.annotations.PrimaryKey @NotNull
    private String name;

    private int level;
    
    @NotNull
    private String description;
    private long createdAt;
    
    public final int getLevel() {
        return this.realmGet$level();
    }
    
    public LevelRecord(@NotNull String name, int level, @NotNull String description, long createdAt) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        this.realmSet$name(name);
        this.realmSet$level(level);
        this.realmSet$description(description);
        this.realmSet$createdAt(createdAt);
    }
    
    public LevelRecord(String name, int level, String description, long createdAt, int mask, DefaultConstructorMarker $constructor_marker) {
        // Default-argument bridge: mask bits 1, 2, 4 and 8 replace name, level, description and
        // createdAt with "", -1, "" and 0. For example, mask 2 turns ("x", 7, "d", 5) into ("x",
        // -1, "d", 5).
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? -1 : level,
                (mask & 4) != 0 ? "" : description,
                (mask & 8) != 0 ? 0L : createdAt);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    
    public LevelRecord() {
        // Mask 15 sets all four bits, so the no-argument record has an empty name, level -1, an
        // empty description and createdAt 0; the 0 passed for level is ignored.
        this((String)null, 0, (String)null, 0L, 15, (DefaultConstructorMarker)null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public void realmSet$level(int level) {
        this.level = level;
    }

    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public int realmGet$level() {
        return this.level;
    }

    public String realmGet$description() {
        return this.description;
    }

    public long realmGet$createdAt() {
        return this.createdAt;
    }
}
