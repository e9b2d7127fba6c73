package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.zhufeng.reader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BillboardContentFragment;
import unnamed.BoardGenderFragment;

/** Job 16: the leaderboards, opened from the store's "Rankings" shortcut. */
@RunWith(RobolectricTestRunner.class)
public class BillboardActivityTest {
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    @Test
    public void boardTabsShowAndSwitchAndABoardListsItsBooksThatOpenTheReader() {
        MainTabActivity home = FromStart.home();
        RecyclerView shortcuts = RouteFromStart.find(home.getWindow().getDecorView(), ShortcutEntryView.class).findViewById(R.id.mRvBoardEntry);
        BillboardActivity billboard = RouteFromStart.open(shortcuts.getChildAt(1), BillboardActivity.class);
        FromStart.settle(1500);

        ViewPager genders = billboard.findViewById(R.id.mVpBillboard);
        billboard.findViewById(R.id.mTvChannelFemale).performClick();
        assertEquals(1, genders.getCurrentItem());
        billboard.findViewById(R.id.mTvChannelMale).performClick();
        assertEquals(0, genders.getCurrentItem());

        View male = ((BoardGenderFragment) billboard.getSupportFragmentManager().getFragments().get(0)).getView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) male.findViewById(R.id.mBoardCategoryLayout)).getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        TextView topRated = (TextView) tabs.getChildAt(1);
        assertEquals("Top rated", topRated.getText().toString());
        assertTrue(topRated.getWidth() > 0 && topRated.getHeight() > 0 && topRated.getTextSize() > 0);
        topRated.performClick();
        assertEquals(1, ((ViewPager) male.findViewById(R.id.mVpBoardContent)).getCurrentItem());
        // each board asks for the hidden board id "" (README), which the server doesn't know: the empty view shows
        assertTrue(RouteFromStart.texts(male).contains(billboard.getString(R.string.tips_exception_data_null)));

        BillboardContentFragment popular = new BillboardContentFragment();
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), "m-popular");
        popular.setArguments(args);
        billboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, popular).commitNow();
        FromStart.settle(1500);
        RecyclerView books = popular.getView().findViewById(R.id.mRvBoardContent);
        assertEquals(13, books.getAdapter().getItemCount());
        assertTrue(RouteFromStart.texts(books.getChildAt(0)).contains("[The Ember Road]"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        books.getChildAt(0).performClick();
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("b01", ((BookData) reader.getParcelableExtra(StringDecoder.decode(""))).getBookId());
    }
}
