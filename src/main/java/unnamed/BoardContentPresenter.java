package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.BoardContentReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.data.resp.BoardContentResp;

public final class BoardContentPresenter extends BasePresenter<BoardContentContract.View2> implements BoardContentContract.Presenter {

    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion((aog)null);

    @Override
    public void loadContent(String id, String mId, int bookId) {
        if (bookId == 0) {
            BoardContentContract.View2 view = this.getView();
            if (view != null) {
                view.resetState();
            }
        }

        BoardContentReq request = new BoardContentReq(mId, id, bookId, 0, 8, null);
        aid disposable = BookApi.SHARED.getInstanceLazy().getBoardContent(request)
                .b(alx.a()).a(aia.a())
                .a(new aiq<BaseResp<BoardContentResp>>() {
                    @Override
                    public final void a(BaseResp<BoardContentResp> resp) {
                        if (resp.getCode() == 1) {
                            BoardContentContract.View2 view = BoardContentPresenter.this.getView();
                            if (view != null) {
                                view.showContent(resp.getData());
                            }

                            if (bookId == 0) {
                                view = BoardContentPresenter.this.getView();
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }
                        } else if (bookId == 0) {
                            BoardContentContract.View2 view = BoardContentPresenter.this.getView();
                            if (view != null) {
                                view.showState(0);
                            }
                        }

                    }
                }, (aiq) new aiq<Throwable>() {
                     @Override
                     public final void a(Throwable throwable) {
                        if (bookId == 0) {
                            BoardContentContract.View2 view = BoardContentPresenter.this.getView();
                            if (view != null) {
                                 view.showState(NetworkErrorClassifier.classifyNetworkError(throwable));
                                }
                        }
                     }
                });
        this.addDisposable(disposable);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(aog marker) {
            this();
        }
    }
}
