package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.dorvavik.reader.app.StringDecoder;

public final class SlidePageAnimation2 extends PageAnimation {
    private static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);
    private static final boolean DEBUG3 = BuildConfig.DEBUG;

    private final Rect nextDestRect = new Rect(0, 0, getScreenWidth(), getScreenHeight());
    private final Rect currentDestRect = new Rect(0, 0, getScreenWidth(), getScreenHeight());
    private final Rect nextSrcRect = new Rect(0, 0, getScreenWidth(), getScreenHeight());
    private final Rect currentSrcRect = new Rect(0, 0, getScreenWidth(), getScreenHeight());

    public SlidePageAnimation2(int width, int height, View view, PageView.Listener listener) {
        super(width, height, view, listener);
        Preconditions2.checkNotNullParameter(view, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(listener, StringDecoder.decode(""));
    }

    @Override // unnamed.PageAnimation
    public void drawStatic(Canvas canvas) {
        Preconditions2.checkNotNullParameter(canvas, StringDecoder.decode(""));
        if (hasDirectionChanged()) {
            canvas.drawBitmap(getCurrentBitmap(), 0.0f, 0.0f, null);
        } else {
            canvas.drawBitmap(getNextBitmap(), 0.0f, 0.0f, null);
        }
    }

    @Override // unnamed.PageAnimation
    public void drawScrolling(Canvas canvas) {
        Preconditions2.checkNotNullParameter(canvas, StringDecoder.decode(""));
        int i;
        PageView.Direction direction = getDirection();
        switch (direction) {
            case FORWARD:
                int i2 = (int) ((getViewWidth() - getDownX()) + getCurrentX());
                if (i2 > getViewWidth()) {
                    i2 = getViewWidth();
                }
                if (DEBUG3) {
                    Log.d(TAG, StringDecoder.decode("") + getDownX());
                    Log.d(TAG, StringDecoder.decode("") + getCurrentX());
                    Log.d(TAG, StringDecoder.decode("") + i2);
                }
                nextDestRect.left = getViewWidth() - i2;
                currentDestRect.right = i2;
                nextSrcRect.right = getViewWidth() - i2;
                currentSrcRect.left = i2;
                canvas.drawBitmap(getNextBitmap(), nextSrcRect, currentSrcRect, null);
                canvas.drawBitmap(getCurrentBitmap(), nextDestRect, currentDestRect, null);
                break;
            default:
                int i3 = (int) (getCurrentX() - getDownX());
                if (i3 < 0) {
                    i = 0;
                    setDownX(getCurrentX());
                } else {
                    i = i3;
                }
                if (DEBUG3) {
                    Log.d(TAG, StringDecoder.decode("") + getDownX());
                    Log.d(TAG, StringDecoder.decode("") + getCurrentX());
                    Log.d(TAG, StringDecoder.decode("") + i);
                }
                nextDestRect.left = getViewWidth() - i;
                currentDestRect.right = i;
                nextSrcRect.right = getViewWidth() - i;
                currentSrcRect.left = i;
                canvas.drawBitmap(getCurrentBitmap(), nextSrcRect, currentSrcRect, null);
                canvas.drawBitmap(getNextBitmap(), nextDestRect, currentDestRect, null);
                break;
        }
        getListener().onScrollChanged(getCurrentX() - getDownX());
    }

    @Override // unnamed.PageAnimation
    public void startScrolling() {
        int duration;
        int i;
        super.startScrolling();
        PageView.Direction direction = getDirection();
        switch (direction) {
            case FORWARD:
                if (hasDirectionChanged()) {
                    int i2 = (int) ((getViewWidth() - getDownX()) + getCurrentX());
                    if (i2 > getViewWidth()) {
                        i2 = getViewWidth();
                    }
                    duration = getViewWidth() - i2;
                } else {
                    duration = (int) -(getCurrentX() + (getViewWidth() - getDownX()));
                }
                i = duration;
                break;

            default:
                if (hasDirectionChanged()) {
                    i = (int) -Math.abs(getCurrentX() - getDownX());
                } else {
                    duration = (int) (getViewWidth() - (getCurrentX() - getDownX()));
                    if (duration > getViewWidth()) {
                        duration = getViewWidth();
                    }
                    i = duration;
                }
                break;
        }
        if (DEBUG3) {
            Log.d(TAG, StringDecoder.decode("") + ((int) getCurrentX()));
            Log.d(TAG, StringDecoder.decode("") + i);
        }
        duration = (Math.abs(i) * 300) / getViewWidth();
        getScroller().startScroll((int) getCurrentX(), 0, i, 0, duration);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
