package unnamed;

import android.app.Activity;
import android.app.Application;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.AboutActivity;
import defPackage.ActivityRouteHandler;
import defPackage.BillboardActivity;
import defPackage.BookListActivity;
import defPackage.FeedbackActivity;
import defPackage.MainTabActivity;
import defPackage.ReadActivity;
import defPackage.ReadExtras;
import defPackage.ReadHistoryActivity;
import defPackage.RouteHandler;
import defPackage.Router;
import defPackage.RouterInitializer;
import defPackage.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RouteRegistry {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void init(Application application) {
            Intrinsics.checkParameterIsNotNull(application, StringDecoder.decode(""));
            RouterInitializer.initialize(application, ResultForwarder.INSTANCE);
            registerActivity(StringDecoder.decode(""), MainTabActivity.class, RouteOptions.Mode.ROOT);
            registerActivity(StringDecoder.decode(""), BookListActivity.class, RouteOptions.Mode.STANDARD);
            registerActivity(StringDecoder.decode(""), WebViewActivity.class, RouteOptions.Mode.STANDARD);
            registerActivity(StringDecoder.decode(""), AboutActivity.class, RouteOptions.Mode.STANDARD);
            registerActivity(StringDecoder.decode(""), FeedbackActivity.class, RouteOptions.Mode.STANDARD);
            registerActivity(StringDecoder.decode(""), ReadHistoryActivity.class, RouteOptions.Mode.STANDARD);
            registerActivity(StringDecoder.decode(""), BillboardActivity.class, RouteOptions.Mode.STANDARD);
            registerActivity(StringDecoder.decode(""), ReadExtras.class, RouteOptions.Mode.STANDARD);
            registerActivity(StringDecoder.decode(""), ReadActivity.class, RouteOptions.Mode.STANDARD);
        }

        private final void registerActivity(String path, Class<? extends Activity> activityClass, RouteOptions.Mode type) {
            Router router = RouterInitializer.getRouter();
            Intrinsics.checkExpressionValueIsNotNull(router, StringDecoder.decode(""));
            router.getRegistry().register(path, (RouteHandler) new ActivityRouteHandler(activityClass, type));
        }
    }
}
