/*
 * Hosts two CategoryListFragment pages in a ViewPager, each built with its own decoded gender
 * value, and binds a ReaderTabStrip to the pager with titles from a string array resource. A
 * page-change listener keeps the gender field in step with the visible page. selectTab moves the
 * pager based on a gender value, and setKeyword pushes a category text into every child page. All
 * of this setup happens in onPreLoad, while showState and hideState are empty.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.ReaderTabStrip;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

public final class GenderFragment extends BaseLazyPresenterFragment<StubContract.StubPresenter> implements StubContract.StubView {

    /**
     * Child pages in pager order; indexes 0 and 1 match the positions that the page listener and
     * selectTab use. The list is filled in onPreLoad, so setKeyword called before then reaches no
     * child.
     */
    private final ArrayList<CategoryListFragment> fragments = new ArrayList();

    private int stripWidth;

    private HashMap viewCache;

    private String gender = StringDecoder.decode("");

    private String keyword = "";

    // Keeps the selected gender in step with the visible page.
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 exist with two pages; any other position leaves gender
            // unchanged.
            if (position == 0) {
                setGender(StringDecoder.decode(""));
            } else if (position == 1) {
                setGender(StringDecoder.decode(""));
            }
        }
    };

    /**
     * Cached lookup as in AboutFragment; it returns null while no root view exists.
     */
    @Override
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returns the gender of the page last selected, or the initial decoded value if no page change
     * has fired.
     */
    public final String resetState() {
        return this.gender;
    }

    public final void setGender(String gender) {
        Intrinsics.checkParameterIsNotNull(gender, StringDecoder.decode(""));
        this.gender = gender;
    }

    /**
     * Stores the text and forwards it to each child via setSelectedCategory, where it becomes a
     * field of the child's analytics event.
     */
    public final void setKeyword(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, StringDecoder.decode(""));
        this.keyword = keyword;
        for (CategoryListFragment fragment : this.fragments) {
            fragment.setSelectedCategory(this.keyword);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b3;
    }

    /**
     * Builds a new BookListPresenter on each call; createPresenter delegates here.
     */
    protected StubContract.StubPresenter newPresenter() {
        return new BookListPresenter();
    }

    @Override
    public void hideState() {
    }

    @Override
    public void showState(int state) {
    }

    @Override
    public StubContract.StubPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        fragments.add(CategoryListFragment.FACTORY.newInstance(StringDecoder.decode("")));
        fragments.add(CategoryListFragment.FACTORY.newInstance(StringDecoder.decode("")));
        // One title per page: getPageTitle indexes this array by position, so it needs at least as
        // many entries as there are fragments.
        String[] stringArray = getResources().getStringArray(R.array.a);
        if (stringArray == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        ViewPager viewPager = (ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewPager, StringDecoder.decode(""));
        viewPager.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands out the instances created in onPreLoad; the list size also drives
                // getCount.
                Object fragment = fragments.get(position);
                Intrinsics.checkExpressionValueIsNotNull(fragment, StringDecoder.decode(""));
                return (Fragment) fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return stringArray[position];
            }
        });
        ReaderTabStrip readerTabStrip = (ReaderTabStrip) getViewById(com.dorvavik.reader.app.R.id.read_tab_strip);
        ViewPager viewPager2 = (ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewPager2, StringDecoder.decode(""));
        readerTabStrip.setViewPager(viewPager2);
        // When the stored access token equals a decoded constant, the pager opens on the second
        // page instead of the first.
        if (Intrinsics.areEqual((Object) ReaderSettings2.INSTANCE.getAccessToken(), (Object) StringDecoder.decode(""))) {
            ViewPager viewPager3 = (ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewPager3, StringDecoder.decode(""));
            viewPager3.setCurrentItem(1);
        }
        ((ReaderTabStrip) getViewById(com.dorvavik.reader.app.R.id.read_tab_strip)).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Remember the strip width once, then stop listening.
                stripWidth = right - left;
                ((ReaderTabStrip) getViewById(com.dorvavik.reader.app.R.id.read_tab_strip)).removeOnLayoutChangeListener(this);
            }
        });
        ((ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender)).addOnPageChangeListener((ViewPager.OnPageChangeListener) this.pageChangeListener);
    }

    /**
     * Jumps without animation: to page 0 when gender equals one decoded constant, and to page 1
     * for every other value.
     */
    public final void selectTab(String gender) {
        Intrinsics.checkParameterIsNotNull(gender, StringDecoder.decode(""));
        if (Intrinsics.areEqual((Object) gender, (Object) StringDecoder.decode(""))) {
            ((ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender)).setCurrentItem(0, false);
        } else {
            ((ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender)).setCurrentItem(1, false);
        }
    }
}
