/*
 * Starts the Realm database library through a single static RealmInitializer, whose initRealm
 * passes the application context to Realm.init.
 */
package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RealmHolder {

	public static final RealmHolder.RealmInitializer INSTANCE = new RealmHolder.RealmInitializer((DefaultConstructorMarker)null);

	public static final class RealmInitializer {

		public final void initRealm(Context context, RealmHolder.RealmOptions options) {
			Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
			// Passing the application context lets the library keep a context that is not tied to
			// one Activity's lifecycle.
			io.realm.Realm.init(context.getApplicationContext());
		}

		private RealmInitializer() {
		}

		public RealmInitializer(DefaultConstructorMarker marker) {
			this();
		}
	}

	public final class RealmOptions {

		public RealmOptions() {
		}
	}
}
