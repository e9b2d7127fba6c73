/*
 * Thin wrappers over the context's PackageManager, plus a check that a package belongs to a uid.
 * The lookups throw NameNotFoundException for a package that is not installed instead of returning
 * null.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorvavik.reader.app.StringDecoder;

public class PackageHelper {

	private final Context context;

	public PackageHelper(Context ctx) {
		context = ctx;
	}

	public ApplicationInfo getApplicationInfo2(String name, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(name, flags);
	}

	public CharSequence getApplicationLabel2(String name) throws PackageManager.NameNotFoundException {
		// Does the same lookup as getApplicationInfo2 with flags 0, then resolves the label from
		// that info.
		ApplicationInfo ai = context.getPackageManager().getApplicationInfo(name, 0);
		return context.getPackageManager().getApplicationLabel(ai);
	}

	public boolean isPackageOfUid(int uid, String name) {
		// From API 19 the app-ops service answers the question. checkPackage throws
		// SecurityException when the uid does not own the package, so returning normally means a
		// match.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			try {
				AppOpsManager aom = (AppOpsManager) context.getSystemService(StringDecoder.decode("GxgFCRUd"));
				aom.checkPackage(uid, name);
				return true;
			} catch (SecurityException e) {
				return false;
			}
		} else {
			PackageManager pm = context.getPackageManager();

			String[] names = pm.getPackagesForUid(uid);
			// Older releases list the uid's packages instead. A null name, or an unknown uid
			// giving a null array, means no match.
			if (name == null || names == null) {
				return false;
			}
			// A shared uid can hold several packages, so every entry is compared.
			for (int i = 0; i < names.length; ++i) {
				if (name.equals(names[i])) {
					return true;
				}
			}
			return false;
		}
	}

	public PackageInfo getPackageInfo4(String name, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(name, flags);
	}

}
