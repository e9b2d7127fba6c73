package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.ReaderTabStrip;

import java.util.ArrayList;
import java.util.HashMap;

public final class BookStoreFragment extends BaseLazyPresenterFragment implements EmptyContract.View2 {

    private static final String TAG = StringDecoder.decode("");

    public static final Companion COMPANION = new Companion(null);
    private int currentPage;
    private HashMap viewCache19;

    @Override
    public FloatingView.Presenter createPresenter() {
        return (FloatingView.Presenter) this.createPresenter7();
    }

    @Override
    public void showState(int type) {
    }

    @Override
    public void hideState() {
    }

    private ArrayList<Fragment> fragments;
    private TabPagerAdapter adapter;
    private String selectedChannel;

    // Accessors used by the anonymous page listener below
    public static final int getCurrentPage(BookStoreFragment fragment) {
        return fragment.currentPage;
    }

    public static final void setCurrentPage(BookStoreFragment fragment, int page) {
        fragment.currentPage = page;
    }

    public final String getSelectedChannel() {
        return this.selectedChannel;
    }

    public final void setSelectedChannel(String channel) {
        this.selectedChannel = channel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_store;
    }

    protected EmptyContract.Presenter createPresenter7() {
        return (EmptyContract.Presenter) (new EmptyPresenter());
    }

    @Override
    protected void onRestoreArgs(Bundle savedInstanceState) {
        super.onRestoreArgs(savedInstanceState);
        this.setupViewPager();
    }

    private final void setupViewPager() {
        androidx.fragment.app.FragmentManager fragmentManager = this.getChildFragmentManager();
        ArrayList<Fragment> pages = this.fragments;
        String[] titles = this.getResources().getStringArray(R.array.book_store_title_channel);
        this.adapter = new TabPagerAdapter(fragmentManager, pages, titles);
        ViewPager pager = (ViewPager) getViewById(R.id.mViewPager);
        pager.setOffscreenPageLimit(3);
        pager = (ViewPager) getViewById(R.id.mViewPager);
        TabPagerAdapter currentAdapter = this.adapter;

        pager.setAdapter((androidx.viewpager.widget.PagerAdapter) currentAdapter);
        ReaderTabStrip tabStrip = (ReaderTabStrip) getViewById(R.id.mTabIndicator);
        pager = (ViewPager) getViewById(R.id.mViewPager);
        tabStrip.setViewPager(pager);
        boolean startOnSecondPage = Intrinsics.areEqual((Object) ReaderSettings2.INSTANCE.getAccessToken(), (Object) StringDecoder.decode(""));
        if (startOnSecondPage) {
            pager = (ViewPager) getViewById(R.id.mViewPager);
            pager.setCurrentItem(1);
            AnalyticsLogger.INSTANCE.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            AnalyticsLogger.INSTANCE.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }

    }

    @Override
    public View getViewById(int id) {
        if (this.viewCache19 == null) {
            this.viewCache19 = new HashMap();
        }

        View view = (View) this.viewCache19.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache19.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache19 != null) {
            this.viewCache19.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    protected void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        ((ViewPager) this.getViewById(R.id.mViewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setSelectedChannel(StringDecoder.decode(""));
                    if (getCurrentPage(BookStoreFragment.this) != 2) {
                        AnalyticsLogger.INSTANCE.logEvent(StringDecoder.decode(""), getSelectedChannel());
                    }
                } else if (position == 1) {
                    setSelectedChannel(StringDecoder.decode(""));
                    if (getCurrentPage(BookStoreFragment.this) != 2) {
                        AnalyticsLogger.INSTANCE.logEvent(StringDecoder.decode(""), getSelectedChannel());
                    }
                }
                setCurrentPage(BookStoreFragment.this, position);
            }
        });
    }

    public BookStoreFragment() {
        super();
        this.fragments = new ArrayList<>();
        this.fragments.add(RecommendFragment.Companion.newInstance(StringDecoder.decode("")));
        this.fragments.add(RecommendFragment.Companion.newInstance(StringDecoder.decode("")));
        this.selectedChannel = StringDecoder.decode("");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
