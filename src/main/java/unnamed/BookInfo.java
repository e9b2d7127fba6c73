package unnamed;

import io.realm.BookInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import org.jetbrains.annotations.NotNull;

public class BookInfo extends RealmObject implements BookInfoRealmProxyInterface {
    @io.realm.annotations.PrimaryKey
    private String bookId;
    
    @NotNull
    private String title;
    
    @NotNull
    private String author;
    
    @NotNull
    private String cover;
    
    @NotNull
    private String intro;
    
    @NotNull
    private String category;
    
    private int wordCount;
    private int chapterCount;
    private long updateTime;
    private int status;
    private boolean finished;


    
    @NotNull
    public final String getBookId() {
        return this.realmGet$bookId();
    }
    
    public final void setBookId(@NotNull String bookId) {
        this.realmSet$bookId(bookId);
    }
    
    @NotNull
    public final String getTitle() {
        return this.realmGet$title();
    }
    
    public final void setTitle(@NotNull String title) {
        this.realmSet$title(title);
    }
    
    @NotNull
    public final String getAuthor() {
        return this.realmGet$author();
    }
    
    public final void setAuthor(@NotNull String author) {
        this.realmSet$author(author);
    }
    
    public final void setCover(@NotNull String cover) {
        this.realmSet$cover(cover);
    }

    public final void setIntro(@NotNull String intro) {
        this.realmSet$intro(intro);
    }

    @NotNull
    public final String getCategory() {
        return this.realmGet$category();
    }
    
    public final void setCategory(@NotNull String category) {
        this.realmSet$category(category);
    }

    public final int getWordCount() {
        return this.realmGet$wordCount();
    }
    
    public final void setWordCount(int wordCount) {
        this.realmSet$wordCount(wordCount);
    }

    public final int getChapterCount() {
        return this.realmGet$chapterCount();
    }
    
    public final void setChapterCount(int chapterCount) {
        this.realmSet$chapterCount(chapterCount);
    }

    public final long getUpdateTime() {
        return this.realmGet$updateTime();
    }
    
    public final void setUpdateTime(long updateTime) {
        this.realmSet$updateTime(updateTime);
    }

    public final int getStatus() {
        return this.realmGet$status();
    }
    
    public final void setStatus(int status) {
        this.realmSet$status(status);
    }

    public final boolean isFinished() {
        return this.realmGet$finished();
    }
    
    public final void setFinished(boolean finished) {
        this.realmSet$finished(finished);
    }
    
    public BookInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        this.realmSet$bookId("");
        this.realmSet$title("");
        this.realmSet$author("");
        this.realmSet$cover("");
        this.realmSet$intro("");
        this.realmSet$category("");
    }

    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void realmSet$wordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void realmSet$chapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public void realmSet$finished(boolean finished) {
        this.finished = finished;
    }

    public void realmSet$bookId(String bookId) {
        this.bookId = bookId;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$author(String author) {
        this.author = author;
    }

    public String realmGet$bookId() {
        return this.bookId;
    }

    public void realmSet$cover(String cover) {
        this.cover = cover;
    }

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$intro(String intro) {
        this.intro = intro;
    }

    public String realmGet$author() {
        return this.author;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public String realmGet$cover() {
        return this.cover;
    }

    public String realmGet$intro() {
        return this.intro;
    }

    public String realmGet$category() {
        return this.category;
    }

    public int realmGet$wordCount() {
        return this.wordCount;
    }

    public int realmGet$chapterCount() {
        return this.chapterCount;
    }

    public long realmGet$updateTime() {
        return this.updateTime;
    }

    public int realmGet$status() {
        return this.status;
    }

    public boolean realmGet$finished() {
        return this.finished;
    }
}
