package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.DesignBookReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.data.resp.BoardContentResp;

public final class DesignBookPresenter extends BasePresenter<DesignBookContract.View2> implements DesignBookContract.Presenter {

    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    @Override
    public void requestDesignList(String id,int page) {
        if (page == 1 && this.getView() != null) {
            this.getView().showLoading();
        }

        DesignBookReq request = new DesignBookReq(id, page, 0, 4, null);
        aid disposable = BookApi.SHARED.getInstanceLazy().getSelectedBoard(request)
                .b(alx.a()).a(aia.a())
                .a(new aiq<BaseResp<BoardContentResp>>() {
                    @Override
                    public final void a(BaseResp<BoardContentResp> resp) {
                        if (resp.getCode() == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showContent(resp.getData());
                            }

                            if (page == 1 && DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().hideLoading();
                            }
                        } else if (page == 1 && DesignBookPresenter.this.getView() != null) {
                            DesignBookPresenter.this.getView().showState(0);
                        }

                    }
                }, (aiq) (new aiq<Throwable>() {
                    @Override
                    public final void a(Throwable e) {
                        if (page == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showState(NetworkErrorClassifier.classifyNetworkError(e));
                            }
                        }
                    }
                }));
        this.addDisposable(disposable);
    }

    @Override
    public void requestDesignPage(String id, int page) {
        if (page == 1 && this.getView() != null) {
            this.getView().showLoading();
        }

        DesignBookReq request = new DesignBookReq(id, page, 0, 4, null);
        aid disposable = BookApi.SHARED.getInstanceLazy().getEndBoard(request)
                .b(alx.a()).a(aia.a())
                .a(new aiq<BaseResp<BoardContentResp>>() {
                    @Override
                    public final void a(BaseResp<BoardContentResp> resp) {
                        if (resp.getCode() == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showContent(resp.getData());
                            }

                            if (page == 1 && DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().hideLoading();
                            }
                        } else if (page == 1 && DesignBookPresenter.this.getView() != null) {
                            DesignBookPresenter.this.getView().showState(0);
                        }

                    }
                }, (aiq) (new aiq<Throwable>() {
                    @Override
                    public final void a(Throwable e) {
                        if (page == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showState(NetworkErrorClassifier.classifyNetworkError(e));
                            }
                        }
                    }
                }));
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
