/*
 * Shows a web page under a title bar. The URL and title come from saved state or the launching
 * intent. initViews sets the title and then configures the WebView, which enables JavaScript and
 * loads the URL, keeps link navigation inside the view, and forwards loading progress to a custom
 * progress bar. The back button finishes the screen.
 */
package defPackage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavik.reader.app.Ids;
import com.dorvavik.reader.base.widget.CustomProgressBar;
import com.zhufeng.reader.R;

import java.util.HashMap;

import unnamed.BaseActivity;

public final class WebViewActivity extends BaseActivity {
    /**
     * Created lazily and filled only by findCachedViewById, mapping a view id to its View.
     */
    private HashMap viewCache4;
    private String url = "";
    private String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    protected int getStyleResId() {
        return R.color.go;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // On restore, the bundle supplies both values and the early return skips the intent.
        // Neither path substitutes a default, so a missing key leaves the field null.
        if (bundle != null) {
            String str = "";
            this.url = bundle.getString(com.dorvavik.reader.app.StringDecoder.decode(str));
            this.title = bundle.getString(com.dorvavik.reader.app.StringDecoder.decode(""));
            return;
        }
        this.url = getIntent().getStringExtra(com.dorvavik.reader.app.StringDecoder.decode(""));
        this.title = getIntent().getStringExtra(com.dorvavik.reader.app.StringDecoder.decode(""));
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView textView = (TextView) findCachedViewById(Ids.Views.mTvPageTitle);
        // The title is set before initWebView starts loading the page.
        textView.setText(this.title);
        initWebView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((ImageView) findCachedViewById(Ids.Views.mIvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewActivity.this.finish();
            }
        });
    }

    private final void initWebView() {
        WebView webView = (WebView) findCachedViewById(Ids.Views.mWebView);
        WebSettings settings = webView.getSettings();
        // Enabled before loadUrl, so scripts on the first page run.
        settings.setJavaScriptEnabled(true);
        ((WebView) findCachedViewById(Ids.Views.mWebView)).loadUrl(this.url);
        WebView webView2 = (WebView) findCachedViewById(Ids.Views.mWebView);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView2.setWebViewClient(new WebViewClient());
        WebView webView3 = (WebView) findCachedViewById(Ids.Views.mWebView);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
                ((CustomProgressBar) WebViewActivity.this.findCachedViewById(Ids.Views.mProgressBar)).updateProgress(i);
            }
        };
        webView3.setWebChromeClient(webChromeClient);
    }

    /**
     * Finds each view once per id and then returns it from the map; a null result is searched for
     * again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }
        View view = (View) this.viewCache4.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache4.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
