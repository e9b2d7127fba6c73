/*
 * Shows subclass content in a dialog window that fills the screen and is anchored to the bottom,
 * with subclasses supplying that content through onCreateContentView. onCreate sets the dialog
 * style first, then onCreateView configures the window, installs the back-key listener and sets
 * status bar flags before delegating content creation. The application context is captured in
 * onAttach and read through getAppContext. Views found through getViewById are cached in a map
 * that onDestroyView empties.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;

/**
 * Base Bottom Dialog Fragment
 * Provides:
 * - Full screen bottom dialog
 * - Back button handling
 * - View caching
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {
    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    private static boolean useBlur = BuildConfig.DEBUG;
    /**
     * Holds the application context from AppContextHolder rather than the context passed to
     * onAttach, and stays unset until onAttach runs.
     */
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
                    // Only key code 4 with action 0, a down event, reaches onBackKeyPressed, so
                    // the matching up event and all other keys return false and take the normal
                    // path.
                    if (keyCode == 4) { // Back button
                        Intrinsics.checkExpressionValueIsNotNull(event, StringDecoder.decode(""));
                        if (event.getAction() == 0) {
                            return onBackKeyPressed();
                        }
                    }
                    return false;
                }
            };

    protected final Context getAppContext() {
        Context ctx = context;
        if (ctx == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return ctx;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context argument goes only to super; the stored value comes from the
        // application-wide holder and is checked for null.
        Context appContext = AppContextHolder.get();
        Intrinsics.checkExpressionValueIsNotNull(appContext, StringDecoder.decode(""));
        this.context = appContext;
    }

    /** Apply style for blur dialog */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style, combined with the blur theme; it has to be
        // set here, before the dialog is created.
        setStyle(1, R.style.BlurDialogStyle);
    }

    /**
     * Create view and setup bottom dialog layout
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkParameterIsNotNull(inflater, StringDecoder.decode(""));

        // When there is no dialog or no window, window setup is skipped and only the content view
        // is built.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            Intrinsics.checkExpressionValueIsNotNull(dialog, StringDecoder.decode(""));

            if (dialog.getWindow() != null) {
                Dialog dialog2 = getDialog();
                Intrinsics.checkExpressionValueIsNotNull(dialog2, StringDecoder.decode(""));

                Window window = dialog2.getWindow();
                if (window == null) Intrinsics.throwNpe();

                WindowManager.LayoutParams params = window.getAttributes();

                // Configure dialog window
                params.gravity = 80; // Bottom
                params.width = -1; // Full width
                params.height = -1; // Full height
                params.windowAnimations = R.style.BottomDialogAnimation;

                window.setAttributes(params);

                // Setup key listener
                getDialog().setOnKeyListener(keyListener);

                // Status bar styling
                if (Build.VERSION.SDK_INT >= 21) {
                    View decorView = window.getDecorView();
                    Intrinsics.checkExpressionValueIsNotNull(decorView, StringDecoder.decode(""));

                    decorView.setSystemUiVisibility(1280); // LAYOUT_STABLE | LAYOUT_FULLSCREEN
                    // Drawing system bar backgrounds is required for setStatusBarColor to take
                    // effect; with the layout flags above, content extends under a transparent
                    // status bar.
                    window.addFlags(Integer.MIN_VALUE); // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS

                    window.setStatusBarColor(0); // Transparent
                } else if (Build.VERSION.SDK_INT >= 19) {
                    // API 19 and 20 cannot set a status bar color, so they get a translucent
                    // status bar, and older versions get no change.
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
    public void dismiss() {
        // Dismissal does nothing when there is no fragment manager or its state is already saved,
        // so no transaction is committed after state save.
        if (getFragmentManager() != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) Intrinsics.throwNpe();

            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, StringDecoder.decode(""));

            if (!fragmentManager.isStateSaved()) {
                super.dismiss();
            }
        }
    }

    /** Override to handle back key */
    protected boolean onBackKeyPressed() {
        // Returning true consumes the back key down event, while the default false leaves back
        // handling to the dialog.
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

        // A null lookup result is stored too, but it reads the same as a miss, so that id is
        // searched again on every call.
        if (cachedView == null) {
            View parentView = getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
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
    public void onDestroyView() {
        super.onDestroyView();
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
