/*
 * PropertyStore subclass with no second key and the flag set to true; options are applied on
 * construction.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class SimpleConfig extends PropertyStore {
    public SimpleConfig(final Context context, final String key) {
        super(context, key, null, true);
    }
}
