/*
 * Contract for chapter downloads. The presenter loads chapters, downloads a list or a single
 * chapter by position, and cancels one. The view reports loading, percentages and progress,
 * messages, errors, the chapter list, emptiness, completion and failure.
 */
package unnamed;

import java.util.List;

public interface ChapterDownloadContract {


    interface ChapterDownloadPresenter extends FloatingView.Presenter<ChapterDownloadView> {
        void loadChapters();


        void downloadChapters(List<BookInfo> data);

        void downloadChapter(BookInfo chapter, int position);

        void cancelDownload(BookInfo chapter, int position);
    }

    interface ChapterDownloadView extends FloatingView.View2 {
        void showLoading();

        void showProgress(int percentage);

        void showMessage(String msg);

        void showError(Throwable error);

        void showChapters(List<? extends BookInfo> data);

        void updateProgress(int progress);

        void hideLoading();

        void showEmpty();

        void onComplete();

        void showFailure();
    }


}
