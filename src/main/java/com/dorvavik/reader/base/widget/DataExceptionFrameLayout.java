/*
 * A frame that inflates a status panel and either switches it between empty-data, network-error
 * and loading looks or hides it. showException shows the panel and picks the look from a numeric
 * code. Each look sets the icon, tip text and retry text through findCachedView, which keeps
 * looked-up views in a map by id. Taps on the retry text go to whatever listener
 * setRetryOnClickListener stored last. The constructors taking a mask and marker fill in default
 * arguments flagged in the mask before reaching the one that inflates the layout.
 */
package com.dorvavik.reader.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.R;

public final class DataExceptionFrameLayout extends FrameLayout {

    /**
     * Lazily creates the map, then returns the cached view for an id or looks it up and stores it.
     * A missing view is stored as null, which reads the same as an absent entry, so it is searched
     * for again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private HashMap viewCache;
    private View.OnClickListener retryListener;

    /**
     * Static accessor through which the retry click handler reads the current listener.
     */
    public static final View.OnClickListener getRetryListener(DataExceptionFrameLayout layout) {
        return layout.retryListener;
    }

    public final void showException(int exceptionStatus) {
        LinearLayout llException = (LinearLayout) this.findCachedView(R.id.ll_exception);
        llException.setVisibility(View.VISIBLE);
        // 0 shows the empty-data look, 1 the network-error look with retry, and 2 the loading
        // look; any other code shows the panel without changing its contents.
        switch (exceptionStatus) {
            case 0:
                this.showDataNullState();
                break;
            case 1:
                this.showNetErrorState();
                break;
            case 2:
                this.showLoadingState();
                break;
        }

    }

    /**
     * Loading hides both the icon and the retry text, so the other looks set their visibility
     * explicitly to bring them back.
     */
    private final void showLoadingState() {
        ImageView ivExceptionIcon = (ImageView) this.findCachedView(R.id.iv_exception_icon);
        ivExceptionIcon.setVisibility(View.GONE);
        TextView tvExceptionTip = (TextView) this.findCachedView(R.id.tv_exception_tip);
        tvExceptionTip.setText(R.string.tips_exception_loading);
        TextView tvRetry = (TextView) this.findCachedView(R.id.tv_exception_retry);
        tvRetry.setVisibility(View.GONE);
    }

    private final void showDataNullState() {
        ImageView ivExceptionIcon = (ImageView) this.findCachedView(R.id.iv_exception_icon);
        ivExceptionIcon.setVisibility(View.VISIBLE);
        ((ImageView) this.findCachedView(R.id.iv_exception_icon)).setImageResource(R.drawable.ic_exception_data_null);
        ((TextView) this.findCachedView(R.id.tv_exception_tip)).setText(R.string.tips_exception_data_null);
        TextView tvRetry = (TextView) this.findCachedView(R.id.tv_exception_retry);
        tvRetry.setVisibility(View.GONE);
    }

    private final void showNetErrorState() {
        ImageView ivExceptionIcon = (ImageView) this.findCachedView(R.id.iv_exception_icon);
        ivExceptionIcon.setVisibility(View.VISIBLE);
        ((ImageView) this.findCachedView(R.id.iv_exception_icon)).setImageResource(R.drawable.ic_exception_net_error);
        ((TextView) this.findCachedView(R.id.tv_exception_tip)).setText(R.string.tips_exception_net_error);
        // Only the network-error look offers retry.
        TextView tvRetry = (TextView) this.findCachedView(R.id.tv_exception_retry);
        tvRetry.setVisibility(View.VISIBLE);
    }

    public DataExceptionFrameLayout(Context context, AttributeSet attrs,
            int style) {
        super(context, attrs, style);
        // The panel is inflated into this frame before the retry view is looked up, so
        // findCachedView can find it.
        LayoutInflater.from(context).inflate(R.layout.layout_data_exception, (ViewGroup) this);
        ((TextView) this.findCachedView(R.id.tv_exception_retry))
                .setOnClickListener((OnClickListener) (new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The listener is read on each click, so it can be set or replaced after
                        // construction; while it is null, taps do nothing.
                        OnClickListener retryListener = DataExceptionFrameLayout
                                .getRetryListener(DataExceptionFrameLayout.this);
                        if (retryListener != null) {
                            retryListener.onClick(it);
                        }

                    }
                }));
    }

    // Applies the default arguments flagged in mask
    public DataExceptionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null, and bit 4 replaces defStyleAttr with -1.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs,
                (mask & 4) != 0 ? -1 : defStyleAttr);
    }

    public DataExceptionFrameLayout(Context context, AttributeSet attrs) {
        // Mask 4 sets the style argument to -1, so the 0 given here is not used.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public DataExceptionFrameLayout(Context context) {
        // Mask 6 sets attrs to null and the style argument to -1.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public final void hideException() {
        LinearLayout llException = (LinearLayout) this.findCachedView(R.id.ll_exception);
        llException.setVisibility(View.GONE);
    }

    public final void setRetryOnClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }
}
