/*
 * Declares the view and presenter pair for listing boards under an id: the presenter loads, and
 * the view shows the list, hides loading or resets.
 */
package unnamed;

import com.dorvavik.reader.provider.data.resp.BoardListResp;

import java.util.List;

public interface BoardListContract {

    interface View2 extends FloatingView.View2 {

        void showBoardList(List<BoardListResp> boardList);

        void hideLoading();

        void resetState();
    }

    interface Presenter extends FloatingView.Presenter<View2> {

        void loadBoardList(String id);
    }
}
