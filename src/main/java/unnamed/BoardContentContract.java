package unnamed;

import com.dorvavik.reader.provider.data.resp.BoardContentResp;

public interface BoardContentContract {

    interface View2 extends FloatingView.View2 {

        void showContent(BoardContentResp boardContent);

        void hideLoading();

        void resetState();
    }

    interface Presenter extends FloatingView.Presenter<View2> {

        void loadContent(String boardId, String bookId, int columnId);
    }
}
