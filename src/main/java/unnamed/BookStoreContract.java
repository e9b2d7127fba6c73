/*
 * Declares the book store view and presenter. The presenter fetches the store, handles a card
 * click with a column id and refreshes cards. The view shows store data, a single card at an
 * index, and card title and count, and can reset its state.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookStoreData;
import com.dorvavik.reader.provider.model.bean.CardData;

public interface BookStoreContract {

    interface View2 extends FloatingView.View2 {

        void showBookStore(BookStoreData data);

        void showCard(CardData recommendCard, int index);

        void resetState();

        void showCards(String title, int count);

        void showCardCount(int size);

        void showCardTitle(String title);
    }

    interface Presenter extends FloatingView.Presenter<View2> {

        void fetchBookStore();

        void onCardClick(CardData card, int columnId);

        void refreshCards();
    }
}
