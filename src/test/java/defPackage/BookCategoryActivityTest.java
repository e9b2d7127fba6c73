package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.provider.model.bean.BookCategory;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.zhufeng.reader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BookHeaderAdapter;
import unnamed.OnScreen;

/** Job 8: a category's book list from /novel/list, with its filters, its paging on scroll and its books. */
@RunWith(RobolectricTestRunner.class)
public class BookCategoryActivityTest {
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    private static MainTabActivity categoryTab() {
        MainTabActivity home = FromStart.home();
        ((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        FromStart.settle(1500);
        return home;
    }

    /** The titles of the books the list holds, below its filter header. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (BookData book : ((BookHeaderAdapter) list.getAdapter()).getItems()) {
            if (book.getBookId() != null) {
                titles.add(book.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void filtersQueryTheServerTheListPagesOnScrollAndABookOpensTheReader() {
        MainTabActivity home = categoryTab();
        OnScreen.click(home.findViewById(R.id.recycler_view_gender), "Fantasy");
        BookCategoryActivity category = FromStart.follow(home, BookCategoryActivity.class);
        FromStart.settle(1500);
        RecyclerView list = category.findViewById(R.id.rv_category_list);
        // the server pages by ten, most read first; a page is longer than the screen
        List<String> firstPage = titles(list);
        assertEquals(10, firstPage.size());
        assertEquals(Arrays.asList("The Ember Road", "Lanterns Under Harbor Street", "Salt and Iron Crown"), firstPage.subList(0, 3));
        assertNotNull(OnScreen.find(list, "The Ember Road"));
        assertNull(OnScreen.find(list, firstPage.get(9)));

        // a scroll to the end asks for page 2
        list.scrollBy(0, 10000);
        FromStart.settle(1500);
        List<String> bothPages = titles(list);
        assertEquals(Arrays.asList("The Salt Giant"), bothPages.subList(10, bothPages.size()));
        list.scrollBy(0, -20000);
        FromStart.settle(300);

        OnScreen.click(list.getChildAt(0), "Finished");
        FromStart.settle(1500);
        assertEquals(Arrays.asList("The Ember Road", "The Night Tram Wizard"), titles(list));
        OnScreen.click(list.getChildAt(0), "Urban magic");
        FromStart.settle(1500);
        assertEquals(Arrays.asList("The Night Tram Wizard"), titles(list));

        OnScreen.click(list, "The Night Tram Wizard");
        assertEquals(ReadActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryTheServerDoesNotKnowShowsTheEmptyView() {
        MainTabActivity home = categoryTab();
        BookCategoryActivity.launcher.start(home, "", new BookCategory("m-lost", "Lost worlds", "", ""));
        BookCategoryActivity category = FromStart.follow(home, BookCategoryActivity.class);
        FromStart.settle(1500);
        assertEquals(View.GONE, category.findViewById(R.id.swipe_refresh_category).getVisibility());
        assertEquals(category.getString(R.string.tips_exception_data_null),
                ((TextView) category.findViewById(R.id.tv_exception_tip)).getText().toString());
        assertFalse(category.findViewById(R.id.tv_exception_retry).isShown());
        assertNull(OnScreen.find(category.getWindow().getDecorView(), "All"));
    }
}
