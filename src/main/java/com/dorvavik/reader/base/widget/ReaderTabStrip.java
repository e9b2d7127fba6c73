package com.dorvavik.reader.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.AppR;
import unnamed.BuildConfig;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final  class ReaderTabStrip extends HorizontalScrollView {

    private static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion();
    private LinearLayout container;
    private int tabCount;
    private int selectedPosition;
    private int indicatorColor = -256;
    private int normalTextColor = -16777216;
    private int selectedTextColor = -16777216;
    private float textSize = 15.0F;
    private float selectedTextSize = 18.0F;
    private boolean specialEdition;
    private Paint indicatorPaint;
    private int indicatorHeight = 2;
    private int indicatorWidth = 16;
    private int tabPadding = 20;
    private LinearLayout.LayoutParams tabParams;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private int currentPosition;
    private float scrollOffset;
    private int lastScrollX;
    private RectF indicatorRect;
    private boolean indicatorAlignBottom;
    private final ReaderTabStrip.PageListener pageListener = new ReaderTabStrip.PageListener();

    private final class PageListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
            if(state == 0) {
                ViewPager pager = ReaderTabStrip.this.viewPager;
                if(pager == null) {
                    Intrinsics.throwNpe();
                }

                ReaderTabStrip.this.scrollToTabWithOffset(pager.getCurrentItem(), 0);
            }

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if(BuildConfig.DEBUG) {
                Log.d( StringDecoder.decode("")
                        , StringDecoder.decode("")+
                        position +
                        StringDecoder.decode("")+
                        positionOffset +
                        StringDecoder.decode("")+
                        ReaderTabStrip.this.container.getChildCount());
            }

            ReaderTabStrip.this.currentPosition = position;
            ReaderTabStrip.this.scrollOffset = positionOffset;
            if(ReaderTabStrip.this.specialEdition) {
                if(position >= ReaderTabStrip.this.container.getChildCount()) {
                    return;
                }
            }

            View currentTab = ReaderTabStrip.this.container.getChildAt(position);
            ReaderTabStrip.this.scrollToTabWithOffset(position, (int)(positionOffset * (float)currentTab.getWidth()));
            ReaderTabStrip.this.invalidate();
        }

        public void onPageSelected(int position) {
            ReaderTabStrip.this.selectedPosition = position;
            ReaderTabStrip.this.updateTextStyles();
        }

        public PageListener() {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(this.tabCount != 0) {
            if(this.specialEdition) {
                if (this.currentPosition >= this.container.getChildCount()) {
                    return;
                }
            }

            int height;
            if(this.indicatorAlignBottom) {
                height = this.getHeight();
            } else {
                height = this.getHeight() * 4 / 5;
            }

            this.indicatorPaint.setColor(this.indicatorColor);
            View currentTabView = this.container.getChildAt(this.currentPosition);

            float lineLeft = (float)currentTabView.getLeft();
            float lineRight = (float)currentTabView.getRight();
            int indicatorWidth = this.indicatorWidth;
            if(this.scrollOffset >= 0.0F && this.currentPosition < this.tabCount - 1) {
                if(BuildConfig.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }

                View nextTabView = this.container.getChildAt(this.currentPosition + 1);

                float nextTabLeft = (float)nextTabView.getLeft();
                float nextTabRight = (float)nextTabView.getRight();
                lineLeft = nextTabLeft * this.scrollOffset + lineLeft * (1.0F - this.scrollOffset);
                lineRight = nextTabRight * this.scrollOffset + lineRight * (1.0F - this.scrollOffset);
            }

            float line = (lineRight - lineLeft) / 2 + lineLeft;
            float left;
            float right;
            if(this.specialEdition) {
                if(this.currentPosition < this.container.getChildCount() - 1) {
                    left = line - (float)indicatorWidth - this.getCenterWeight(this.scrollOffset) * (float)indicatorWidth;
                    right = line + (float)indicatorWidth + this.getCenterWeight(this.scrollOffset) * (float)indicatorWidth;
                } else {
                    left = line - (float)indicatorWidth;
                    right = line + (float)indicatorWidth;
                }
            } else {
                left = line - (float)indicatorWidth;
                right = line + (float)indicatorWidth;
            }

            if(BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("")+
                    left +
                    StringDecoder.decode("")+
                    right);
            }

            float radius = DensityUtils.dpToPx(2.0F, this.getContext());
            this.indicatorRect.left = left;
            this.indicatorRect.top = (float)(height - this.indicatorHeight);
            this.indicatorRect.right = right;
            this.indicatorRect.bottom = (float)height;

            canvas.drawRoundRect(this.indicatorRect, radius, radius, this.indicatorPaint);
        }

    }

    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if(viewPager.getAdapter() == null) {
            throw   new IllegalStateException( StringDecoder.decode(""));
        } else {
            this.pagerAdapter = viewPager.getAdapter();
            viewPager.addOnPageChangeListener(this.pageListener);
            this.selectedPosition = viewPager.getCurrentItem();
            this.populateTabs();
        }
    }

    private  void populateTabs() {
        this.container.removeAllViews();
        int count;
        if(this.specialEdition) {
            PagerAdapter adapter = this.pagerAdapter;
            if(adapter == null) {
                Intrinsics.throwNpe();
            }

            count = adapter.getCount() - 1;
        } else {
            PagerAdapter adapter = this.pagerAdapter;
            if(adapter == null) {
                Intrinsics.throwNpe();
            }

            count = adapter.getCount();
        }

        this.tabCount = count;

        for(int i = 0; i < this.tabCount; ++i) {

            PagerAdapter adapter = this.pagerAdapter;
            CharSequence title;
            if(adapter != null) {
                title = adapter.getPageTitle(i);
            } else {
                title = null;
            }

            if(title == null) {
                Intrinsics.throwNpe();
            }

            this.addTab(i, title);
        }

        this.updateTextStyles();
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ReaderTabStrip.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewPager pager = ReaderTabStrip.this.viewPager;
                if(pager == null) {
                    Intrinsics.throwNpe();
                }

                ReaderTabStrip.this.currentPosition = pager.getCurrentItem();
                ReaderTabStrip.this.scrollToTabWithOffset(ReaderTabStrip.this.currentPosition, 0);
            }
        });
    }

    private final void scrollToTabWithOffset(int position, int offset) {
        if(this.tabCount != 0) {
            if (position < this.container.getChildCount()) {
                View tabView = this.container.getChildAt(position);

                int newScrollX = tabView.getLeft() + offset;
                if(newScrollX != this.lastScrollX) {
                    this.lastScrollX = newScrollX;
                    this.scrollTo(newScrollX, 0);
                }
            }
        }

    }

    private final void addTab(int position, CharSequence title) {
        TextView tabView = new TextView( this.getContext());
        tabView.setText(title);
        tabView.setTextColor(this.normalTextColor);
        tabView.setTextSize(2, this.textSize);
        tabView.setGravity(17);
        tabView.setSingleLine();
        tabView.setFocusable(true);
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ViewPager pager = ReaderTabStrip.this.viewPager;
                if(pager == null) {
                    Intrinsics.throwNpe();
                }

                pager.setCurrentItem(position);
            }
        });
        int padding = this.tabPadding;
        tabView.setPadding(padding, 0, padding, 0);
        this.container.addView( tabView, position, this.tabParams);
    }

    private  void updateTextStyles() {
        int i = 0;

        for(int count = this.tabCount; i < count; ++i) {
            View v = this.container.getChildAt(i);
            TextView tabView = (TextView)v;
            boolean theSelectedTab = i == this.selectedPosition;
            if(theSelectedTab) {
                tabView.setTextColor(this.selectedTextColor);
                tabView.setTextSize(2, this.selectedTextSize);
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabView.setTextColor(this.normalTextColor);
                tabView.setTextSize(2, this.textSize);
                tabView.setTypeface(Typeface.DEFAULT);
            }
        }

    }

    // 0 at offsets 0 and 1, peaking at 0.5 halfway between two tabs.
    private final float getCenterWeight( float scrollOffset) {
        return Math.abs(0.5F - Math.abs(scrollOffset - 0.5F));
    }

    public ReaderTabStrip( Context context) {
        this( context, (AttributeSet)null, 0);
    }

    public ReaderTabStrip( Context context,  AttributeSet attrs) {
        this( context, attrs, 0);
    }

    public ReaderTabStrip( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setup(context, attrs, defStyle, 0);
    }

    private final void setup(Context context,  AttributeSet attrs, int defStyle, int defStyleRes) {
        this.indicatorRect = new RectF();
        this.setHorizontalScrollBarEnabled(false);
        this.container = new LinearLayout(context);
        this.container.setOrientation(0);
        this.container.setLayoutParams( new FrameLayout.LayoutParams(-1, -1));
        this.addView( this.container);

        Resources resources = this.getResources();
        resources.getDisplayMetrics();

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, AppR.styleable.ReaderTabStrip, defStyle, defStyleRes);

        int N = array.getIndexCount();

        for(int i = 0; i < N; ++i) {
            int attr = array.getIndex(i);
            if(attr == AppR.styleable.ReaderTabStrip_indicatorColor) {
                this.indicatorColor = array.getColor(attr, -256);
            } else if(attr == AppR.styleable.ReaderTabStrip_indicatorHeight) {
                this.indicatorHeight = array.getDimensionPixelSize(attr, 2);
            } else if(attr == AppR.styleable.ReaderTabStrip_indicatorWidth) {
                this.indicatorWidth = array.getDimensionPixelSize(attr, 16);
            } else if(attr == AppR.styleable.ReaderTabStrip_indicatorMargin) {
                this.tabPadding = array.getDimensionPixelSize(attr, 20);
            } else if(attr == AppR.styleable.ReaderTabStrip_normalTextColor) {
                this.normalTextColor = array.getColor(attr, -16777216);
            } else if(attr == AppR.styleable.ReaderTabStrip_selectedTextColor) {
                this.selectedTextColor = array.getColor(attr, -16777216);
            } else if(attr == AppR.styleable.ReaderTabStrip_indicatorTextSize) {
                this.textSize = array.getFloat(attr, 15.0F);
            } else if(attr == AppR.styleable.ReaderTabStrip_selectedIndicatorTextSize) {
                this.selectedTextSize = array.getFloat(attr, 18.0F);
            } else if(attr == AppR.styleable.ReaderTabStrip_isSpecialEdition) {
                this.specialEdition = array.getBoolean(attr, false);
            } else if(attr == AppR.styleable.ReaderTabStrip_isIndicatorAlignBottom) {
                this.indicatorAlignBottom = array.getBoolean(attr, false);
            }
        }

        if(BuildConfig.DEBUG) {
            Log.i(TAG, StringDecoder.decode("")+
                    this.textSize +
                    StringDecoder.decode("")+
                    this.selectedTextSize);
        }

        array.recycle();

        this.tabParams = new LinearLayout.LayoutParams(-1, -1);
        this.indicatorPaint = new Paint();
    }

   public  static final class Companion {

        private Companion() {
        }
    }
}
