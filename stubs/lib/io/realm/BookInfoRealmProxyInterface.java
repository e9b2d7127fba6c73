/* Stand-in for io.realm.BookInfoRealmProxyInterface (made by Realm's build plugin): the accessors of unnamed.BookInfo. */
package io.realm;

public interface BookInfoRealmProxyInterface {
    void realmSet$updateTime(long updateTime);

    void realmSet$wordCount(int wordCount);

    void realmSet$chapterCount(int chapterCount);

    void realmSet$status(int status);

    void realmSet$bookId(String bookId);

    void realmSet$title(String title);

    void realmSet$author(String author);

    String realmGet$bookId();

    void realmSet$cover(String cover);

    String realmGet$title();

    void realmSet$intro(String intro);

    String realmGet$author();

    void realmSet$category(String category);

    String realmGet$cover();

    String realmGet$intro();

    String realmGet$category();

    int realmGet$wordCount();

    int realmGet$chapterCount();

    long realmGet$updateTime();

    int realmGet$status();

    boolean realmGet$finished();

    void realmSet$finished(boolean finished);
}
