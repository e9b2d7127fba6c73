/*
 * Keeps signed-in account data in one SharedPreferences file behind a process-wide singleton.
 * getSignedInAccount first reads a stored identifier, then reads the JSON stored under a key built
 * from a prefix and that identifier, and parses it into a GoogleSignInAccount. Every preference
 * read goes through getString, which holds the instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.dorvavik.reader.app.StringDecoder;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class AccountStore {

	/**
	 * Guards creation of sInstance; it is assigned in the static block, so it exists before any
	 * getInstance call can run.
	 */
	private static final Lock sLock;
	private static AccountStore sInstance;
	private final Lock mLock;
	private final SharedPreferences mPrefs;

	private AccountStore(Context ctx) {
		mLock = new ReentrantLock();
		mPrefs = ctx.getSharedPreferences(StringDecoder.decode(""), 0);
	}

	/**
	 * The computed capacity is only a starting size, and the builder grows if the separator is
	 * longer. For example, account "ab" and key "xyz" give 2 + 1 + 3 = 6. A null part counts as
	 * "null" (4 chars) and is appended as that text.
	 */
	private static String concatKey(String account, String key) {
		int capacity = String.valueOf(account).length() + 1 + String.valueOf(key).length();
		return new StringBuilder(capacity).append(account).append(StringDecoder.decode("")).append(key).toString();
	}

	public static AccountStore getInstance(Context ctx) {
		java.util.Objects.requireNonNull(ctx);
		sLock.lock();
		try {
			if (sInstance == null) {
				// Stores the application context rather than the caller's, so the singleton does
				// not keep an activity alive.
				sInstance = new AccountStore(ctx.getApplicationContext());
			}
			AccountStore accountStore = sInstance;
			return accountStore;
		} finally {
			sLock.unlock();
		}
	}

	private final GoogleSignInAccount readAccount(String key) {
		String str;
		// A null or empty identifier, as when nothing was stored, yields null without reading
		// preferences again.
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		str = getString(concatKey(StringDecoder.decode(""), key));
		if (str != null) {
			try {
				GoogleSignInAccount googleSignInAccount = GoogleSignInAccount.fromJson(str);
				return googleSignInAccount;
			} catch (JSONException ignored) {
				return null;
			}
		}
		return null;
	}

	public GoogleSignInAccount getSignedInAccount() {
		// The inner getString returns null when no identifier is stored, and readAccount turns
		// that into null.
		return readAccount(getString(StringDecoder.decode("")));
	}

	protected String getString(String key) {
		mLock.lock();
		try {
			// Returns null when the key is absent.
			String str = mPrefs.getString(key, null);
			return str;
		} finally {
			mLock.unlock();
		}
	}

	static {
		sLock = new ReentrantLock();
	}
}
