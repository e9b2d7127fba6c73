/*
 * Shows one pager tab per board for a given gender. onPreLoad reads gender and channel from the
 * arguments, and initPresenter asks the presenter for the board list. The presenter answers
 * through showBoardList or showState. showBoardList builds one content fragment per board, wires
 * the pager, tab strip and page listener, and records the first tab as selected. The page listener
 * keeps selectedTab in step with the pager and logs an analytics event with gender, channel and
 * tab name. Views are looked up through an id-keyed cache that is emptied in onDestroyView.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.dorvavik.reader.base.widget.ReaderTabStrip;
import com.dorvavik.reader.provider.data.resp.BoardListResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BoardGenderFragment extends BaseLazyPresenterFragment implements BoardListContract.View2 {

    private static final String TAG = StringDecoder.decode("");
    private static final String ARG_GENDER = StringDecoder.decode("");

    public static final Factory FACTORY = new Factory(null);
    /**
     * Maps view ids to views found under the fragment's root. getViewById creates it lazily and
     * onDestroyView empties it.
     */
    private HashMap viewCache18;
    /**
     * Name of the tab on screen. It starts empty, is set to the first board name by showBoardList,
     * and afterwards is set by the page listener.
     */
    private String selectedTab;
    private TitledFragmentPagerAdapter adapter;
    /**
     * Board names in pager order, so index i is the title of page i; the page listener relies on
     * this to turn a position into a name.
     */
    private final ArrayList<String> boardNames;
    private String gender;
    /**
     * True once a board list has arrived; showState sets it back to false, so any error or empty
     * state marks the data as not loaded.
     */
    private boolean loaded;
    private String channel;
    /**
     * Built in the constructor and attached to the pager only when showBoardList runs.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    // Accessors used by the anonymous listeners below
    public static final BoardListContract.Presenter presenterOf(BoardGenderFragment fragment) {
        return (BoardListContract.Presenter) fragment.presenter;
    }

    public static final String genderOf(BoardGenderFragment fragment) {
        return fragment.gender;
    }

    public static final ArrayList boardNamesOf(BoardGenderFragment fragment) {
        return fragment.boardNames;
    }

    public static final String channelOf(BoardGenderFragment fragment) {
        return fragment.channel;
    }

    @Override
    public FloatingView.Presenter createPresenter() {
        return (FloatingView.Presenter) this.createPresenter6();
    }

    /**
     * Shows exception state 2 on the exception view; what that state displays is decided by
     * DataExceptionFrameLayout.
     */
    @Override
    public void resetState() {
        ((DataExceptionFrameLayout) this.getViewById(R.id.mDataExceptionView)).showException(2);
    }

    public final String getSelectedTab() {
        return this.selectedTab;
    }

    public final void setSelectedTab(String tab) {
        this.selectedTab = tab;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        ((DataExceptionFrameLayout) this.getViewById(R.id.mDataExceptionView)).setRetryOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                presenterOf(BoardGenderFragment.this).loadBoardList(genderOf(BoardGenderFragment.this));
            }
        });
    }

    @Override
    public void hideState() {
    }

    @Override
    public void hideLoading() {
        ((DataExceptionFrameLayout) this.getViewById(R.id.mDataExceptionView)).hideException();
    }

    @Override
    public void showState(int type) {
        this.loaded = false;
        ((DataExceptionFrameLayout) this.getViewById(R.id.mDataExceptionView)).showException(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_billboard_gender;
    }

    protected BoardListContract.Presenter createPresenter6() {
        return (BoardListContract.Presenter) (new BoardListPresenter());
    }

    @Override
    protected void initPresenter() {
        // The request uses the gender field as it stands, so the arguments must already have been
        // read for the right board set to load.
        super.initPresenter();
        ((BoardListContract.Presenter) this.presenter).loadBoardList(this.gender);
    }

    @Override
    protected void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        Bundle bundle = this.getArguments();
        // With no arguments bundle, String.valueOf receives null and stores the four-character
        // text "null" as the gender.
        this.gender = String.valueOf(bundle != null ? bundle.getString(ARG_GENDER, StringDecoder.decode("")) : null);
        bundle = this.getArguments();
        this.channel = String.valueOf(bundle != null ? bundle.getString(StringDecoder.decode(""), "") : null);
    }

    @Override
    public void showBoardList(List<BoardListResp> boardList) {
        this.loaded = true;
        ArrayList<Fragment> fragments = new ArrayList<>();

        for (BoardListResp resp : boardList) {
            // Per-board logging happens only in debug builds.
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + this.gender + StringDecoder.decode("") + resp.getBoardId() + StringDecoder.decode("") + resp.getBoardName());
            }

            // Each page's content fragment gets the shared gender and channel plus its own board
            // id and name, in the same order as boardNames.
            fragments.add(BillboardContentFragment.Companion.newInstance(this.gender, resp.getBoardId(), resp.getBoardName(), this.channel));
            this.boardNames.add(resp.getBoardName());
        }

        // The child fragment manager nests the page fragments under this fragment, so their
        // lifecycle follows it.
        this.adapter = new TitledFragmentPagerAdapter(this.getChildFragmentManager(), fragments, this.boardNames);
        ViewPager pager = (ViewPager) this.getViewById(R.id.mVpBoardContent);
        TitledFragmentPagerAdapter currentAdapter = this.adapter;

        pager.setAdapter((androidx.viewpager.widget.PagerAdapter) currentAdapter);
        ((ViewPager) this.getViewById(R.id.mVpBoardContent)).addOnPageChangeListener(this.pageChangeListener);
        ((ReaderTabStrip) this.getViewById(R.id.mBoardCategoryLayout)).setViewPager((ViewPager) this.getViewById(R.id.mVpBoardContent));
        Object firstName = this.boardNames.get(0);
        this.selectedTab = (String) firstName;
        // The initial tab is reported only when checkDataLoaded returns true; later switches are
        // reported by the page listener.
        if (this.checkDataLoaded()) {
            AnalyticsLogger.INSTANCE.logQuadEventAlt(StringDecoder.decode(""), this.gender, this.channel, this.selectedTab);
        }

    }

    @Override
    public void clearViewCache() {
        if (this.viewCache18 != null) {
            this.viewCache18.clear();
        }

    }

    @Override
    public View getViewById(int id) {
        if (this.viewCache18 == null) {
            this.viewCache18 = new HashMap();
        }

        View view = (View) this.viewCache18.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache18.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views from a destroyed hierarchy from being returned once the
        // view is created again.
        this.clearViewCache();
    }

    public BoardGenderFragment() {
        this.selectedTab = "";
        this.gender = StringDecoder.decode("");
        this.channel = "";
        this.boardNames = new ArrayList<>();
        // Keeps the selected tab in sync with the pager and reports each switch
        this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position indexes boardNames directly; for example, position 2 selects the
                // third board name added in showBoardList.
                Object name = boardNamesOf(BoardGenderFragment.this).get(position);
                setSelectedTab((String) name);
                AnalyticsLogger.INSTANCE.logQuadEventAlt(StringDecoder.decode(""), genderOf(BoardGenderFragment.this), channelOf(BoardGenderFragment.this), getSelectedTab());
            }
        };
    }

    /**
     * Packs gender and channel into an arguments bundle and sets it on a new fragment before
     * returning it, so onPreLoad can read it later.
     */
    public static final class Factory {
        public final Fragment newInstance(String gender, String channel) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), gender);
            bundle.putString(StringDecoder.decode(""), channel);
            BoardGenderFragment fragment = new BoardGenderFragment();
            fragment.setArguments(bundle);
            return (Fragment) fragment;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
