/*
 * A VideoView that can be forced to a fixed measured size. setFixedDimensions stores the flag and
 * size and requests layout; onMeasure then reports that size instead of VideoView's own
 * measurement. The static $default method fills an omitted width or height with 0 before
 * delegating.
 */
package com.dorvavik.reader.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiscoveryVideoView extends VideoView {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * When true, onMeasure uses fixedWidth and fixedHeight as given and ignores the parent's
     * measure specs.
     */
    private boolean useFixedSize;
    private int fixedWidth;
    private int fixedHeight;

    // Applies the default arguments flagged in mask
    public static void setFixedDimensions$default(DiscoveryVideoView view, boolean shouldUseFixed, int width, int height, int mask, Object unused) {
        // Bit 2 defaults width to 0 and bit 4 defaults height to 0, so mask 6 with shouldUseFixed
        // true measures the view as 0 by 0.
        if ((mask & 2) != 0) {
            width = 0;
        }

        if ((mask & 4) != 0) {
            height = 0;
        }

        view.setFixedDimensions(shouldUseFixed, width, height);
    }

    public final void setFixedDimensions(boolean shouldUseFixed, int width, int height) {
        // The arguments are logged only in debug builds.
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + shouldUseFixed
                    + StringDecoder.decode("")
                    + width + StringDecoder.decode("")
                    + height);
        }

        this.useFixedSize = shouldUseFixed;
        this.fixedWidth = width;
        this.fixedHeight = height;
        // requestLayout makes onMeasure run again with the new values.
        this.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.useFixedSize) {
            // The stored size is reported unchanged, with no padding added and no spec limits
            // applied.
            this.setMeasuredDimension(this.fixedWidth, this.fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public DiscoveryVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoveryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryVideoView(Context context) {
        super(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
