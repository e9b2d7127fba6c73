/*
 * A bottom-sheet dialog that shows the book detail passed in its arguments, along with a grid of
 * similar books loaded by a presenter. Factory puts the detail into the arguments. onViewCreated
 * reads it back, wires up the click handlers, creates and attaches the presenter, shows the detail
 * and asks for the similar books. The presenter then calls back into the view methods below, and
 * onDestroyView detaches it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookDetail;

import java.util.List;

public final class BookDetailDialog extends BaseBottomDialogFragment implements BookDetailContract.BookDetailView {
    /**
     * A single shared factory; the private constructor keeps it the only instance.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Read from the arguments in onViewCreated and replaced by showBookDetail; while it is null,
     * the read and add-to-shelf buttons do nothing except, for read, close the dialog.
     */
    private BookDetail detail;
    private BookDetailContract.BookDetailPresenter presenter;
    private BookGridAdapter adapter;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_book_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments leave detail null, but the rest of the setup still runs and only the
        // loading step is skipped.
        this.detail = args != null ? (BookDetail) args.getParcelable(StringDecoder.decode("")) : null;
        this.adapter = new BookGridAdapter();
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Opens the tapped similar book with the stored access token, passes the book
                // along in a bundle, and then closes this dialog.
                BookData book = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode(""), book);
                Navigator.instance.startWithBundle(book.getBookId(), ReaderSettings2.INSTANCE.getAccessToken(), StringDecoder.decode(""), bundle);
                dismiss();
            }
        });
        RecyclerView similarBooks = (RecyclerView) getViewById(R.id.rv_similar_books);
        // Lays the similar books out in four columns per row.
        similarBooks.setLayoutManager(new GridLayoutManager(getContext(), 4));
        similarBooks.setAdapter(this.adapter);
        getViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getViewById(R.id.tv_read_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when there is no detail to open.
                if (detail != null) {
                    Navigator.instance.startReadingBook(true, detail.getBookReadInfo(), StringDecoder.decode(""));
                }
                dismiss();
            }
        });
        getViewById(R.id.tv_add_shelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the read button, adding to the shelf leaves the dialog open.
                if (detail != null) {
                    presenter.addToBookshelf(detail.getBookReadInfo());
                }
            }
        });
        // The add-to-shelf handler above reads presenter when it is clicked, so the presenter only
        // has to exist by that time.
        this.presenter = new BookDetailPresenter();
        this.presenter.attachView(this);
        if (this.detail != null) {
            // Shows the passed detail right away, then asks for similar books using this book's
            // id.
            showBookDetail(this.detail);
            this.presenter.loadBooks(ReaderSettings2.INSTANCE.getAccessToken(), this.detail.getBookId());
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where onViewCreated never ran and no presenter was
        // created.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showBookDetail(BookDetail data) {
        // Stores the data so the buttons act on the latest detail; getAuthor must return non-null,
        // or setting the author text throws.
        this.detail = data;
        ((TextView) getViewById(R.id.tv_book_title)).setText(data.getTitle());
        ((TextView) getViewById(R.id.tv_book_author)).setText(data.getAuthor().getAuthorName());
        ((TextView) getViewById(R.id.tv_book_intro)).setText(data.getBriefIntro());
        Glide.with(getContext()).load(data.getCover()).into((ImageView) getViewById(R.id.iv_book_cover));
    }

    @Override
    public void showBooks(List<BookData> data) {
        // Makes the list visible again, because showEmpty hides it.
        getViewById(R.id.rv_similar_books).setVisibility(View.VISIBLE);
        this.adapter.replaceItems(data);
    }

    @Override
    public void showLoading() {
        getViewById(R.id.pb_detail_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        getViewById(R.id.pb_detail_loading).setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingState() {
        // Also disables add-to-shelf, and nothing in this class enables it again.
        getViewById(R.id.pb_detail_loading).setVisibility(View.GONE);
        getViewById(R.id.tv_add_shelf).setEnabled(false);
    }

    @Override
    public void showEmpty() {
        getViewById(R.id.pb_detail_loading).setVisibility(View.GONE);
        getViewById(R.id.rv_similar_books).setVisibility(View.GONE);
    }

    @Override
    public void showState(int state) {
        // Only hides the spinner; the state code is not shown to the user.
        getViewById(R.id.pb_detail_loading).setVisibility(View.GONE);
    }

    @Override
    public void hideState() {
        getViewById(R.id.pb_detail_loading).setVisibility(View.GONE);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Puts the detail under the same key that onViewCreated reads; a dialog created any other
         * way starts with no detail.
         */
        public final BookDetailDialog create(BookDetail detail) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(""), detail);
            BookDetailDialog dialog = new BookDetailDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
