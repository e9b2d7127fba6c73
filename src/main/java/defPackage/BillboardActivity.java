package defPackage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AnalyticsLogger;
import unnamed.BoardGenderFragment;
import unnamed.BookStoreR;
import unnamed.FloatingView;
import unnamed.SimpleContract;
import unnamed.SimplePresenter;

public final class BillboardActivity extends unnamed.BasePresenterActivity implements SimpleContract.View2 {
    private static String logTag;
    public static final Companion Companion;
    private HashMap viewCache;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private boolean isMaleChannel = true;
    private String channelSource = "";

    static {
        logTag = StringDecoder.decode("");
        Companion = new Companion((DefaultConstructorMarker) null);
        logTag = StringDecoder.decode("");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public FloatingView.Presenter createPresenter() {
        return (FloatingView.Presenter) this.initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.isMaleChannel = this.getIntent().getBooleanExtra(StringDecoder.decode(""), true);
        String source = this.getIntent().getStringExtra(StringDecoder.decode(""));
        Intrinsics.checkNotNull(source, StringDecoder.decode(""));
        this.channelSource = source;
    }


    @Override
    protected int getLayoutId() {
        return BookStoreR.layout.book_store_activity_bilboard;
    }

    @Override
    protected int getStyleResId() {
        return BookStoreR.color.white;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.fragments.add(BoardGenderFragment.FACTORY.newInstance(StringDecoder.decode(""), this.channelSource));
        this.fragments.add(BoardGenderFragment.FACTORY.newInstance(StringDecoder.decode(""), this.channelSource));
        String[] genderArray = this.getResources().getStringArray(BookStoreR.array.book_category_gender_list);
        if (genderArray == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            final String[] genderList = genderArray;
            NoScrollViewPager pager = (NoScrollViewPager) this.getViewById(BookStoreR.id.mVpBillboard);
            Intrinsics.checkNotNull(pager, StringDecoder.decode(""));
            pager.setAdapter((PagerAdapter) (new FragmentPagerAdapter(this.getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    Object item = fragments.get(position);
                    Intrinsics.checkNotNull(item, StringDecoder.decode(""));
                    return (Fragment) item;
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return genderList[position];
                }
            }));
            this.updateChannelTabs(this.isMaleChannel);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((ImageView) this.getViewById(BookStoreR.id.mIvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BillboardActivity.this.finish();
            }
        });
        ((TextView) this.getViewById(BookStoreR.id.mTvChannelMale)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BillboardActivity.this.updateChannelTabs(true);
                BillboardActivity.this.reportFragment(0);
            }
        });
        ((TextView) this.getViewById(BookStoreR.id.mTvChannelFemale)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BillboardActivity.this.updateChannelTabs(false);
                BillboardActivity.this.reportFragment(1);
            }
        });
    }

    private final void reportFragment(int position) {
        Object item = this.fragments.get(position);
        if (item == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            BoardGenderFragment fr = (BoardGenderFragment) item;
            if (fr.isLoaded()) {
                AnalyticsLogger.INSTANCE.logQuadEventAlt(StringDecoder.decode(""),
                        StringDecoder.decode(position == 0 ? "" : ""), this.channelSource, fr.getSelectedTab());
            }

        }
    }

    private final void updateChannelTabs(boolean isMaleChannel) {
        if (isMaleChannel) {
            ((TextView) this.getViewById(BookStoreR.id.mTvChannelMale)).setTextAppearance((Context) this, BookStoreR.style.TextChannelSelect);
            ((TextView) this.getViewById(BookStoreR.id.mTvChannelFemale)).setTextAppearance((Context) this, BookStoreR.style.TextChannelNormal);
            ((NoScrollViewPager) this.getViewById(BookStoreR.id.mVpBillboard)).setCurrentItem(0, true);
        } else {
            ((TextView) this.getViewById(BookStoreR.id.mTvChannelMale)).setTextAppearance((Context)this, BookStoreR.style.TextChannelNormal);
            ((TextView) this.getViewById(BookStoreR.id.mTvChannelFemale)).setTextAppearance((Context)this, BookStoreR.style.TextChannelSelect);
            ((NoScrollViewPager)this.getViewById(BookStoreR.id.mVpBillboard)).setCurrentItem(1, true);
        }
    }

    protected SimpleContract.Presenter initToolbar() {
        return (SimpleContract.Presenter) (new SimplePresenter());
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    public View getViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void showState(int state) {
    }

    @Override
    public void hideState() {
    }

}
