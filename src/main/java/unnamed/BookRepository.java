package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.ShelfBookData;
import com.dorvavik.reader.provider.model.bean.BookChapter;
import com.dorvavik.reader.provider.model.bean.BookCollBean;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unchecked")
public final  class BookRepository {

    private static String TAG;
    public static final Companion Companion;
    private static final Lazy<BookRepository> lazyInstance;
    private static final boolean DEBUG;

    static {
        TAG = StringDecoder.decode("");
        Companion = new Companion();
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.instance);
        TAG = StringDecoder.decode("");
        DEBUG = BuildConfig.DEBUG;
    }

    private BookRepository() {}

    public interface ChapterCallback {
        void onSuccess(List<? extends BookChapter> chapters);
        void onEmpty();
    }

    public interface BookCallback {
        void onSuccess();
        void onError(Throwable e);
    }

    public static final class ShelfAddCallback implements BookRepository.BookCallback {
        final BookRepository.BookCallback callback;
        final BookCollBean bean;
        final int categoryId;

        @Override
        public void onSuccess() {
            BookRepository.BookCallback callBack = callback;
            if (callBack != null) {
                callBack.onSuccess();
            }
            RxBus.getInstance().post(new RefreshEvent());
            ShelfBookData[] books = new ShelfBookData[1];
            books[0] = new ShelfBookData(bean.getBookId(),
                    categoryId == -1 ? null : String.valueOf(categoryId),
                    StringDecoder.decode("Sw=="));
            BookShelfSync.instance.uploadShelf(CollectionsKt.arrayListOf(books));
        }

        @Override
        public void onError(Throwable e) {
            BookRepository.BookCallback callBack = callback;
            if (callBack != null) {
                callBack.onError(e);
            }
        }

        ShelfAddCallback(BookRepository.BookCallback callback,
                BookCollBean bean,
                int categoryId) {
            this.callback = callback;
            this.bean = bean;
            this.categoryId = categoryId;
        }
    }

    /**
     * 获取书籍信息
     *
     * @param bookId 书籍ID
     * @return 书籍
     */
    public final BookCollBean getBookColl(String bookId) {
        BookCollBean bookColl = RealmProvider.getRealm().where(BookCollBean.class)
                .equalTo(StringDecoder.decode(""), bookId).findFirst();
        BookCollBean result = bookColl != null ? RealmProvider.getRealm().copyFromRealm(bookColl) : null;
        RealmProvider.getRealm().close();
        return result;
    }

    /**
     * 获取所有书籍信息
     *
     * @return 所有书籍
     */
    public final List<BookCollBean> getBookColls() {
        final RealmResults<BookCollBean> bookColls = RealmProvider.getRealm().where(BookCollBean.class)
                .sort(StringDecoder.decode(""), Sort.DESCENDING).findAll();
        final List<BookCollBean> result = RealmProvider.getRealm().copyFromRealm(bookColls);
        RealmProvider.getRealm().close();
        return result;
    }

    /**
     * 保存书籍信息
     *
     * @param bookColl 数据
     * @param callback 回调函数
     */
    public final void insertBookColl(BookCollBean bookColl, BookRepository.BookCallback callback) {
        RealmProvider.getRealm().executeTransactionAsync(new BookRepository.InsertBookTransaction(bookColl),
                new BookRepository.InsertBookSuccess(callback),
                new BookRepository.InsertBookError(callback));
    }

    /**
     * 写入文件
     *
     * @param folderName 目录名
     * @param fileName 文件名
     * @param content 内容
     */
    public final void writeFile(String folderName, String fileName, String content) {
        File file = CacheFiles.getCacheFile(folderName, fileName);
        Writer writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.instance.closeQuietly(writer);
        }
    }

    /**
     * 删除书籍信息
     *
     * @param bookColl 数据
     * @param callback 回调函数
     */
    public final void deleteBookColl(BookCollBean bookColl, BookRepository.BookCallback callback) {
        RealmProvider.getRealm().executeTransactionAsync(new BookRepository.DeleteBookTransaction(bookColl),
                new BookRepository.DeleteBookSuccess(callback),
                new BookRepository.DeleteBookError(callback));
    }

    /**
     * 删除书籍信息
     *
     * @param bookIds 数据
     * @param callback 回调函数
     */
    public final void deleteBooks(List<String> bookIds,
            BookRepository.BookCallback callback) {
        RealmProvider.getRealm().executeTransactionAsync(new BookRepository.DeleteBooksTransaction(bookIds),
                new BookRepository.DeleteBooksSuccess(callback, bookIds),
                new BookRepository.DeleteBooksError(callback));
        deleteReadRecords(bookIds);
        deleteChapters(bookIds);
    }

    /**
     * 获取阅读记录
     *
     * @param bookId 书籍ID
     */
    public final BookInfo getBookRecord(String bookId) {
        BookInfo bookInfo = RealmProvider.getRealm().where(BookInfo.class)
                .equalTo(StringDecoder.decode(""), bookId).findFirst();
        BookInfo result = bookInfo != null ? RealmProvider.getRealm().copyFromRealm(bookInfo) : null;
        RealmProvider.getRealm().close();
        return result;
    }

    /**
     * 获取所有阅读记录
     */
    public final List<BookInfo> getBookRecords() {
        final RealmResults<BookInfo> bookColls = RealmProvider.getRealm().where(BookInfo.class)
                .findAll().sort(StringDecoder.decode(""), Sort.DESCENDING);
        final List<BookInfo> result = RealmProvider.getRealm().copyFromRealm(bookColls);
        final Iterator<BookInfo> iterator = result.iterator();

        while (iterator.hasNext()) {
            BookInfo bookInfo = iterator.next();
            BookCollBean bean = RealmProvider.getRealm().where(BookCollBean.class)
                    .equalTo(StringDecoder.decode(""), bookInfo.getBookId()).findFirst();
            if (bean != null) {
                bookInfo.setFinished(true);
            }

            if (BuildConfig.DEBUG) {
                Log.d(TAG,
                    StringDecoder.decode("") + bookInfo.getBookId() + StringDecoder.decode(
                            "") + bookInfo.isFinished());
            }
        }

        RealmProvider.getRealm().close();
        return result;
    }

    /**
     * 保存阅读记录
     *
     * @param info 记录
     * @param callback 回调函数
     */
    public final void saveBookRecord(BookInfo info, BookRepository.BookCallback callback) {
        RealmProvider.getRealm().executeTransactionAsync(new BookRepository.SaveBookRecordTransaction(info),
                new BookRepository.SaveBookRecordSuccess(callback),
                new BookRepository.SaveBookRecordError(callback));
    }

    /**
     * 删除阅读记录
     *
     * @param bookId 书籍ID
     * @param callback 回调函数
     */
    public final void deleteBookRecord(String bookId, BookRepository.BookCallback callback) {
        RealmProvider.getRealm().executeTransactionAsync(new BookRepository.DeleteBookRecordTransaction(bookId),
                new BookRepository.DeleteBookRecordSuccess(callback),
                new BookRepository.DeleteBookRecordError(callback));
    }

    /**
     * 删除阅读记录
     *
     * @param bookIds 书籍ID
     */
    public final void deleteBookRecords(List<String> bookIds, BookRepository.BookCallback callback) {
        RealmProvider.getRealm().executeTransactionAsync(new BookRepository.DeleteBookRecordsTransaction(bookIds),
                new BookRepository.DeleteBookRecordsSuccess(callback),
                new BookRepository.DeleteBookRecordsError(callback));
    }

    /**
     * 添加到书架！
     *
     * @param book 书籍信息
     */
    public final void addToShelf(BookCollBean book, BookRepository.BookCallback callback, int categoryId) {
        if (book.getBookChapters() != null) {
            saveChapters(book.getBookId(), book.getBookChapters());
        }

        BookRepository.BookCallback addCallback = new BookRepository.ShelfAddCallback(callback, book, categoryId);
        insertBookColl(book, addCallback);
    }

    /**
     * 保存章节目录。
     *
     * @param bookId 书籍ID
     * @param chapters 章节
     */
    public final void saveChapters(String bookId,
            List<? extends BookChapter> chapters) {
        if (bookId != null) {
            RealmProvider.getRealm().executeTransactionAsync(new SaveChaptersTransaction(chapters, bookId),
                    CloseChapterRealmOnSuccess.instance,
                    CloseChapterRealmOnError.instance);
        }
    }

    /**
     * 获取章节目录。
     * @param bookId 书籍ID
     * @param callback 章节回调！
     */
    public final void getChapters(final String bookId,
            final BookRepository.ChapterCallback callback) {
        final RealmResults<BookChapter> results = RealmProvider.getRealm().where(BookChapter.class)
                .equalTo(StringDecoder.decode(""), bookId).findAllAsync();
        results.addChangeListener(new BookRepository.ChapterQueryCallback<>(results, callback));
    }

    /**
     * 删除章节
     *
     * @param bookIds 书籍ID
     */
    private final void deleteChapters(List<String> bookIds) {
        RealmProvider.getRealm().executeTransactionAsync(new DeleteChaptersTransaction(bookIds),
                                CloseDeleteChaptersOnSuccess.instance,
                                CloseDeleteChaptersOnError.instance);
    }

    /**
     * 记录阅读等级
     */
    public final void saveLevelRecord(LevelRecord levelRecord) {
        RealmProvider.getRealm().executeTransactionAsync(new CopyRecordTransaction(levelRecord),
                CloseRealmOnSuccess.instance,
                CloseRealmOnError.instance);
    }

    /**
     * 是否存在对应阅读等级记录
     */
    public final boolean hasLevelRecord(String bookId, int level) {
        LevelRecord last = RealmProvider.getRealm().where(LevelRecord.class)
                .equalTo(StringDecoder.decode(""), bookId)
                .equalTo(StringDecoder.decode(""), Integer.valueOf(level)).findFirst();
        RealmProvider.getRealm().close();
        return last != null;
    }

    /**
     * 处于当前等级段
     *
     * @return 返回处于100的等级段
     */
    public final boolean needsLevelUpdate(String bookId, int level) {
        final RealmResults<LevelRecord> result = RealmProvider.getRealm().where(LevelRecord.class)
                .equalTo(StringDecoder.decode(""), bookId)
                .findAll();
        final List<LevelRecord> records = result;
        LevelRecord lastRecord = CollectionsKt.lastOrNull(records);
        if (DEBUG) {
            Log.d(TAG,
                    StringDecoder.decode("") + bookId);
            Log.d(TAG,
                StringDecoder.decode("") + (lastRecord != null ? Integer.valueOf(lastRecord.getLevel()) : null));
        }

        final Boolean empty = lastRecord != null ? Math.abs(level - lastRecord.getLevel()) < 100 : null;

        RealmProvider.getRealm().close();
        if (Boolean.FALSE.equals(empty)) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        } else {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return true;
        }
    }

    /**
     * 删除阅读等级记录
     */
    private final void deleteReadRecords(List<String> bookIds) {
        RealmProvider.getRealm().executeTransactionAsync(new DeleteReadRecordsTransaction(bookIds),
                CloseDeleteRecordsOnSuccess.instance,
                CloseDeleteRecordsOnError.instance);
    }

    static final class InsertBookTransaction implements Realm.Transaction {
        final BookCollBean bean;

        @Override
        public final void execute(Realm realm) {
            realm.copyToRealmOrUpdate((RealmModel) this.bean, new ImportFlag[]{ImportFlag.CHECK_SAME_VALUES_BEFORE_SET});
        }

        InsertBookTransaction(BookCollBean bean) {
            this.bean = bean;
        }
    }

    static final class InsertBookSuccess implements Realm.Transaction.OnSuccess {
        final BookCallback callback;

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }
        }

        InsertBookSuccess(BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class InsertBookError implements Realm.Transaction.OnError {
        final BookCallback callback;

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onError(e);
            }

        }

        InsertBookError(BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class DeleteBookTransaction implements Realm.Transaction {
        final BookCollBean bean;

        @Override
        public final void execute(Realm realm) {
            final RealmResults<BookCollBean> result = realm.where(BookCollBean.class)
                    .equalTo(StringDecoder.decode(""), this.bean.getBookId()).findAll();
            if (result != null) {
                result.deleteAllFromRealm();
            }

        }

        DeleteBookTransaction(BookCollBean bean) {
            this.bean = bean;
        }
    }

    static final class DeleteBookSuccess implements Realm.Transaction.OnSuccess {
        final BookCallback callback;

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
            BookCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }

        }

        DeleteBookSuccess(BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class DeleteBookError implements Realm.Transaction.OnError {
        final BookRepository.BookCallback callback;

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onError(e);
            }

        }

        DeleteBookError(BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class DeleteBooksTransaction implements Realm.Transaction {
        final List<String> bookIds;

        @Override
        public final void execute(Realm realm) {
            String[] ids = this.bookIds.toArray(new String[0]);
            realm.where(BookCollBean.class)
                    .in(StringDecoder.decode(""), ids)
                    .findAll().deleteAllFromRealm();
        }

        DeleteBooksTransaction(List<String> bookIds) {
            this.bookIds = bookIds;
        }
    }

    static final class DeleteBooksSuccess implements Realm.Transaction.OnSuccess {
        final BookRepository.BookCallback callback;
        final List<String> bookIds;

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }

            ArrayList<ShelfBookData> data = new ArrayList<>();
            Iterator<String> iterator = this.bookIds.iterator();
            while (iterator.hasNext()) {
                String bookId = iterator.next();
                data.add(new ShelfBookData(bookId, null, StringDecoder.decode("Sg==")));
            }

            BookShelfSync.instance.uploadShelf(data);
        }

        DeleteBooksSuccess(BookCallback callback, List<String> bookIds) {
            this.callback = callback;
            this.bookIds = bookIds;
        }
    }

    static final class DeleteBooksError implements Realm.Transaction.OnError {
        final BookRepository.BookCallback callback;

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onError(e);
            }

        }

        DeleteBooksError(BookRepository.BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class DeleteBookRecordTransaction implements Realm.Transaction {
        final String bookId;

        @Override
        public final void execute(Realm realm) {
            BookInfo find = realm.where(BookInfo.class)
                    .equalTo(StringDecoder.decode(""), this.bookId).findFirst();
            if (find != null) {
                find.deleteFromRealm();
            }
        }

        DeleteBookRecordTransaction(String bookId) {
            this.bookId = bookId;
        }
    }

    static final class DeleteBookRecordSuccess implements Realm.Transaction.OnSuccess {
        final BookRepository.BookCallback callback;

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }

        }

        DeleteBookRecordSuccess(BookRepository.BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class DeleteBookRecordError implements Realm.Transaction.OnError {
        final BookRepository.BookCallback callback;

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onError(e);
            }

        }

        DeleteBookRecordError(BookRepository.BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class DeleteBookRecordsTransaction implements Realm.Transaction {
        final List<String> bookIds;

        @Override
        public final void execute(Realm realm) {
            String[] ids = this.bookIds.toArray(new String[0]);
            realm.where(BookInfo.class)
                    .in(StringDecoder.decode(""), ids)
                    .findAll().deleteAllFromRealm();
        }

        DeleteBookRecordsTransaction(List<String> bookIds) {
            this.bookIds = bookIds;
        }
    }

    static final class DeleteBookRecordsSuccess implements Realm.Transaction.OnSuccess {
        final BookRepository.BookCallback callback;

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }

        }

        DeleteBookRecordsSuccess(BookRepository.BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class DeleteBookRecordsError implements Realm.Transaction.OnError {
        final BookRepository.BookCallback callback;

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onError(e);
            }

        }

        DeleteBookRecordsError(BookRepository.BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class SaveBookRecordTransaction implements Realm.Transaction {
        final BookInfo info;

        @Override
        public final void execute(Realm realm) {
            realm.copyToRealmOrUpdate((RealmModel) this.info, new ImportFlag[]{ImportFlag.CHECK_SAME_VALUES_BEFORE_SET});
        }

        SaveBookRecordTransaction(BookInfo info) {
            this.info = info;
        }
    }

    static final class SaveBookRecordSuccess implements Realm.Transaction.OnSuccess {
        final BookRepository.BookCallback callback;

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }

        }

        SaveBookRecordSuccess(BookRepository.BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class SaveBookRecordError implements Realm.Transaction.OnError {
        final BookRepository.BookCallback callback;

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
            BookRepository.BookCallback callback = this.callback;
            if (callback != null) {
                callback.onError(e);
            }

        }

        SaveBookRecordError(BookRepository.BookCallback callback) {
            this.callback = callback;
        }
    }

    static final class SaveChaptersTransaction implements Realm.Transaction {
        final List<? extends BookChapter> chapters;
        final String bookId;

        @Override
        public final void execute(Realm realm) {
            List<? extends BookChapter> chapters = this.chapters;
            if (chapters != null) {
                int size = chapters.size();
                for (int i = 0; i < size; ++i) {
                    BookChapter chapter = chapters.get(i);
                    chapter.setHasCode(bookId + chapter.getChapterId());
                    chapter.setBookId(bookId);
                }

                realm.copyToRealmOrUpdate(chapters, new ImportFlag[]{ImportFlag.CHECK_SAME_VALUES_BEFORE_SET});
            }
        }

        SaveChaptersTransaction(List<? extends BookChapter> chapters, String bookId) {
            this.chapters = chapters;
            this.bookId = bookId;
        }
    }

    static final class CloseChapterRealmOnSuccess implements Realm.Transaction.OnSuccess {
        public static final CloseChapterRealmOnSuccess instance = new CloseChapterRealmOnSuccess();

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
        }
    }

    static final class CloseChapterRealmOnError implements Realm.Transaction.OnError {
        public static final CloseChapterRealmOnError instance = new CloseChapterRealmOnError();

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
        }
    }

    static final class DeleteChaptersTransaction implements Realm.Transaction {
        final List<String> bookIds;

        @Override
        public final void execute(Realm realm) {
            String[] ids = this.bookIds.toArray(new String[0]);
            RealmResults<BookChapter> results = RealmProvider.getRealm().where(BookChapter.class)
                    .in(StringDecoder.decode(""), ids).findAll();
            if (BookRepository.Companion.isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + results.size());
            }
            results.deleteAllFromRealm();
        }

        DeleteChaptersTransaction(List<String> bookIds) {
            this.bookIds = bookIds;
        }
    }

    static final class CloseDeleteChaptersOnSuccess implements Realm.Transaction.OnSuccess {
        public static final CloseDeleteChaptersOnSuccess instance = new CloseDeleteChaptersOnSuccess();

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
        }
    }

    static final class CloseDeleteChaptersOnError implements Realm.Transaction.OnError {
        public static final CloseDeleteChaptersOnError instance = new CloseDeleteChaptersOnError();

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
        }
    }

    static final class CopyRecordTransaction implements Realm.Transaction {
        final LevelRecord record;

        @Override
        public final void execute(Realm realm) {
            realm.copyToRealmOrUpdate((RealmModel) this.record, new ImportFlag[]{ImportFlag.CHECK_SAME_VALUES_BEFORE_SET});
        }

        CopyRecordTransaction(LevelRecord record) {
            this.record = record;
        }
    }

    static final class CloseRealmOnSuccess implements Realm.Transaction.OnSuccess {
        public static final CloseRealmOnSuccess instance = new CloseRealmOnSuccess();

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
        }
    }

    static final class CloseRealmOnError implements Realm.Transaction.OnError {
        public static final CloseRealmOnError instance = new CloseRealmOnError();

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
        }
    }

    static final class DeleteReadRecordsTransaction implements Realm.Transaction {
        final List<String> bookIds;

        @Override
        public final void execute(Realm realm) {
            String[] ids = this.bookIds.toArray(new String[0]);
            RealmResults<LevelRecord> results = RealmProvider.getRealm().where(LevelRecord.class)
                    .in(StringDecoder.decode(""), ids).findAll();
            if (BookRepository.Companion.isDebug()) {
                Log.d(TAG,
                        StringDecoder.decode("") + results.size());
            }
            results.deleteAllFromRealm();
        }

        DeleteReadRecordsTransaction(List<String> bookIds) {
            this.bookIds = bookIds;
        }
    }

    static final class CloseDeleteRecordsOnSuccess implements Realm.Transaction.OnSuccess {
        public static final CloseDeleteRecordsOnSuccess instance = new CloseDeleteRecordsOnSuccess();

        @Override
        public final void onSuccess() {
            RealmProvider.getRealm().close();
        }
    }

    static final class CloseDeleteRecordsOnError implements Realm.Transaction.OnError {
        public static final CloseDeleteRecordsOnError instance = new CloseDeleteRecordsOnError();

        @Override
        public final void onError(Throwable e) {
            RealmProvider.getRealm().close();
        }
    }

    static final class ChapterQueryCallback<T> implements RealmChangeListener<RealmResults<BookChapter>> {
        final RealmResults<BookChapter> results;
        final ChapterCallback callback;

        @Override
        public final void onChange(RealmResults<BookChapter> chapters) {
            List<BookChapter> data = null;
            if (this.results != null) {
                data = RealmProvider.getRealm().copyFromRealm(this.results);
            }

            if (BookRepository.Companion.isDebug()) {
                Log.d(TAG, StringDecoder.decode("") + this.results.size());
                Log.d(TAG,
                    StringDecoder.decode("") + (data != null ? Integer.valueOf(data.size()) : null));
            }

            if (data == null) {
                callback.onEmpty();
            } else {
                callback.onSuccess(data);
            }

            this.results.removeChangeListener(this);
            RealmProvider.getRealm().close();
        }

        ChapterQueryCallback(RealmResults<BookChapter> results, ChapterCallback callback) {
            this.results = results;
            this.callback = callback;
        }
    }

    static final class InstanceFactory extends Lambda<BookRepository> implements Function0<BookRepository> {
        public static final InstanceFactory instance = new InstanceFactory();

        public final BookRepository create() {
            return new BookRepository();
        }

        @Override
        public BookRepository invoke() {
            return this.create();
        }

        InstanceFactory() {
            super(0);
        }
    }

    public static final class Companion {

        private Companion() {}

        public final boolean isDebug() {
            return DEBUG;
        }

        public final BookRepository getInstance() {
            return lazyInstance.getValue();
        }
    }

    public static final BookRepository getInstance() {
        return BookRepository.Companion.getInstance();
    }
}
