/*
 * Runs one lookup per action through an AdLoader configured once in the constructor and reports
 * the resulting ReaderProfile to a BookActionView. handleAction checks the action, shows loading
 * and starts the load. Its callback chooses between a success view and a result view that carries
 * the profile's id and nickname, then hides loading. loadData only calls cancelAll on the loader
 * and starts nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchPresenter extends BasePresenter<BookActionContract.BookActionView> implements BookActionContract.BookActionPresenter {

    /**
     * Assigned only in the constructor and used by both handleAction and loadData.
     */
    private AdLoader searchApi;
    public static final String TAG = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);

    /**
     * All four arguments must be non-null, or checkNotNullParameter throws NullPointerException.
     * They are mapped into the config by position: type becomes the app id, userId the channel and
     * bookId the token, next to the fixed type value 23490 and a URL read from AppSettingsStore.
     */
    public SearchPresenter(Context context, String type,
                           String userId, String bookId) {
        super();

        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(userId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bookId, StringDecoder.decode(""));

        AdRequestConfig.Builder builder = new AdRequestConfig.Builder();
        AdRequestConfig config = builder
                .withType(23490)
                .withAppId(type)
                .withChannel(userId)
                .withToken(bookId)
                .withUrl(AppSettingsStore.Companion.getInstance().getString())
                .build();

        this.searchApi = new AdLoader(context, config);
    }

    @Override
    public void handleAction(String action, String data) {
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));

        // Null was already rejected above, so this only catches an empty action. The view gets a
        // message, no load starts and loading is never shown.
        if (TextUtils.isEmpty(action)) {
            BookActionContract.BookActionView view = this.getView();
            if (view != null) {
                view.showMessage(StringDecoder.decode(""));
            }
            return;
        }

        BookActionContract.BookActionView loadingView = this.getView();
        if (loadingView != null) {
            loadingView.showLoading();
        }

        // hideLoading is only called from this callback, so loading stays visible until a result
        // arrives.
        this.searchApi.load("", data, action,
                "", new ResultCallback<ReaderProfile>() {
                    @Override
                    public final void onResult(ReaderProfile profile) {
                        if (BuildConfig.DEBUG) {
                            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + profile);
                            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + profile.getUserId());
                            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + profile.getNickname());
                            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
                        }

                        Intrinsics.checkNotNullExpressionValue(profile, StringDecoder.decode(""));

                        // A guest profile only gets showSuccess, while any other profile's id and
                        // nickname go to showResult; hideLoading follows in both cases.
                        if (profile.isGuest()) {
                            BookActionContract.BookActionView successView = getView();
                            if (successView != null) {
                                successView.showSuccess();
                            }
                        } else {
                            BookActionContract.BookActionView resultView = getView();
                            if (resultView != null) {
                                resultView.showResult(profile.getUserId(), profile.getNickname());
                            }
                        }

                        BookActionContract.BookActionView hideLoadingView = getView();
                        if (hideLoadingView != null) {
                            hideLoadingView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        this.searchApi.cancelAll();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
