/*
 * Shows an about screen built from three string values and four clickable rows. initData takes the
 * values either from a restored bundle or from the launching intent, then logs an analytics event
 * carrying the third value. initListeners writes the page title and a version label, then wires
 * the clicks: back closes the screen, the update row only writes a log line, and the two remaining
 * rows open a page through Navigator. Those two pages get their URL from UserSettingsStore's
 * primary or secondary value and a title from a string resource.
 */
package defPackage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import java.util.HashMap;

import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.LogUtils;
import unnamed.Navigator;
import unnamed.UserSettingsStore;
import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends BaseActivity {
    /**
     * Built lazily on the first getViewById call and keyed by boxed view id. A null lookup result
     * is stored too, but because get then returns null it is searched for again on every call.
     */
    private HashMap viewCache;
    /**
     * version, subtitle and pageId start empty so they are never null, even if read before
     * initData runs.
     */
    private String version = "";
    private String subtitle = "";
    private String pageId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.a2;
    }

    @Override
    protected int getStyleResId() {
        return R.color.go;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A restored bundle is treated leniently, with any missing key becoming an empty string.
        // On a fresh launch the intent extras are required instead, and
        // checkNotNullExpressionValue throws NullPointerException if one is absent.
        if (bundle != null) {
            String string = bundle.getString(StringDecoder.decode(""));
            if (string == null) {
                string = "";
            }
            this.version = string;
            String string2 = bundle.getString(StringDecoder.decode(""));
            if (string2 == null) {
                string2 = "";
            }
            this.subtitle = string2;
            String string3 = bundle.getString(StringDecoder.decode(""));
            if (string3 == null) {
                string3 = "";
            }
            this.pageId = string3;
        } else {
            String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(stringExtra, StringDecoder.decode(""));
            this.version = stringExtra;
            String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(stringExtra2, StringDecoder.decode(""));
            this.subtitle = stringExtra2;
            String stringExtra3 = getIntent().getStringExtra(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(stringExtra3, StringDecoder.decode(""));
            this.pageId = stringExtra3;
        }
        // This reads pageId, so it has to stay after both branches that assign it.
        AnalyticsLogger.INSTANCE.logEventAltTwo(StringDecoder.decode(""), this.pageId);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        TextView mTvPageTitle = (TextView) getViewById(com.dorvavik.reader.app.R.id.mTvPageTitle);
        Intrinsics.checkNotNullExpressionValue(mTvPageTitle, StringDecoder.decode(""));
        // The title is two string resources joined with nothing between them.
        mTvPageTitle.setText((CharSequence) (getResources().getString(R.string.ey) + getResources().getString(R.string.ag)));
        TextView tv_about_version = (TextView) getViewById(com.dorvavik.reader.app.R.id.tv_about_version);
        Intrinsics.checkNotNullExpressionValue(tv_about_version, StringDecoder.decode(""));
        // The version is appended to a prefix string, so an empty version leaves only the prefix
        // showing.
        tv_about_version.setText((CharSequence) (getString(R.string.ac) + this.version));
        ((ImageView) getViewById(com.dorvavik.reader.app.R.id.mIvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutActivity.this.finish();
            }
        });
        ((TextView) getViewById(com.dorvavik.reader.app.R.id.tv_about_update)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping the update row only logs a resource string; nothing else happens here.
                LogUtils.log(AboutActivity.this.getString(R.string.ef), new Object[0]);
            }
        });
        ((TextView) getViewById(com.dorvavik.reader.app.R.id.tv_about_user_agree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator navigator = Navigator.instance;
                // The user-agreement row uses the settings store's primary value as the address
                // passed to the navigator.
                String url = UserSettingsStore.Companion.getInstance().getPrimary();
                String title = AboutActivity.this.getString(R.string.ex);
                Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
                navigator.startWithIdPair(url, title);
            }
        });
        ((TextView) getViewById(com.dorvavik.reader.app.R.id.tv_about_privacy_policy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator navigator = Navigator.instance;
                // The privacy-policy row is the same as the agreement row, except that it takes
                // the secondary value and a different title.
                String url = UserSettingsStore.Companion.getInstance().getSecondary();
                String title = AboutActivity.this.getString(R.string.ep);
                Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
                navigator.startWithIdPair(url, title);
            }
        });
    }

    // Caches views looked up by id
    @Override
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // get(i) autoboxes i to an Integer, which matches the Integer keys that put stores below.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
