/*
 * Presenter that loads the category listing for one name and shows it on the attached category
 * view. The request runs on an io thread and the result is handled on the main thread. Code 1
 * shows the categories and hides the state overlay, any other code shows the default state, and
 * errors show the state chosen by NetworkErrorClassifier.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BBookCategory;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public final class CategoryPresenter extends BasePresenter<BookCategoryContract.CategoryView> implements BookCategoryContract.CategoryPresenter {
    @Override
    public void loadCategories(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // The request body is built from the name alone by RequestParams.withName.
        RequestBody buildCategoryParams = RequestParams.withName(str);
        Disposable subscribe = BookApi.SHARED.getInstanceLazy().getCategory(buildCategoryParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BBookCategory>() {
            @Override
            public final void accept(BBookCategory bBookCategory) {
                // Each view call reads getView again and is skipped when it returns null, for
                // example after the view has gone.
                if (bBookCategory.getCode() == 1) {
                    BookCategoryContract.CategoryView view = CategoryPresenter.this.getView();
                    if (view != null) {
                        view.showCategories(bBookCategory.getData());
                    }
                    BookCategoryContract.CategoryView view2 = CategoryPresenter.this.getView();
                    if (view2 != null) {
                        view2.hideState();
                        return;
                    }
                    return;
                }
                BookCategoryContract.CategoryView view3 = CategoryPresenter.this.getView();
                if (view3 != null) {
                    FloatingView.View2.DefaultImpls.showStateDefault(view3, 0, 1, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                BookCategoryContract.CategoryView view = CategoryPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(th, StringDecoder.decode(""));
                    view.showState(NetworkErrorClassifier.classifyNetworkError(th));
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringDecoder.decode(""));
        // The subscription is handed to addDisposable, the same as the requests in the other
        // presenters.
        addDisposable(subscribe);
    }
}
