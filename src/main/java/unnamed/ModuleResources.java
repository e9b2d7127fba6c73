/*
 * Exposes the app's storage-permission message string id under a local nested string class.
 */
package unnamed;

import com.zhufeng.reader.R;

public final class ModuleResources {
    public static final class string {
        public static final int no_write_external_storage_permission = R.string.no_write_external_storage_permission;
    }
}
