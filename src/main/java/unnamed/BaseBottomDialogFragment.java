package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;

/**
 * Base Bottom Dialog Fragment
 * Provides:
 * - Full screen bottom dialog
 * - Back button handling
 * - View caching
 */
public abstract class BaseBottomDialogFragment extends androidx.fragment.app.b {
    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    private static boolean useBlur = DebugConfig.DEBUG;
    protected Context context;
    private HashMap viewCache;

    /** Key listener for back key press */
    private final DialogInterface.OnKeyListener keyListener =
            (DialogInterface.OnKeyListener) new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(
                        DialogInterface dialog,
                        int keyCode,
                        KeyEvent event
                ) {
                    if (keyCode == 4) { // Back button
                        Intrinsics.a(event, StringDecoder.decode(""));
                        if (event.getAction() == 0) {
                            return onBackKeyPressed();
                        }
                    }
                    return false;
                }
            };

    protected final Context getContext() {
        Context ctx = context;
        if (ctx == null) {
            Intrinsics.b(StringDecoder.decode(""));
        }
        return ctx;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        Context appContext = AppContextHolder.get();
        Intrinsics.a(appContext, StringDecoder.decode(""));
        this.context = appContext;
    }

    /** Apply style for blur dialog */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a(1, R.style.BlurDialogStyle);
    }

    /**
     * Create view and setup bottom dialog layout
     */
    @Override
    public View a(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.b(inflater, StringDecoder.decode(""));

        if (b() != null) {
            Dialog dialog = b();
            Intrinsics.a(dialog, StringDecoder.decode(""));

            if (dialog.getWindow() != null) {
                Dialog dialog2 = b();
                Intrinsics.a(dialog2, StringDecoder.decode(""));

                Window window = dialog2.getWindow();
                if (window == null) Intrinsics.a();

                WindowManager.LayoutParams params = window.getAttributes();

                // Configure dialog window
                params.gravity = 80; // Bottom
                params.width = -1; // Full width
                params.height = -1; // Full height
                params.windowAnimations = R.style.BottomDialogAnimation;

                window.setAttributes(params);

                // Setup key listener
                b().setOnKeyListener(keyListener);

                // Status bar styling
                if (Build.VERSION.SDK_INT >= 21) {
                    View decorView = window.getDecorView();
                    Intrinsics.a(decorView, StringDecoder.decode(""));

                    decorView.setSystemUiVisibility(1280); // LAYOUT_STABLE | LAYOUT_FULLSCREEN
                    window.addFlags(Integer.MIN_VALUE); // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS

                    window.setStatusBarColor(0); // Transparent
                } else if (Build.VERSION.SDK_INT >= 19) {
                    window.addFlags(67108864); // FLAG_TRANSLUCENT_STATUS
                }
            }
        }

        // Delegate content creation to subclass
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    /**
     * Dismiss dialog safely
     */
    @Override
    public void a() {
        if (q() != null) {
            androidx.fragment.app.g fragmentManager = q();
            if (fragmentManager == null) Intrinsics.a();

            Intrinsics.a(fragmentManager, StringDecoder.decode(""));

            if (!fragmentManager.d()) {
                super.a();
            }
        }
    }

    /** Override to handle back key */
    protected boolean onBackKeyPressed() {
        return false;
    }

    /** Clear cached views */
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /** Subclasses must implement view creation */
    protected abstract View onCreateContentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    );

    /** Get view by id with caching */
    public View getViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);

        if (cachedView == null) {
            View parentView = w();
            if (parentView == null) return null;

            cachedView = parentView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    /**
     * Also clears the view cache
     */
    @Override
    public void h() {
        super.h();
        clearViewCache();
    }

    /** Companion object */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
