package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.zhufeng.reader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BookInfo;
import unnamed.BookRepository;

/** Job 25: the reading history, opened from the Mine tab's "Reading history" row. */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryActivityTest {
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    /** A reading record as the reader's PageLoader writes it when the reader pauses. */
    private static void read(String bookId, String title) {
        BookCollBean onShelf = BookRepository.Companion.getInstance().getBookColl(bookId);
        if (onShelf != null) {
            BookRepository.Companion.getInstance().deleteBookColl(onShelf, null);
        }
        BookInfo record = new BookInfo();
        record.setBookId(bookId);
        record.setTitle(title);
        record.setCover("covers/" + bookId + ".jpg");
        record.setCategory("Adventure");
        record.setChapterCount(1);
        record.setStatus(50);
        record.setUpdateTime(System.currentTimeMillis());
        BookRepository.Companion.getInstance().saveBookRecord(record, null);
    }

    @Test
    public void listsNewestFirstAddsToShelfDeletesOneAndClearsAll() {
        read("b10", "The Silk Merchant's Daughter");
        read("b12", "The Last Train Out");
        MainTabActivity home = FromStart.home();
        ((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        ReadHistoryActivity history = RouteFromStart.open(home.findViewById(R.id.ll_my_history), ReadHistoryActivity.class);
        FromStart.settle(300);
        RecyclerView rows = history.findViewById(R.id.mRvReadHistory);
        int count = rows.getAdapter().getItemCount();
        assertTrue(RouteFromStart.texts(rows.getChildAt(0)).contains("[The Last Train Out]"));
        assertTrue(RouteFromStart.texts(rows.getChildAt(1)).contains("[The Silk Merchant's Daughter]"));

        // add to shelf: the catalog from /novel/catalog, then the row offers "Read", which opens the reader
        assertFalse(rows.getChildAt(0).findViewById(R.id.nl).isShown());
        assertEquals("Add to shelf", ((TextView) rows.getChildAt(0).findViewById(R.id.mo)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.mo).performClick();
        FromStart.settle(1500);
        assertEquals("covers/b12.jpg", BookRepository.Companion.getInstance().getBookColl("b12").getCover());
        View read = rows.getChildAt(0).findViewById(R.id.nl);
        assertTrue(read.isShown());
        assertFalse(rows.getChildAt(0).findViewById(R.id.mo).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        read.performClick();
        assertEquals(ReadActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // a long press asks, then deletes that record
        rows.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FromStart.settle(300);
        assertEquals(count - 1, rows.getAdapter().getItemCount());
        assertTrue(BookRepository.Companion.getInstance().getBookRecord("b10") == null);

        // clear asks in its own dialog, then the empty view shows
        history.findViewById(R.id.mTvClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mt).performClick();
        FromStart.settle(300);
        assertTrue(BookRepository.Companion.getInstance().getBookRecords().isEmpty());
        assertFalse(history.findViewById(R.id.mTvClear).isShown());
        assertTrue(RouteFromStart.texts(history.getWindow().getDecorView()).contains(history.getString(R.string.tips_exception_data_null)));
    }
}
