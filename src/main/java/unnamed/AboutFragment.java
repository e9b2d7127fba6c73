/*
 * Sets up a layout with four clickable rows and a version label, fed by two strings passed as
 * fragment arguments. The Companion's create puts those strings in the arguments, onRestoreArgs
 * copies them into appName and versionName, and onPreLoad joins them into the version text.
 * onFirstLoad attaches the row listeners: two shared singletons, and two inner listeners that pass
 * both strings to Navigator through the static getters, which throw if the fields were never set.
 * Views are found through a per-id cache that onDestroyView empties.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import java.util.HashMap;

public final class AboutFragment extends BaseLazyPresenterFragment<ErrorContract.ErrorPresenter> implements ErrorContract.ErrorView {

    /**
     * Factory instance used to build the fragment with its two string arguments.
     */
    public static final Companion FACTORY = new Companion(null);

    private String appName;
    private String versionName;
    private HashMap viewCache;

    /**
     * Static accessor used by the click handlers; it throws UninitializedPropertyAccessException
     * when onRestoreArgs has not yet stored a value.
     */
    public static final String getAppName(AboutFragment fragment) {
        String appName = fragment.appName;
        if (appName == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return appName;
    }

    public static final String getVersionName(AboutFragment fragment) {
        String versionName = fragment.versionName;
        if (versionName == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return versionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that, when the view is recreated, getViewById does not hand out
        // views from the destroyed hierarchy.
        clearViewCache();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b6;
    }

    /**
     * Looks the id up in a lazily created map first and only asks the root view on a miss. With no
     * root view yet it returns null without caching; a lookup that finds nothing stores null, so
     * that id is searched again on the next call.
     */
    @Override
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        ((RelativeLayout) getViewById(com.dorvavik.reader.app.R.id.ll_my_history)).setOnClickListener(HistoryClickListener.INSTANCE);
        ((RelativeLayout) getViewById(com.dorvavik.reader.app.R.id.ll_my_advise)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads both fields through the static getters at click time, so a click before
                // onRestoreArgs has run throws instead of passing null on.
                Navigator.instance.startWithIdTriple(AboutFragment.getAppName(AboutFragment.this), AboutFragment.getVersionName(AboutFragment.this), StringDecoder.decode(""));
            }
        });
        ((RelativeLayout) getViewById(com.dorvavik.reader.app.R.id.ll_my_about)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator.instance.startWithTriple(AboutFragment.getAppName(AboutFragment.this), AboutFragment.getVersionName(AboutFragment.this), StringDecoder.decode(""));
            }
        });
        ((RelativeLayout) getViewById(com.dorvavik.reader.app.R.id.ll_check_update)).setOnClickListener(CheckUpdateClickListener.INSTANCE);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        refresh();
    }

    @Override
    protected void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        SharedPrefs.getStringWithDefault(SharedPrefs.companion.getInstance(), StringDecoder.decode(""), null, 2, null);
        TextView textView = (TextView) getViewById(com.dorvavik.reader.app.R.id.tv_my_version);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, StringDecoder.decode(""));
        // Concatenates the fields directly, so a field still unset at this point appears as the
        // text null.
        textView.setText(this.appName + StringDecoder.decode("") + this.versionName);
    }

    @Override
    protected void onRestoreArgs(Bundle bundle) {
        super.onRestoreArgs(bundle);
        Bundle args = getArguments();
        // String.valueOf turns a missing arguments bundle or missing entry into the four-character
        // text null, so after this line the field is never a Java null and the getters no longer
        // throw.
        this.appName = String.valueOf(args != null ? args.getString(StringDecoder.decode("")) : null);
        Bundle args2 = getArguments();
        this.versionName = String.valueOf(args2 != null ? args2.getString(StringDecoder.decode("")) : null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, StringDecoder.decode(""));
        super.onSaveInstanceState(bundle);
    }

    private final void refresh() {
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void hideState() {
    }

    @Override
    public void showState(int state) {
    }

    @Override
    public ErrorContract.ErrorPresenter createPresenter() {
        return resetState();
    }

    protected ErrorContract.ErrorPresenter resetState() {
        return new NoOpPresenter();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Fragment create(String str, String str2) {
            Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
            Bundle bundle = new Bundle();
            AboutFragment bookCategoryFragment = new AboutFragment();
            bundle.putString(StringDecoder.decode(""), str);
            bundle.putString(StringDecoder.decode(""), str2);
            bookCategoryFragment.setArguments(bundle);
            return bookCategoryFragment;
        }
    }
}
