/*
 * Adapts an Application to AppHook: the constructor keeps it, init hands it to AppContextHolder,
 * and checkPackage compares a given name with the application's own package name. Parameters are
 * checked with Kotlin's Intrinsics, which throws on null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

public final class ApplicationHelper implements AppHook {

    public static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);

    private Application app;

    public ApplicationHelper(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));

        app = application;
    }

    @Override
    public void init() {
        // AppPaths reads AppContextHolder.getContext() while its class initializes.
        AppContextHolder.setContext(app);


    }

    @Override
    public void logEvent(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (!BuildConfig.DEBUG) {
		
		}

    }

    @Override
    public void attachContext(Context context) {

    }

    @Override
    public void checkPackage(String packageString) {
        Intrinsics.checkNotNullParameter(packageString, StringDecoder.decode(""));
        // Tried first against the package name plus a decoded suffix, then against the bare name.
        // Either match sends the same single-value report, and any other string sends none.
        if (Intrinsics.areEqual((Object) packageString, (Object) (app.getPackageName() + StringDecoder.decode("")))) {
            Reporter.report(new String[]{String.valueOf(23490)});
        } else if (Intrinsics.areEqual((Object) packageString, (Object) app.getPackageName())) {
            Reporter.report(new String[]{String.valueOf(23490)});
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
