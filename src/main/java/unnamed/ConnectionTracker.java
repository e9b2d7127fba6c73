/*
 * Funnels service binding and unbinding through one lazily created singleton. bindService always
 * asks bindChecked to refuse explicit intents whose target package is stopped; for those it logs a
 * warning and returns false instead of binding. Every other intent goes straight to
 * Context.bindService. unbind passes straight to Context.unbindService.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {

	private static final Object sLock;
	private static boolean sChecked;
	/**
	 * Marked volatile so the unlocked read in getInstance sees a fully constructed instance.
	 */
	private static volatile ConnectionTracker sInstance;
	private final List<String> processBlacklist;
	private final List<String> processWhitelist;
	private final List<String> serviceBlacklist;
	private final List<String> serviceWhitelist;

	static {
		sLock = new Object();
		sChecked = false;
	}

	private ConnectionTracker() {
		this.serviceWhitelist = Collections.EMPTY_LIST;
		this.serviceBlacklist = Collections.EMPTY_LIST;
		this.processWhitelist = Collections.EMPTY_LIST;
		this.processBlacklist = Collections.EMPTY_LIST;
	}

	public static ConnectionTracker getInstance() {
		// The first check skips the lock once the instance exists. The second check, inside the
		// lock, stops two threads that both saw null from each creating an instance.
		if (sInstance == null) {
			synchronized (sLock) {
				if (sInstance == null) {
					sInstance = new ConnectionTracker();
				}
			}
		}
		return sInstance;
	}

	private static boolean bindChecked(Context ctx, String clazzName, Intent intent, ServiceConnection connect, int paramInt, boolean flag) {
		ComponentName cname;
		if (flag) {
			cname = intent.getComponent();
			// Implicit intents, which have no component, skip the stopped-package check and are
			// bound as given.
			if (cname == null ? false : com.google.android.gms.common.util.ClientLibraryUtils.isPackageStopped(ctx, cname.getPackageName())) {
				Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
				return false;
			}
		}
		// The boolean from Context.bindService passes through unchanged; paramInt is passed as its
		// bind flags.
		return ctx.bindService(intent, connect, paramInt);
	}

	public void unbind(Context ctx, ServiceConnection connect) {
		ctx.unbindService(connect);
	}

	public void stopService(Context ctx, ServiceConnection connect, String unuse, Intent intent) {
	}

	public boolean bindService(Context ctx, String unuse, Intent intent, ServiceConnection connect, int paramInt) {
		return bindChecked(ctx, unuse, intent, connect, paramInt, true);
	}

	public void unbindTracked(Context ctx, ServiceConnection connect) {
	}
}
