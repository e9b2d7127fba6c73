/*
 * Serializable record of one chapter: its ids, book and chapter names, a position and a size. Its
 * fields are package-private, so ChapterPageLoader fills them directly instead of going through
 * setters.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;

import java.io.Serializable;

public class ChapterItem implements Serializable {
    // Chapter ID
    String chapterId;
    // Book ID
    String bookId;
    // Book name
    String bookName;
    // Chapter name
    String title;
    /**
     * ChapterPageLoader.buildChapters never sets position or size, so items it builds keep 0 for
     * both.
     */
    long position;
    long size;

    public String getChapterId() {
        return chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Joins each field to a decoded label. The string fields are each followed by a single
        // apostrophe, and a closing brace ends the result.
        return StringDecoder.decode("") + bookId + '\'' +
                StringDecoder.decode("") + bookName + '\'' +
                StringDecoder.decode("") + chapterId + '\'' +
                StringDecoder.decode("") + title + '\'' +
                StringDecoder.decode("") + position +
                StringDecoder.decode("") + size + '}';
    }
}
