/*
 * Receives a book's chapter catalog from the repository and decides whether the reader can use it
 * directly or must ask the presenter to load chapters. The catalog is used only when its size
 * equals the chapter count on the page loader's book, it isn't empty, and the book's serial state
 * is 1; it is then stored on that book and the page loader refreshes chapters for bookId. Every
 * other path in onSuccess, and onEmpty, calls the presenter's loadChapters(bookId).
 */
package defPackage;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookChapter;
import com.dorvavik.reader.provider.model.bean.BookCollBean;

import java.util.List;

import unnamed.BookRepository;
import unnamed.BuildConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterLoadCallback implements BookRepository.ChapterCallback
   {


     ChapterLoadCallback(String bookId, ReadActivity activity) {
            this.bookId = bookId;
            this.activity = activity;
        }

        @Override
        public void onSuccess(List<? extends BookChapter> catalog) {
            Intrinsics.checkParameterIsNotNull(catalog, StringDecoder.decode(""));
            int catalogSize = catalog.size();
            PageLoader pageLoader = ReadActivity.getPageLoader(this.activity);
            Integer serialState = null;
            BookCollBean bookCollBean;
            Integer curCatalogSize;
            // The count is null when there is no page loader or no book on it, which sends control
            // to the reload branch.
            if (pageLoader != null && (bookCollBean = pageLoader.getBookCollBean()) != null) {
                curCatalogSize = bookCollBean.getChaptersCount();
            } else {
                curCatalogSize = null;
            }

            // With 120 chapters returned and 118 recorded, the sizes differ and chapters are
            // reloaded.
            if (curCatalogSize != null && catalogSize == curCatalogSize.intValue()) {
                if (!catalog.isEmpty()) {
                    BookCollBean book = ReadActivity.getBook(this.activity);
                    if (book != null) {
                        serialState = book.getSerialState();
                    }
                    if (serialState != null && serialState.intValue() == 1) {
                        PageLoader pageLoaderTmp = ReadActivity.getPageLoader(this.activity);
                        if (pageLoaderTmp != null) {
                            BookCollBean bookCollBeanTmp = pageLoaderTmp.getBookCollBean();
                            if (bookCollBeanTmp != null) {
                                // The catalog is stored on the book before refreshChapters is
                                // called.
                                bookCollBeanTmp.setBookChapters(catalog);
                            }
                        }

                        pageLoaderTmp = ReadActivity.getPageLoader(this.activity);
                        if (pageLoaderTmp != null) {
                            pageLoaderTmp.refreshChapters(this.bookId);
                        }

                        return;
                    }
                }

                if (BuildConfig.DEBUG) {
                    Log.d(ReadActivity.getTag(), StringDecoder.decode(""));
                }

                ReadActivity.getPresenter(this.activity).loadChapters(this.bookId);
            } else {
                if (BuildConfig.DEBUG) {
                    Log.d(ReadActivity.getTag(), StringDecoder.decode(""));
                }

                ReadActivity.getPresenter(this.activity).loadChapters(this.bookId);
            }

        }

        /**
         * An empty result also falls back to the presenter.
         */
        @Override
        public void onEmpty() {
            ReadActivity.getPresenter(this.activity).loadChapters(this.bookId);
        }

        /**
         * Both are fixed at construction; activity is used for every accessor lookup.
         */
        final String bookId;
        final ReadActivity activity;
    }
