package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;

/**
 * Base Fragment with lazy loading support.
 *
 * Features:
 * - Lazy loading (loads only when visible)
 * - Automatic view state management
 * - Disposables lifecycle
 * - View caching
 */
public abstract class BaseLazyFragment extends Fragment {

    // ================= FLAGS =================
    private boolean needsLazyLoad;            // Whether lazy load needs to run
    private boolean isDataLoaded;             // Whether the fragment was last reported visible
    private boolean isInitialized;            // Fragment initialized?
    // ================= VIEW =================
    private View rootView;                    // Root view of fragment
    private HashMap viewCache;                // Cache for findViewById results

    // ================= DISPOSABLES =================
    private CompositeDisposable disposables;                  // Holds added disposables

    /**
     * Called when fragment visibility changes
     * @param isVisible Fragment visible or not
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        // If the root view is not created yet, skip
        if (rootView == null) return;

        if (needsLazyLoad && isVisible) {
            lazyLoad(null);
            needsLazyLoad = false;
        }

        if (isVisible) {
            onVisibilityChanged(true);
            isDataLoaded = true;
        } else if (isDataLoaded) {
            isDataLoaded = false;
            onVisibilityChanged(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    private void resetState() {
        needsLazyLoad = true;
        isDataLoaded = false;
        rootView = null;
        isInitialized = true;
    }

    protected boolean checkDataLoaded() {
        return isDataLoaded;
    }

    /**
     * Lazy load method called only once per view lifecycle.
     * Handles:
     * - Restore arguments
     * - Preload setup
     * - First load
     * - Presenter initialization
     *
     * @param savedInstanceState Saved fragment state
     */
    protected void lazyLoad(Bundle savedInstanceState) {
        onRestoreArgs(savedInstanceState);
        onPreLoad(savedInstanceState);
        onFirstLoad();
        initPresenter();
    }

    /**
     * Called the first time fragment becomes visible
     */
    protected void onFirstLoad() {}

    /**
     * Called after fragment visibility changes
     * @param isVisible true if visible, false if hidden
     */
    protected void onVisibilityChanged(boolean isVisible) {}

    /**
     * Called first during lazy load with the saved state
     * Can be overridden in subclass
     */
    protected void onRestoreArgs(Bundle savedInstanceState) {}

    /**
     * Called before first load
     */
    protected void onPreLoad(Bundle savedInstanceState) {}

    /**
     * Initialize presenter if needed (MVP)
     */
    protected void initPresenter() {}

    /**
     * Adds a disposable to the held container
     */
    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, StringDecoder.decode(""));

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        CompositeDisposable d = disposables;
        if (d == null) Intrinsics.throwNpe();
        d.add(disposable);
    }

    /**
     * Subclasses must provide layout ID
     * @return Layout resource ID
     */
    protected abstract int getLayoutId();

    /**
     * Inflates the layout, or returns null when there is none
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkParameterIsNotNull(inflater, StringDecoder.decode(""));

        int layoutId = getLayoutId();
        return layoutId != -1 ? inflater.inflate(layoutId, container, false) : null;
    }

    /**
     * Called once layout inflation is complete
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));

        if (rootView == null) {
            rootView = view;

            if (getUserVisibleHint()) {
                if (needsLazyLoad) {
                    lazyLoad(savedInstanceState);
                    needsLazyLoad = false;
                }

                onVisibilityChanged(true);
                isDataLoaded = true;
            }
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears the held disposables
     */
    @Override
    public void onDetach() {
        super.onDetach();

        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            if (disposables == null) Intrinsics.throwNpe();
            disposables.clear();
        }
    }

    /**
     * Clears cached views.
     */
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Also clears all cached view references
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        needsLazyLoad = true;
        clearViewCache();
    }

    /**
     * Retrieves a view by ID, caching it for subsequent calls.
     * Avoids repeated expensive findViewById lookups.
     *
     * @param viewId Resource ID of view
     * @return Cached or found View
     */
    public View getViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);

        if (cachedView == null) {
            View foundView = getView();
            if (foundView == null) return null;

            cachedView = foundView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }
}
