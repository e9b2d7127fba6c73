/*
 * Fetches the list of boards for an id and shows it on the attached view. Every call resets the
 * view first, runs the request on the IO scheduler, handles the reply on the main thread and
 * registers the subscription through addDisposable. A success code with a non-empty list shows the
 * list and hides loading. An empty list or any other code shows state 0, and a thrown error is
 * mapped through NetworkErrorClassifier.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.data.resp.BoardListResp;

import java.util.List;

public final class BoardListPresenter extends BasePresenter<BoardListContract.View2> implements BoardListContract.Presenter {

    public static final String TAG =  StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    @Override
    public void loadBoardList(String id) {
        // The reset is unconditional, so every call clears the view before the response arrives,
        // reloads included.
        BoardListContract.View2 view = getView();
        if (view != null) {
            view.resetState();
        }
        Disposable disposable = BookApi.SHARED.getInstanceLazy().getBoardList(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleResponse((BaseResp<List<BoardListResp>>) o);
                    }

                    public final void handleResponse(BaseResp<List<BoardListResp>> resp) {
                        if (resp.getCode() == 1) {
                            // An empty list counts as no content: it falls through to
                            // showState(0), the same state used for a non-success code.
                            if (!resp.getData().isEmpty()) {
                                // Runs only in debug builds and logs the requested id and the
                                // number of boards returned.
                                if (BuildConfig.DEBUG) {
                                    Log.d(StringDecoder.decode(""),
                                            StringDecoder.decode("") + id + StringDecoder.decode("")
                                                    + resp.getData().size());
                                }
                                if (BoardListPresenter.this.getView() != null) {
                                    BoardListPresenter.this.getView().showBoardList(resp.getData());
                                }
                                // Both paths return here, so the showState(0) below is reached
                                // only when the data list is empty.
                                if (BoardListPresenter.this.getView() != null) {
                                    BoardListPresenter.this.getView().hideLoading();
                                    return;
                                }
                                return;
                            }
                            if (BoardListPresenter.this.getView() != null) {
                                BoardListPresenter.this.getView().showState(0);
                            }
                        } else {
                            if (BoardListPresenter.this.getView() != null) {
                                BoardListPresenter.this.getView().showState(0);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // There is no first-page flag here, so any thrown error becomes a
                        // classified state on the view whenever one is attached.
                        if (getView() != null) {
                            getView().showState(NetworkErrorClassifier.classifyNetworkError(e));
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Has no members. The marker constructor delegates to the private one so the static Companion
     * field can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
