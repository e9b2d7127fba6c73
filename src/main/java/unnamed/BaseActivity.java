package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.TypeCastException;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;

/**
 * Base Activity with support for:
 * - Toolbar setup
 * - Disposable management
 * - Lifecycle helpers
 * - Keyboard utilities
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    private static final int NO_ID = -1;

    private CompositeDisposable disposables;
    private HashMap viewCache;
    private Toolbar toolbar;

    /**
     * Adds a disposable to the container that is released when the activity is destroyed.
     *
     * @param disposable The disposable to track
     */
    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, StringDecoder.decode(""));

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        CompositeDisposable localDisposables = disposables;
        if (localDisposables != null) {
            localDisposables.add(disposable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Tint the status bar if a color resource is given
        if (getStyleResId() != NO_ID) {
            showState(getStyleResId());
        }

        setContentView(getLayoutId());

        // Initialize in order
        initData(savedInstanceState);
        initToolbar();
        initViews();
        initListeners();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionGuide.INSTANCE.setFlag(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PermissionGuide.INSTANCE.setFlag(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        CompositeDisposable localDisposables = disposables;
        if (localDisposables != null) {
            localDisposables.dispose();
        }
    }

    /**
     * Returns the layout resource ID for this activity.
     */
    protected int getLayoutId() {
        return NO_ID;
    }

    /**
     * Receives the saved state before the toolbar and views are set up.
     */
    protected void initData(Bundle savedInstanceState) {
        // Subclasses can override
    }

    /**
     * Returns the resource ID used for the status bar color.
     * Return NO_ID to skip.
     */
    protected int getStyleResId() {
        return NO_ID;
    }

    /**
     * Initializes the toolbar if found in layout.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        Toolbar localToolbar = toolbar;
        if (localToolbar != null) {
            setupToolbar(localToolbar);
            onToolbarCreated(localToolbar);
        }
    }

    /**
     * Called after toolbar is initialized.
     * Override to further customize toolbar.
     */
    protected void onToolbarCreated(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, StringDecoder.decode(""));
    }

    protected void initViews() {
        // Subclasses can override
    }

    protected void initListeners() {
        // Subclasses can override
    }

    protected void initPresenter() {
        // Subclasses can override
    }

    /**
     * Initializes and returns the toolbar with back button support.
     */
    protected final ActionBar setupToolbar(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, StringDecoder.decode(""));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Toolbar localToolbar = toolbar;
        if (localToolbar == null) {
            Intrinsics.throwNpe();
        }
        localToolbar.setNavigationOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        finish();
                    }
                }
        );

        return actionBar;
    }

    /**
     * Sets the status bar color from the given resource, where supported.
     */
    private void showState(int styleResId) {
        if (!VersionUtil.isKitKatOrLater()) {
            return;
        }

        int statusBarColor = ContextCompat.getColor((Context) this, styleResId);
        StatusBarHelper.setColor((Activity) this, statusBarColor);
    }

    /**
     * Hides the soft keyboard
     */
    public final void hideKeyboard(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, StringDecoder.decode(""));

        Object service = getSystemService(StringDecoder.decode(""));
        if (service == null) service = getSystemService(InputMethodManager.class);
        if (service == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }

        ((InputMethodManager) service)
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Gets a view by resource ID with caching
     */
    public View getViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            cachedView = findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    // Companion object
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
