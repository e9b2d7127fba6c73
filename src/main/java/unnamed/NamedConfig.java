/*
 * PropertyStore subclass that passes false as the flag and leaves option loading on.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class NamedConfig extends PropertyStore {
    public NamedConfig(Context context, String key, String key2) {
        super(context, key, key2, false);
    }
}
