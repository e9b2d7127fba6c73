/*
 * Brings up the home screen against the class's book server and opens the second bottom tab. It
 * then selects each gender tab and checks that the page's grid shows the server's four categories.
 * Last, it taps a tile and checks the list screen that the tap starts for its title and a book.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.FromStart;
import com.zhufeng.reader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import defPackage.BookCategoryActivity;
import defPackage.MainTabActivity;

/** Job 7: the category tab has one grid per gender from /novel/category, and a tile opens that category's list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListFragmentTest {
    /**
     * One book server serves every test of the class, started before the first and stopped after
     * the last.
     */
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    @Test
    public void eachGenderShowsTheServersCategoriesAndATileOpensItsList() {
        MainTabActivity home = FromStart.home();
        ((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        // The category pager has one page per gender, so it must report two pages.
        ViewPager genders = home.findViewById(R.id.vp_category_gender);
        assertEquals(2, genders.getAdapter().getCount());
        // Declared outside the loop so that the grid of the last gender checked is still at hand
        // for the tile tap.
        RecyclerView grid = null;
        for (String gender : new String[] {"Female", "Male"}) {
            // Selecting the tab moves the pager, so the page read below is that gender's page.
            OnScreen.click(home.findViewById(R.id.read_tab_strip), gender);
            FromStart.settle(1500);
            // The grid is read from the view of the fragment at the pager's current item, not from
            // the first page.
            grid = ((FragmentPagerAdapter) genders.getAdapter()).getItem(genders.getCurrentItem())
                    .getView().findViewById(R.id.recycler_view_gender);
            // Both genders are expected to list the same four categories.
            assertEquals(4, grid.getAdapter().getItemCount());
            for (String name : new String[] {"Fantasy", "Science fiction", "Romance", "Mystery"}) {
                assertNotNull(gender + " " + name, OnScreen.find(grid, name));
            }
        }
        // Male was selected last and the current item is 0, so Male is the first page and grid
        // holds its categories.
        assertEquals(0, genders.getCurrentItem());

        OnScreen.click(grid, "Science fiction");
        // Takes the list screen that the tile's click started from home.
        BookCategoryActivity list = FromStart.follow(home, BookCategoryActivity.class);
        assertEquals("Science fiction", ((TextView) list.findViewById(R.id.tv_category_list_title)).getText().toString());
        FromStart.settle(1500);
        assertNotNull(OnScreen.find(list.getWindow().getDecorView(), "Dust of the Outer Ring"));
    }
}
