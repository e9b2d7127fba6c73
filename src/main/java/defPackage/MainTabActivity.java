/*
 * Runs the five-page main screen: a NoScrollViewPager fed by TabPagerAdapter over the fragments
 * list, with a RadioGroup whose buttons line up with the pages. Selection flows both ways:
 * checking a button moves the pager to that button's index, and the pager's page-change listener
 * checks and bolds the matching button, calls showState to log analytics, then records the tab in
 * currentTab and savedTab. RxBus events jump to fixed tabs and set suppressTabChange so that
 * showState skips one analytics report. On startup it opens deep links or the last book, may run a
 * first-open flow, and restores the tab saved in onStop.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.AppR;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.NoScrollViewPager;
import com.dorvavik.reader.provider.model.bean.BookDetail;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AboutFragment;
import unnamed.AnalyticsLogger;
import unnamed.AppInfo3;
import unnamed.BaseActivity;
import unnamed.BookDetailDialog;
import unnamed.BookShelfFragment;
import unnamed.BookShelfSync;
import unnamed.BookShelfTabEvent;
import unnamed.BookStoreFragment;
import unnamed.BooleanFlag;
import io.reactivex.functions.Consumer;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DiscoveryFragment;
import io.reactivex.disposables.Disposable;
import unnamed.GenderFragment;
import unnamed.HomeTabEvent;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MobileNumberChecker;
import unnamed.Navigator;
import kotlin.TypeCastException;
import unnamed.ReaderSettings;
import unnamed.ReaderSettings2;
import unnamed.RxBus;
import unnamed.SdkRegistry;
import unnamed.SharedPrefs;
import kotlin.text.StringsKt;
import unnamed.SwitchConfig;
import unnamed.TextHolder;
import unnamed.ToggleFlag;

public final class MainTabActivity extends BaseActivity {

    /**
     * Has no members beyond its constructors; the single instance is built in the static
     * initializer.
     */
    public static final class Companion {

        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Log tag for every debug log in this class; also returned by getTag.
     */
    private static String tag = StringDecoder.decode("");
    public static final Companion Companion;
    /**
     * True during the two-second window after a first back press; onBackPressed sets it and a
     * delayed runnable clears it.
     */
    private boolean exitPending;
    /**
     * Mirrors the last ToggleFlag received; while true, back presses post a BooleanFlag(false)
     * instead of starting the exit sequence, and the RadioGroup is hidden.
     */
    private boolean exitRequested;
    /**
     * Cache from view id to View for getViewById; created lazily on first lookup.
     */
    private HashMap viewCache;
    /**
     * Tab shown before the switch in progress; showState compares the new index against it, so it
     * must be updated only after showState runs.
     */
    private int currentTab;
    /**
     * Order is fixed by initFragments and must match the radio buttons and pager positions: index
     * 0 is cast to BookStoreFragment and index 1 to GenderFragment elsewhere, so reordering breaks
     * those casts.
     */
    private final ArrayList<Fragment> fragments = new ArrayList();
    /**
     * One-shot flag set by the RxBus tab events; the next showState call clears it instead of
     * logging.
     */
    private boolean suppressTabChange;
    /**
     * Tab written to ReaderSettings2 in onStop and read back in initViews.
     */
    private int savedTab;
    /**
     * Keeps the radio buttons in step with the pager and drives analytics on every page change,
     * whether it came from a button, an event or onNewIntent.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (BuildConfig.DEBUG) {
                Log.d(tag, StringDecoder.decode("") + position);
            }

            RadioGroup radioGroup = (RadioGroup) getViewById(AppR.id.radio_group);
            Intrinsics.checkExpressionValueIsNotNull(radioGroup, StringDecoder.decode(""));
            // Every button is reset first, so exactly one button ends up bold after the loop.
            int childCount = radioGroup.getChildCount();

            // Reset every tab to the normal typeface before highlighting the selected one
            for (int i = 0; i < childCount; ++i) {
                View child = ((RadioGroup) getViewById(AppR.id.radio_group)).getChildAt(i);


                // getChildAt returns null for an index outside the group, which surfaces here as a
                // TypeCastException instead of a NullPointerException.
                if (child == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }

                ((RadioButton) child).setTypeface(Typeface.DEFAULT);
            }

            View selected = ((RadioGroup) getViewById(AppR.id.radio_group)).getChildAt(position);


            if (selected == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }

            RadioButton button = (RadioButton) selected;
            // Checking the button also fires the RadioGroup listener, which calls setCurrentItem
            // with the position already shown; the pager then dispatches no second page change, so
            // the two listeners do not loop.
            button.setChecked(true);
            button.setTypeface(Typeface.DEFAULT_BOLD);
            // Must run before currentTab is updated, because showState detects a real change by
            // comparing position with the old currentTab.
            switchTab(MainTabActivity.this, position);
            currentTab = position;
            savedTab = position;
        }
    };

    /**
     * Static accessors let the anonymous listeners and the inner adapter read and write the
     * private state through the activity instance.
     */
    public static final ArrayList getFragments(MainTabActivity activity) {
        return activity.fragments;
    }

    public static final void switchTab(MainTabActivity activity, int index) {
        activity.showState(index);
    }

    public static final void setSuppressTabChange(MainTabActivity activity, boolean value) {
        activity.suppressTabChange = value;
    }

    public static final void setCurrentTab(MainTabActivity activity, int value) {
        activity.currentTab = value;
    }

    public static final void setExitRequested(MainTabActivity activity, boolean value) {
        activity.exitRequested = value;
    }

    public static final void setSavedTab(MainTabActivity activity, int value) {
        activity.savedTab = value;
    }

    public static final void setExitPending(MainTabActivity activity, boolean value) {
        activity.exitPending = value;
    }

    public static final String getTag() {
        return tag;
    }

    /**
     * Logs a tab-change analytics event unless suppressTabChange is set. For example, moving from
     * tab 3 to tab 0 logs tabName(0), the store fragment's selected channel and tabName(3);
     * reselecting the current tab logs nothing.
     */
    private final void showState(int index) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, StringDecoder.decode("") + suppressTabChange + StringDecoder.decode("") + index + StringDecoder.decode("") + currentTab);
        }

        // A tab switch triggered by an event is not reported once
        if (!suppressTabChange) {
            // Indexes outside 0 to 4 log nothing; tabs 2, 3 and 4 send only the new and previous
            // tab names.
            switch (index) {
                case 0:
                    if (currentTab != index) {
                        Object fragment = fragments.get(index);


                        if (fragment == null) {
                            throw new TypeCastException(StringDecoder.decode(""));
                        }

                        AnalyticsLogger.INSTANCE.logTripleEvent(tabName(index), ((BookStoreFragment) fragment).getSelectedChannel(), tabName(currentTab));
                    }
                    break;
                case 1:
                    if (currentTab != index) {
                        Object fragment = fragments.get(index);


                        if (fragment == null) {
                            throw new TypeCastException(StringDecoder.decode(""));
                        }

                        // resetState is called for its return value, which becomes the middle
                        // field of the event; the fragment is then told which tab the user came
                        // from through setKeyword.
                        AnalyticsLogger.INSTANCE.logTripleEvent(tabName(index), ((GenderFragment) fragment).resetState(), tabName(currentTab));
                        Object genderFragment = fragments.get(index);


                        if (genderFragment == null) {
                            throw new TypeCastException(StringDecoder.decode(""));
                        }

                        ((GenderFragment) genderFragment).setKeyword(tabName(currentTab));
                    }
                    break;
                case 2:
                    if (currentTab != index) {
                        AnalyticsLogger.INSTANCE.logEventAltTwo(tabName(index), tabName(currentTab));
                    }
                    break;
                case 3:
                    if (currentTab != index) {
                        AnalyticsLogger.INSTANCE.logEventAltTwo(tabName(index), tabName(currentTab));
                    }
                    break;
                case 4:
                    if (currentTab != index) {
                        AnalyticsLogger.INSTANCE.logEventAltTwo(tabName(index), tabName(currentTab));
                    }
                    break;
            }
        } else {
            // Clearing here means only the single switch requested by the event goes unreported.
            suppressTabChange = false;
        }
    }

    /**
     * Indexes 0 to 3 each have their own label; 4 and any other value share the default label.
     */
    private final String tabName(int index) {
        String name;
        switch (index) {
            case 0:
                name = StringDecoder.decode("");
                break;
            case 1:
                name = StringDecoder.decode("");
                break;
            case 2:
                name = StringDecoder.decode("");
                break;
            case 3:
                name = StringDecoder.decode("");
                break;
            default:
                name = StringDecoder.decode("");
        }


        return name;
    }

    // Opens the target of a deep link; returns whether the link carried both required parameters
    private final boolean handleDeepLink(Intent intent) {
        // A null intent or an intent without data leaves all three parameters null, so the method
        // returns false.
        Uri data = intent != null ? intent.getData() : null;
        if (BuildConfig.DEBUG) {
            Log.i(tag, StringDecoder.decode("") + data);
        }

        String linkType = data != null ? data.getQueryParameter(StringDecoder.decode("")) : null;
        String linkValue = data != null ? data.getQueryParameter(StringDecoder.decode("")) : null;
        String linkExtra = data != null ? data.getQueryParameter(StringDecoder.decode("")) : null;
        if (BuildConfig.DEBUG) {
            Log.d(tag, StringDecoder.decode("") + linkType + StringDecoder.decode("") + linkValue);
        }

        // Type and value are both required; the extra parameter is optional and may be passed on
        // as null.
        if (!TextUtils.isEmpty((CharSequence) linkType) && !TextUtils.isEmpty((CharSequence) linkValue)) {
            if (linkType != null) {
                // hashCode narrows the choice and equals confirms it, so two types with the same
                // hash cannot be confused.
                switch (linkType.hashCode()) {
                    case -1113567336:
                        if (linkType.equals(StringDecoder.decode(""))) {
                            Navigator.instance.startTwoExtras(linkValue, linkExtra);
                            return true;
                        }
                        break;
                    case -234327449:
                        if (linkType.equals(StringDecoder.decode(""))) {
                            Navigator.instance.startWithPair(linkValue, linkExtra);
                            return true;
                        }
                }
            }

            // A link with both parameters but an unrecognised type still counts as handled, so
            // initPresenter does not reopen the last book.
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        if (BuildConfig.DEBUG) {
            Log.d(tag, StringDecoder.decode(""));
        }

        // The last-read book is reopened only when no deep link was handled, so a link always
        // takes priority; the shelf sync below runs in both cases.
        if (!this.handleDeepLink(this.getIntent())) {
            String lastBookId = ReaderSettings2.INSTANCE.getLastBookId();
            if (!TextUtils.isEmpty((CharSequence) lastBookId)) {
                Navigator.instance.startTwoExtras(lastBookId, StringDecoder.decode(""));
            }
        }

        BookShelfSync.instance.syncShelf();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs the first-open flow only when the device key passes isMobileNumber and the
        // first-open preference is still true.
        super.initData(savedInstanceState);
        Bundle extras = this.getIntent().getExtras();
        BookDetail bookDetail = extras != null ? extras.getParcelable(StringDecoder.decode("")) : null;
        extras = this.getIntent().getExtras();
        String startKey = extras != null ? extras.getString(StringDecoder.decode("")) : null;
        String phoneNumber = AppInfo3.getDeviceKey();
        boolean isMobile = MobileNumberChecker.INSTANCE.isMobileNumber(phoneNumber);
        // The default of true makes a missing preference count as a first open.
        boolean firstOpen = SharedPrefs.companion.getInstance().getBoolean(StringDecoder.decode(""), true);
        boolean switchEnabled = SwitchConfig.COMPANION.getInstance().isSwitchEnabled();
        boolean fallbackEnabled = SwitchConfig.COMPANION.getInstance().isFallbackEnabled();
        boolean handled = false;
        if (isMobile && firstOpen) {
            // With the switch disabled, the guide is marked shown and one of three access-token
            // values is chosen: two depend on whether the book's majorCateId contains a given
            // substring (case-sensitive), and the third is used when there is no book.
            if (!switchEnabled) {
                if (BuildConfig.DEBUG) {
                    Log.d(tag, StringDecoder.decode(""));
                }

                ReaderSettings2.INSTANCE.markGuideShown();
                if (BuildConfig.DEBUG) {
                    Log.d(tag, StringDecoder.decode("") + bookDetail);
                }

                if (bookDetail != null) {
                    String majorCateId = bookDetail.getMajorCateId();
                    if (BuildConfig.DEBUG) {
                        Log.d(tag, StringDecoder.decode("") + majorCateId);
                    }

                    if (majorCateId != null && StringsKt.contains(majorCateId, StringDecoder.decode(""), false)) {
                        ReaderSettings2.INSTANCE.setAccessToken(StringDecoder.decode(""));
                    } else {
                        ReaderSettings2.INSTANCE.setAccessToken(StringDecoder.decode(""));
                    }
                } else {
                    ReaderSettings2.INSTANCE.setAccessToken(StringDecoder.decode(""));
                }
            }

            // The fallback path needs a start key and navigates with it; otherwise a book in the
            // extras is shown in a BookDetailDialog and an analytics event is logged.
            if (fallbackEnabled) {
                if (startKey != null) {
                    Navigator.instance.startTwoExtras(startKey, StringDecoder.decode(""));
                    handled = true;
                }
            } else if (bookDetail != null) {
                BookDetailDialog dialog = BookDetailDialog.FACTORY.create(bookDetail);
                dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
                AnalyticsLogger.INSTANCE.logEventAltTwo(StringDecoder.decode(""), StringDecoder.decode(""));
                handled = true;
            }
        }

        // The preference is cleared only when a navigation or dialog actually happened; if neither
        // branch ran, the flow is tried again on the next launch.
        if (handled) {
            SharedPrefs.companion.getInstance().putBoolean(StringDecoder.decode(""), false);
        }

        if (BuildConfig.DEBUG) {
            Log.d(tag, StringDecoder.decode("") + (bookDetail != null) + StringDecoder.decode("") + startKey + StringDecoder.decode("") + isMobile + StringDecoder.decode("") + firstOpen + StringDecoder.decode("") + switchEnabled + StringDecoder.decode("") + fallbackEnabled + StringDecoder.decode("") + handled);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (BuildConfig.DEBUG) {
            Log.d(tag, StringDecoder.decode(""));
        }

        // The deep-link result is ignored here; a tab extra of -1, which is also the default when
        // the extra is absent, leaves the pager where it is.
        this.handleDeepLink(intent);
        if (intent != null) {
            int tabIndex = intent.getIntExtra(StringDecoder.decode(""), -1);
            if (tabIndex != -1) {
                ((NoScrollViewPager) getViewById(AppR.id.tab_vp)).setCurrentItem(tabIndex, false);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    protected int getStyleResId() {
        return R.color.go;
    }

    /**
     * Fills the list in pager order; it must run before the adapter is set, since the adapter
     * reads this list for getCount and getItem.
     */
    private final void initFragments() {
        this.fragments.add(new BookStoreFragment());
        this.fragments.add(new GenderFragment());
        this.fragments.add(new DiscoveryFragment());
        this.fragments.add(new BookShelfFragment());
        this.fragments.add(AboutFragment.FACTORY.create(StringDecoder.decode(""), StringDecoder.decode("")));
    }

    @Override
    protected void initViews() {
        // The pager is set up first so that the button checked below can move it to a page that
        // exists.
        super.initViews();
        this.setupViewPager();
        ((RadioGroup) this.getViewById(AppR.id.radio_group)).setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                if (BuildConfig.DEBUG) {
                    Log.d(MainTabActivity.tag, StringDecoder.decode("") + checkedId);
                }

                Intrinsics.checkExpressionValueIsNotNull(group, StringDecoder.decode(""));
                int childCount = group.getChildCount();

                // Maps the checked button's id to its index among the group's children; if no
                // child matches, the pager does not move.
                for (int i = 0; i < childCount; ++i) {
                    View child = group.getChildAt(i);
                    Intrinsics.checkExpressionValueIsNotNull(child, StringDecoder.decode(""));
                    int childId = child.getId();
                    if (childId == checkedId) {
                        ((NoScrollViewPager) MainTabActivity.this.getViewById(AppR.id.tab_vp)).setCurrentItem(i, false);
                        break;
                    }
                }

            }
        }));
        int tabIndex = ReaderSettings2.INSTANCE.getLastChapterIndex();
        // An unset value and tabs 1 and 4 are not restored directly
        if (tabIndex == -1 || tabIndex == 1 || tabIndex == 4) {
            tabIndex = ReaderSettings.getInstance().getFontSize();
            if (tabIndex < 0 || tabIndex > 4) {
                tabIndex = 0;
            }
        }

        savedTab = tabIndex;
        currentTab = tabIndex;
        View child = ((RadioGroup) this.getViewById(AppR.id.radio_group)).getChildAt(tabIndex);


        if (child == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }

        RadioButton button = (RadioButton) child;
        // The RadioGroup listener is already attached, so this check also moves the pager; the
        // page-change listener is added only at the end, so this restore never reaches showState
        // or analytics.
        button.setChecked(true);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        NoScrollViewPager pager = (NoScrollViewPager) this.getViewById(AppR.id.tab_vp);
        Intrinsics.checkExpressionValueIsNotNull(pager, StringDecoder.decode(""));
        // A limit of 5 covers all five pages, so no fragment is destroyed when the user switches
        // tabs.
        pager.setOffscreenPageLimit(5);
        ((NoScrollViewPager) this.getViewById(AppR.id.tab_vp)).addOnPageChangeListener(pageChangeListener);
    }

    private final void setupViewPager() {
        this.initFragments();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, StringDecoder.decode(""));
        MainTabActivity.TabPagerAdapter adapter = new MainTabActivity.TabPagerAdapter(fragmentManager);
        NoScrollViewPager pager = (NoScrollViewPager) this.getViewById(AppR.id.tab_vp);
        Intrinsics.checkExpressionValueIsNotNull(pager, StringDecoder.decode(""));
        // The adapter reads the fragments list live instead of copying it.
        pager.setAdapter((PagerAdapter) adapter);
    }

    @Override
    protected void initListeners() {
        // Each subscription is passed to addDisposable; only the TextHolder subscription supplies
        // an error consumer, ErrorLogger.
        super.initListeners();
        Disposable disposable = RxBus.getInstance().toObservable(HomeTabEvent.class).subscribe((Consumer) (new Consumer<HomeTabEvent>() {
            @Override
            public final void accept(HomeTabEvent event) {
                // The flag is set before the pager moves so that the resulting showState skips
                // analytics; if the pager is already on tab 0, no page change follows and the flag
                // stays set until the next switch.
                MainTabActivity.setSuppressTabChange(MainTabActivity.this, true);
                ((NoScrollViewPager) MainTabActivity.this.getViewById(AppR.id.tab_vp)).setCurrentItem(0, false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
        this.addDisposable(disposable);
        disposable = RxBus.getInstance().toObservable(TextHolder.class).subscribe((Consumer) (new Consumer<TextHolder>() {
            @Override
            public final void accept(TextHolder tab) {
                MainTabActivity.setSuppressTabChange(MainTabActivity.this, true);
                // Index 1 is the GenderFragment created in initFragments; it is given the event's
                // text before the pager moves to it.
                Object fragment = MainTabActivity.getFragments(MainTabActivity.this).get(1);


                if (fragment == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                }

                ((GenderFragment) fragment).selectTab(tab.getText());
                ((NoScrollViewPager) MainTabActivity.this.getViewById(AppR.id.tab_vp)).setCurrentItem(1, false);
            }
        }), (Consumer) ErrorLogger.instance);
        Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
        this.addDisposable(disposable);
        disposable = RxBus.getInstance().toObservable(BookShelfTabEvent.class).subscribe((Consumer) (new Consumer<BookShelfTabEvent>() {
            @Override
            public final void accept(BookShelfTabEvent it) {
                // Jumps to index 3, the bookshelf page, with analytics suppressed in the same way
                // as the other tab events.
                MainTabActivity.setSuppressTabChange(MainTabActivity.this, true);
                ((NoScrollViewPager) MainTabActivity.this.getViewById(AppR.id.tab_vp)).setCurrentItem(3, false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
        this.addDisposable(disposable);
        disposable = RxBus.getInstance().toObservable(ToggleFlag.class).subscribe((Consumer) (new Consumer<ToggleFlag>() {
            @Override
            public final void accept(ToggleFlag it) {
                // 8 and 0 are View.GONE and View.VISIBLE, so the tab bar hides while the flag is
                // enabled and returns when it is not.
                MainTabActivity.setExitRequested(MainTabActivity.this, it.isEnabled());
                RadioGroup radioGroup;
                if (it.isEnabled()) {
                    radioGroup = (RadioGroup) MainTabActivity.this.getViewById(AppR.id.radio_group);
                    Intrinsics.checkExpressionValueIsNotNull(radioGroup, StringDecoder.decode(""));
                    radioGroup.setVisibility(8);
                } else {
                    radioGroup = (RadioGroup) MainTabActivity.this.getViewById(AppR.id.radio_group);
                    Intrinsics.checkExpressionValueIsNotNull(radioGroup, StringDecoder.decode(""));
                    radioGroup.setVisibility(0);
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
        this.addDisposable(disposable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the SDK core obtained from SdkRegistry each time the activity becomes visible.
        SdkRegistry.get(com.torsavio.sdk.SdkCore.class).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Persists the last selected tab so that initViews can restore it on the next creation.
        ReaderSettings2.INSTANCE.setLastChapterIndex(savedTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((NoScrollViewPager) this.getViewById(AppR.id.tab_vp)).removeOnPageChangeListener(pageChangeListener);
    }

    // A second back press within two seconds leaves the activity
    @Override
    public void onBackPressed() {
        // The first press arms exitPending and shows a short toast (duration 0 is LENGTH_SHORT);
        // only a press within the 2000 ms window reaches super.onBackPressed.
        if (this.exitRequested) {
            RxBus.getInstance().post(new BooleanFlag(false));
        } else if (!this.exitPending) {
            ((NoScrollViewPager) this.getViewById(AppR.id.tab_vp)).postDelayed((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    MainTabActivity.setExitPending(MainTabActivity.this, false);
                }
            }), 2000L);
            this.exitPending = true;
            Toast.makeText((Context) this, StringDecoder.decode(""), 0).show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public View getViewById(int viewId) {
        // Lookups are memoised by id; a null result from findViewById is stored too, but it reads
        // back as null and so is looked up again next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    static {
        Companion = new Companion(null);
    }

    /**
     * Serves pages straight from the activity's fragments list; each page title is an empty
     * string.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkParameterIsNotNull(fm, StringDecoder.decode(""));
        }

        @Override
        public Fragment getItem(int position) {
            Object fragment = MainTabActivity.getFragments(MainTabActivity.this).get(position);
            Intrinsics.checkExpressionValueIsNotNull(fragment, StringDecoder.decode(""));
            return (Fragment) fragment;
        }

        @Override
        public int getCount() {
            return MainTabActivity.getFragments(MainTabActivity.this).size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) "";
        }
    }
}
