/*
 * Runs a feedback screen: it reads a user name, app version and source tag from saved state or the
 * launching intent, logs the source tag to analytics, and shows a contact hint whose second half
 * is coloured. The submit button sends the typed feedback and contact text to the presenter. The
 * presenter then calls back through the view methods here to show or hide a loading overlay, show
 * messages, or finish the screen on success. All view lookups go through a per-activity id cache.
 */
package defPackage;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.Ids;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.SoftKeyboardWatcher;
import com.zhufeng.reader.R;

import java.util.HashMap;

import unnamed.AnalyticsLogger;
import unnamed.BasePresenterActivity;
import unnamed.BookActionContract;
import unnamed.FloatingView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BuildConfig;
import unnamed.LogUtils;
import unnamed.SearchPresenter;

public final class FeedbackActivity extends BasePresenterActivity implements BookActionContract.BookActionView {
    private static final String TAG;
    public static final Companion companion = new Companion(null);
    /**
     * Created lazily and filled only by findCachedViewById, mapping a view id to the View found
     * for it.
     */
    private HashMap viewCache3;
    /**
     * plainPart and highlightPart hold the two resource strings joined in initViews; their lengths
     * fix where the colour span starts and ends.
     */
    private String plainPart;
    private String highlightPart;
    /**
     * userName, sourceTag and appVersion start empty and are replaced in initData; createPresenter
     * passes userName and appVersion to the presenter it builds.
     */
    private String userName = "";
    private String sourceTag = "";
    private String appVersion = "";

    /**
     * Holder with a private constructor; the public overload only delegates to it, and the static
     * field above creates the single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        String str = "";
        TAG = StringDecoder.decode(str);
    }

    /**
     * Static accessor that the submit listener uses to reach the inherited presenter field; the
     * cast throws ClassCastException if that field holds another presenter type.
     */
    public static final BookActionContract.BookActionPresenter presenterOf(FeedbackActivity activity) {
        return (BookActionContract.BookActionPresenter) activity.presenter;
    }

    /**
     * Builds a fresh presenter through createPresenter on every call instead of returning the
     * stored one.
     */
    public FloatingView.Presenter providePresenter() {
        return (FloatingView.Presenter) createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    protected int getStyleResId() {
        return R.color.go;
    }

    /**
     * Reads userName and appVersion when it is called, so the presenter only receives the values
     * initData has already set.
     */
    protected BookActionContract.BookActionPresenter createPresenter() {
        Object obj = SearchPresenter.TAG;
        Context context = this;
        String str2 = this.userName;
        String str3 = this.appVersion;
        String packageName = getPackageName();
        SearchPresenter defaultPresenter = new SearchPresenter(context, str2, str3, packageName);
        return (BookActionContract.BookActionPresenter) defaultPresenter;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // On restore, each value comes from the bundle and a missing key becomes an empty string.
        // On a first start, values come from the intent, where a missing extra leaves the field
        // null.
        if (bundle != null) {
            String str = "";
            Object string = bundle.getString(StringDecoder.decode(str));
            if (string == null) {
                string = "";
            }
            this.userName = (String) string;
            String str2 = "";
            Object string2 = bundle.getString(StringDecoder.decode(str2));
            if (string2 == null) {
                string2 = "";
            }
            this.appVersion = (String) string2;
            String str3 = "";
            Object string3 = bundle.getString(StringDecoder.decode(str3));
            if (string3 == null) {
                string3 = "";
            }
            this.sourceTag = (String) string3;
        } else {
            String str4 = "";
            String stringExtra = getIntent().getStringExtra(StringDecoder.decode(str4));
            this.userName = stringExtra;
            stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
            this.appVersion = stringExtra;
            stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
            this.sourceTag = stringExtra;
        }
        String str6 = "";
        // Runs after either branch, so the event always carries the source tag that was just
        // settled.
        AnalyticsLogger.INSTANCE.logEventAltTwo(StringDecoder.decode(str6), this.sourceTag);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.plainPart = getString(R.string.ch);
        this.highlightPart = getString(R.string.cl);
        StringBuilder stringBuilder = new StringBuilder();
        String str3 = stringBuilder.append(this.plainPart).append(this.highlightPart).toString();
        SpannableString spannableString = new SpannableString(str3);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.b2));
        // Only the second part of the text is coloured
        int length = this.plainPart.length();
        int length2 = this.plainPart.length();
        // For example, a 10-character plain part and a 5-character highlight give 15 characters of
        // text, and the span covers indices 10 to 15. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(foregroundColorSpan, length, length2 + this.highlightPart.length(), 17);
        TextView textView = (TextView) findCachedViewById(Ids.Views.mTvContactDesc);
        textView.setText(spannableString);
        // The watcher reports keyboard visibility and height; debug builds log both.
        SoftKeyboardWatcher watcher = new SoftKeyboardWatcher(this);
        watcher.setListener(new SoftKeyboardWatcher.Listener() {
            @Override
            public final void onVisibilityChanged(boolean visible, int height) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + visible
                            + StringDecoder.decode("") + height + "]");
                }
                // Both inputs lose focus only when the keyboard hides, so a hidden keyboard leaves
                // no field focused.
                if (!visible) {
                    ((EditText) FeedbackActivity.this.findCachedViewById(Ids.Views.mEtFeedbackContent)).clearFocus();
                    ((EditText) FeedbackActivity.this.findCachedViewById(Ids.Views.mEtFeedbackContact)).clearFocus();
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((ImageView) findCachedViewById(Ids.Views.mIvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });
        ((TextView) findCachedViewById(Ids.Views.mBtnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the current text of both fields unchanged; nothing here checks for empty
                // input, so any such check belongs to the presenter.
                BookActionContract.BookActionPresenter presenter = FeedbackActivity.presenterOf(FeedbackActivity.this);
                EditText contentView = (EditText) FeedbackActivity.this.findCachedViewById(Ids.Views.mEtFeedbackContent);
                String content = contentView.getText().toString();
                EditText contactView = (EditText) FeedbackActivity.this.findCachedViewById(Ids.Views.mEtFeedbackContact);
                presenter.handleAction(content, contactView.getText().toString());
            }
        });
    }

    @Override
    public void showLoading() {
        EditText editText = (EditText) findCachedViewById(Ids.Views.mEtFeedbackContact);
        // Hides the keyboard through the contact field before showing the overlay; 0 is
        // View.VISIBLE.
        hideKeyboard(editText);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(Ids.Views.mLoadingView);
        relativeLayout.setVisibility(0);
    }

    @Override
    public void hideLoading() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(Ids.Views.mLoadingView);
        // 8 is View.GONE, so the hidden overlay takes no layout space.
        relativeLayout.setVisibility(8);
    }

    @Override
    public void showState(int i) {
    }

    @Override
    public void hideState() {
    }

    @Override
    public void showMessage(String str) {
        // Shows the presenter's text as given, with no format arguments.
        LogUtils.show(str, new Object[0]);
    }

    @Override
    public void showSuccess() {
        // Shows the success string and then closes the screen.
        LogUtils.show(getString(R.string.co), new Object[0]);
        finish();
    }

    @Override
    public void showResult(String str, String str2) {
        // Shows one message when both strings are non-null and another when either is null; the
        // strings themselves are not displayed.
        if (!(str == null || str2 == null)) {
            LogUtils.show(getString(R.string.ck), new Object[0]);
        } else {
            LogUtils.show(getString(R.string.cj), new Object[0]);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((BookActionContract.BookActionPresenter) this.presenter).loadData();
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but get then returns null, so the next call
     * searches again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache3.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
