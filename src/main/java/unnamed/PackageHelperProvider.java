/*
 * Gives out one PackageHelper per process, made on first request.
 */
package unnamed;

import android.content.Context;

public class PackageHelperProvider {

	private static PackageHelperProvider sInstance = new PackageHelperProvider();
	private PackageHelper helper = null;

	public static PackageHelper getPackageHelper(Context context) {
		return sInstance.getOrCreate(context);
	}

	/**
	 * Synchronized so only one helper is built. The first caller's context wins, replaced by its
	 * application context when that is non-null, and later contexts are ignored.
	 */
	public synchronized PackageHelper getOrCreate(Context context) {
		if (helper == null) {
			if (context.getApplicationContext() != null) {
				context = context.getApplicationContext();
			}
			helper = new PackageHelper(context);
		}
		return helper;
	}

}
