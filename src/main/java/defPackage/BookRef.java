/*
 * Pairs a fixed int index with a BookData that is set later. getBook returns null until setBook is
 * called.
 */
package defPackage;

import com.dorvavik.reader.provider.model.bean.BookData;

public final class BookRef {
    private final int index;
    private BookData book;

    public BookRef(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final BookData getBook() {
        return this.book;
    }

    public final void setBook(BookData book) {
        this.book = book;
    }
}
