/*
 * Holds the boolean resource id for the tablet flag, copied from the app's R class.
 */
package unnamed;

import com.zhufeng.reader.R;

public final class ResourceIds2 {
    public static final class BoolResources {
        public static final int o_isTablet = R.bool.o_isTablet;
    }
}
