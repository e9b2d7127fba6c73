/*
 * Finds and caches the name and uid of an installed package that the device resolves for a given
 * intent and that holds a required permission. resolvePackage tries three routes in order and
 * stops at the first match: services handling one intent action (below API 26 only), broadcast
 * receivers handling another, then direct lookups by package name. checkPkgWithPlayGms records the
 * match in the static fields, so later calls return the cached name at once. sFromBroadcast
 * records which route found it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

public final class GooglePackageResolver {
	private static final Flag<Boolean> sGmsCheckFlag = FlagFactory.getInstance().newFlag(StringDecoder.decode(""), true);
	private static String sPackageName = null;
	private static boolean sFromBroadcast = false;
	/**
	 * Holds the caller's own uid, taken on the first call that is not answered from the cache.
	 */
	private static int sMyUid = 0;
	private static int sResolvedUid = 0;
	private static int sUnusedCounter = 0;
	private static BroadcastReceiver sReceiver = null;

	/**
	 * Caches any package found by name, as its name and uid. A missing package returns false and
	 * leaves the statics untouched.
	 */
	private static boolean checkPkgWithPlayGms(PackageManager manager, String packageName) {
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = manager.getApplicationInfo(packageName, 0);
			sPackageName = applicationInfo.packageName;
			sResolvedUid = applicationInfo.uid;
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static String resolvePackage(Context context) {
		// Once any route has succeeded, the name is reused for the life of the process. Null
		// results are not cached, so a failed lookup repeats the whole search on the next call.
		if (sPackageName != null) {
			return sPackageName;
		}

		sMyUid = android.os.Process.myUid();

		PackageManager packageManager = context.getPackageManager();

		// On API 26 and up the service query is skipped entirely.
		if (!(android.os.Build.VERSION.SDK_INT >= 26)) {
			Intent intent = new Intent(StringDecoder.decode(""));
			for (ResolveInfo info : packageManager.queryIntentServices(intent, 0)) {
				if (checkPermissionAndPackage(packageManager, info.serviceInfo.packageName, StringDecoder.decode(""))) {
					sFromBroadcast = false;
					return sPackageName;
				}
			}
		}

		Intent intent;
		ActivityInfo activityInfo;
		intent = new Intent(StringDecoder.decode(""));
		for (ResolveInfo resolveInfo : packageManager.queryBroadcastReceivers(intent, 0)) {
			activityInfo = resolveInfo.activityInfo;
			if (checkPermissionAndPackage(packageManager, activityInfo.packageName, StringDecoder.decode(""))) {
				sFromBroadcast = true;
				return sPackageName;
			}
		}

		Log.w(StringDecoder.decode(""), StringDecoder.decode(""));

		// Fall back to looking up the packages directly by name
		if (checkPkgWithPlayGms(packageManager, StringDecoder.decode(""))) {
			// On API 26 and up this name counts as found via the broadcast route, matching the
			// receiver path above.
			sFromBroadcast = android.os.Build.VERSION.SDK_INT >= 26;
			return sPackageName;
		} else if (android.os.Build.VERSION.SDK_INT >= 23 || !checkPkgWithPlayGms(packageManager, StringDecoder.decode(""))) {
			Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
			return null;
		} else {
			sFromBroadcast = false;
			return sPackageName;
		}
	}

	private static boolean checkPermissionAndPackage(PackageManager manager, String packageName, String permission) {
		// A package lacking the permission is logged and rejected, so the loop moves to its next
		// candidate. Only granted packages reach the lookup that caches them.
		if (manager.checkPermission(StringDecoder.decode(""), packageName) == PackageManager.PERMISSION_GRANTED) {
			return checkPkgWithPlayGms(manager, packageName);
		}

		String tag = StringDecoder.decode("");
		// 56 plus the two lengths is only an initial capacity for the log text; String.valueOf
		// makes a null name count as 4 characters.
		StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 56 + String.valueOf(permission).length());
		sb.append(StringDecoder.decode(""));
		sb.append(packageName);
		sb.append(StringDecoder.decode(""));
		sb.append(permission);
		sb.append(StringDecoder.decode(""));
		Log.w(tag, sb.toString());
		return false;
	}
}
