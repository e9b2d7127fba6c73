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

public final class GenderFragment extends BaseLazyPresenterFragment<StubContract.StubPresenter> implements StubContract.StubView {

    private final ArrayList<CategoryListFragment> fragments = new ArrayList();

    private int stripWidth;

    private HashMap viewCache;

    private String gender = StringDecoder.decode("");

    private String keyword = "";

    // Keeps the selected gender in step with the visible page.
    private ViewPager.i pageChangeListener = new ViewPager.i() {
        @Override
        public void a(int position) {
            if (position == 0) {
                setGender(StringDecoder.decode(""));
            } else if (position == 1) {
                setGender(StringDecoder.decode(""));
            }
        }
    };

    @Override
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = w();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void h() {
        super.h();
        clearViewCache();
    }

    public final String resetState() {
        return this.gender;
    }

    public final void setGender(String gender) {
        aoj.b(gender, StringDecoder.decode(""));
        this.gender = gender;
    }

    public final void setKeyword(String keyword) {
        aoj.b(keyword, StringDecoder.decode(""));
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
    public FloatingView.Presenter createPresenter() {
        return (FloatingView.Presenter) newPresenter();
    }

    @Override
    protected void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        fragments.add(CategoryListFragment.FACTORY.newInstance(StringDecoder.decode("")));
        fragments.add(CategoryListFragment.FACTORY.newInstance(StringDecoder.decode("")));
        String[] stringArray = p().getStringArray(R.array.a);
        if (stringArray == null) {
            throw new amu(StringDecoder.decode(""));
        }
        ViewPager viewPager = (ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender);
        aoj.a((Object) viewPager, StringDecoder.decode(""));
        viewPager.setAdapter(new androidx.fragment.app.k(A_()) {
            @Override
            public Fragment a(int position) {
                Object fragment = fragments.get(position);
                aoj.a(fragment, StringDecoder.decode(""));
                return (Fragment) fragment;
            }

            @Override
            public int b() {
                return fragments.size();
            }

            @Override
            public CharSequence c(int position) {
                return stringArray[position];
            }
        });
        ReaderTabStrip readerTabStrip = (ReaderTabStrip) getViewById(com.dorvavik.reader.app.R.id.read_tab_strip);
        ViewPager viewPager2 = (ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender);
        aoj.a((Object) viewPager2, StringDecoder.decode(""));
        readerTabStrip.setViewPager(viewPager2);
        if (aoj.a((Object) ReaderSettings2.INSTANCE.getAccessToken(), (Object) StringDecoder.decode(""))) {
            ViewPager viewPager3 = (ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender);
            aoj.a((Object) viewPager3, StringDecoder.decode(""));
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
        ((ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender)).a((ViewPager.f) this.pageChangeListener);
    }

    public final void selectTab(String gender) {
        aoj.b(gender, StringDecoder.decode(""));
        if (aoj.a((Object) gender, (Object) StringDecoder.decode(""))) {
            ((ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender)).a(0, false);
        } else {
            ((ViewPager) getViewById(com.dorvavik.reader.app.R.id.vp_category_gender)).a(1, false);
        }
    }
}
