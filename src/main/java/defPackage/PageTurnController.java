package defPackage;

import android.graphics.Rect;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import unnamed.BuildConfig;
import unnamed.DisplayUtils;
import unnamed.BasePageAnimation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageTurnController {
    private static final String TAG = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);

    private static final boolean isDebug = BuildConfig.DEBUG;

    private DrawableAdView leftAdView;

    private ColorAdView rightAdView;

    private PageLoader pageLoader;

    private BasePageAnimation pageView;

    /* Last drag state recorded for the right view, -1 once consumed. */
    private Integer rightLastState;

    private int height;

    private int width;

    /* Last drag state recorded for the left view, -1 once consumed. */
    private Integer leftLastState;

    private DragDirection direction;

    public final void setDirection(DragDirection dragDirection) {
        Intrinsics.checkParameterIsNotNull(dragDirection, StringDecoder.decode(""));
        this.direction = dragDirection;
    }

    public final void setViewWidth(int i) {
        this.width = i;
    }

    public final void setViewHeight(int i) {
        this.height = i;
    }

    public final void setState(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public final void setListener(BasePageAnimation pageView) {
        this.pageView = pageView;
    }

    public final void onPageStart() {
        if (DisplayUtils.isFlagThree()) {
            applyLeftState(this.leftAdView);
        }
        if (DisplayUtils.isFlagFour()) {
            applyRightState(this.rightAdView);
        }
    }

    public final void onPageEnd() {
        if (DisplayUtils.isFlagThree()) {
            resetLeftState(this.leftAdView);
        }
        if (DisplayUtils.isFlagFour()) {
            resetRightState(this.rightAdView);
        }
    }

    public final void onScroll(float f) {
        if (DisplayUtils.isFlagThree()) {
            dragLeftPage(this.leftAdView, f);
        } else if (this.leftAdView != null) {
            this.leftAdView.hideAdIfVisible();
        }
        if (DisplayUtils.isFlagFour()) {
            dragRightPage(this.rightAdView, f);
        } else if (this.rightAdView != null) {
            this.rightAdView.hideAdIfVisible();
        }
    }

    public final void onDrag(float f, float f2, Rect rect) {
        Intrinsics.checkParameterIsNotNull(rect, StringDecoder.decode(""));
        if (DisplayUtils.isFlagThree()) {
            dragLeftPageClip(this.leftAdView, f, f2, rect);
        } else if (this.leftAdView != null) {
            this.leftAdView.hideAdIfVisible();
        }
        if (DisplayUtils.isFlagFour()) {
            dragRightPageClip(this.rightAdView, f, f2, rect);
        } else if (this.rightAdView != null) {
            this.rightAdView.hideAdIfVisible();
        }
    }

    private final void applyLeftState(AdBaseView adBaseView) {
        if (adBaseView != null) {
            PageLoader pageLoader = this.pageLoader;
            Integer state = pageLoader != null ? pageLoader.getTurnState() : null;
            if ((state == null || state.intValue() != 104) && ((state == null || state.intValue() != 105) && ((state == null || state.intValue() != 106) && (state == null || state.intValue() != 107)))) {
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + state);
                    Log.d(TAG, StringDecoder.decode("") + this.leftLastState);
                }
                if (state != null && state.intValue() == 0) {
                    if (DragDirection.CLIP == this.direction) {
                        adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                    }
                    adBaseView.setTranslationX(0.0f);
                    Integer num = this.rightLastState;
                    if (num != null && num.intValue() == 201) {
                        adBaseView.setTranslationX(-this.width);
                    }
                } else if (state == null || state.intValue() != 1) {
                    if ((state == null || state.intValue() != 100) && (state == null || state.intValue() != 200)) {
                        if (state == null || state.intValue() != 101) {
                            if (state == null || state.intValue() != 102) {
                                if ((state == null || state.intValue() != 103) && (state == null || state.intValue() != 201)) {
                                    if (state != null && state.intValue() == -1) {
                                        adBaseView.hideAd();
                                    }
                                } else {
                                    adBaseView.setTranslationX(0.0f);
                                    adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                                }
                            } else if (DragDirection.CLIP == this.direction) {
                                adBaseView.setTranslationX(0.0f);
                                adBaseView.setClipBounds(new Rect(this.width, 0, this.width, this.height));
                                adBaseView.setVisibility(4);
                            } else if (DragDirection.TRANSLATE == this.direction) {
                                adBaseView.setTranslationX(this.width);
                            }
                        } else if (DragDirection.CLIP == this.direction) {
                            adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                            adBaseView.setTranslationX(0.0f);
                        } else if (DragDirection.TRANSLATE == this.direction) {
                            adBaseView.setTranslationX(0.0f);
                        }
                    } else {
                        adBaseView.setTranslationX(-this.width);
                        if (DragDirection.CLIP == this.direction) {
                            adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                        }
                    }
                } else {
                    adBaseView.setTranslationX(-this.width);
                }
                this.leftLastState = -1;
            }
        }
    }

    private final void applyRightState(AdBaseView adBaseView) {
        if (adBaseView != null) {
            PageLoader pageLoader = this.pageLoader;
            Integer state = pageLoader != null ? pageLoader.getTurnState() : null;
            if ((state == null || state.intValue() != 100) && ((state == null || state.intValue() != 101) && ((state == null || state.intValue() != 102) && (state == null || state.intValue() != 103)))) {
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + state);
                }
                if (state != null && state.intValue() == 0) {
                    if (DragDirection.CLIP == this.direction) {
                        adBaseView.setClipBounds(new Rect(this.width, 0, this.width, this.height));
                    } else if (DragDirection.TRANSLATE == this.direction) {
                        adBaseView.setTranslationX(this.width);
                    }
                } else if (state == null || state.intValue() != 1) {
                    if (state == null || state.intValue() != 104) {
                        if ((state == null || state.intValue() != 105) && (state == null || state.intValue() != 200)) {
                            if ((state == null || state.intValue() != 106) && (state == null || state.intValue() != 201)) {
                                if (state == null || state.intValue() != 107) {
                                    if (state != null && state.intValue() == -1) {
                                        adBaseView.hideAd();
                                    }
                                } else {
                                    adBaseView.setTranslationX(0.0f);
                                }
                            } else if (DragDirection.CLIP == this.direction) {
                                adBaseView.setTranslationX(0.0f);
                                adBaseView.setClipBounds(new Rect(this.width, 0, this.width, this.height));
                                adBaseView.setVisibility(4);
                            } else if (DragDirection.TRANSLATE == this.direction) {
                                adBaseView.setTranslationX(this.width);
                            }
                        } else if (DragDirection.CLIP == this.direction) {
                            adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                        } else if (DragDirection.TRANSLATE == this.direction) {
                            adBaseView.setTranslationX(0.0f);
                        }
                    } else {
                        adBaseView.setTranslationX(-this.width);
                        if (DragDirection.CLIP == this.direction) {
                            adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                        }
                    }
                } else {
                    adBaseView.setTranslationX(0.0f);
                    if (DragDirection.CLIP == this.direction) {
                        adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                    } else if (DragDirection.TRANSLATE == this.direction) {
                        Integer num = this.rightLastState;
                        if (num != null && num.intValue() == 200) {
                            adBaseView.setTranslationX(this.width);
                        }
                    }
                }
                this.rightLastState = -1;
            }
        }
    }

    private final void resetLeftState(AdBaseView adBaseView) {
        if (adBaseView != null) {
            Integer num = this.leftLastState;
            if ((num == null || num.intValue() != 104) && ((num == null || num.intValue() != 105) && ((num == null || num.intValue() != 106) && (num == null || num.intValue() != 107)))) {
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + num);
                }
                if ((num == null || num.intValue() != 200) && (num == null || num.intValue() != 100)) {
                    if (num != null && num.intValue() == 101 && DragDirection.CLIP == this.direction) {
                        adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                    }
                } else {
                    adBaseView.setTranslationX(-this.width);
                }
                this.leftLastState = -1;
            }
        }
    }

    private final void resetRightState(AdBaseView adBaseView) {
        if (adBaseView != null) {
            Integer num = this.rightLastState;
            if ((num == null || num.intValue() != 100) && ((num == null || num.intValue() != 101) && ((num == null || num.intValue() != 102) && (num == null || num.intValue() != 103)))) {
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + num);
                }
                if ((num == null || num.intValue() != 201) && (num == null || num.intValue() != 106)) {
                    if (num != null && num.intValue() == 104) {
                        adBaseView.setTranslationX(-this.width);
                    }
                } else if (DragDirection.CLIP == this.direction) {
                    adBaseView.setClipBounds(new Rect(this.width, 0, this.width, this.height));
                } else if (DragDirection.TRANSLATE == this.direction) {
                    adBaseView.setTranslationX(this.width);
                }
                this.rightLastState = -1;
            }
        }
    }

    private final void dragLeftPage(AdBaseView adBaseView, float f) {
        if (adBaseView != null) {
            PageLoader pageLoader = this.pageLoader;
            Integer state = pageLoader != null ? pageLoader.getTurnState() : null;
            if ((state == null || state.intValue() != 104) && ((state == null || state.intValue() != 105) && ((state == null || state.intValue() != 106) && (state == null || state.intValue() != 107)))) {
                // offset clamped to the view width
                float x = f >= ((float) this.width) ? this.width : f;
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + this.width);
                    Log.d(TAG, StringDecoder.decode("") + f);
                }
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + state);
                    Log.d(TAG, StringDecoder.decode("") + this.leftLastState);
                }
                if (state != null && state.intValue() == 0) {
                    Integer num = this.leftLastState;
                    if (num != null && num.intValue() == 100) {
                        adBaseView.setTranslationX(x);
                    } else {
                        Integer num2 = this.leftLastState;
                        if (num2 != null && num2.intValue() == 102) {
                            adBaseView.setTranslationX(x);
                        } else {
                            Integer num3 = this.leftLastState;
                            if (num3 != null && num3.intValue() == 200) {
                                adBaseView.setTranslationX(x);
                            }
                        }
                    }
                    Integer num4 = this.leftLastState;
                    if (num4 != null && num4.intValue() == 201) {
                        adBaseView.setTranslationX(-this.width);
                    }
                } else if (state != null && state.intValue() == 1) {
                    if (f >= 0) {
                        adBaseView.setTranslationX(Math.abs(x) - this.width);
                    }
                } else if (state != null && state.intValue() == 100) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(x);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 101) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(this.width - Math.abs(x));
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 102) {
                    if (f >= 0) {
                        adBaseView.setTranslationX(x);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 103) {
                    if (f >= 0) {
                        adBaseView.setTranslationX(Math.abs(x) - this.width);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 200) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(x);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 201) {
                    if (f >= 0) {
                        adBaseView.setTranslationX(Math.abs(x) - this.width);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == -1) {
                    adBaseView.hideAd();
                    adBaseView.setTranslationX(0.0f);
                }
            }
        }
    }

    private final void dragRightPage(AdBaseView adBaseView, float f) {
        if (adBaseView != null) {
            PageLoader pageLoader = this.pageLoader;
            Integer state = pageLoader != null ? pageLoader.getTurnState() : null;
            if ((state == null || state.intValue() != 100) && ((state == null || state.intValue() != 101) && ((state == null || state.intValue() != 102) && (state == null || state.intValue() != 103)))) {
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + this.width);
                    Log.d(TAG, StringDecoder.decode("") + f);
                }
                // offset clamped to the view width
                float x = f >= ((float) this.width) ? this.width : f;
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + state);
                    Log.d(TAG, StringDecoder.decode("") + this.rightLastState);
                }
                if (state != null && state.intValue() == 0) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(this.width - Math.abs(x));
                    }
                } else if (state != null && state.intValue() == 1) {
                    Integer num = this.rightLastState;
                    if (num == null || num.intValue() != 104) {
                        Integer num2 = this.rightLastState;
                        if (num2 == null || num2.intValue() != 106) {
                            Integer num3 = this.rightLastState;
                            if (num3 != null && num3.intValue() == 201) {
                                adBaseView.setTranslationX(x);
                            }
                        } else {
                            adBaseView.setTranslationX(x);
                        }
                    } else {
                        adBaseView.setTranslationX(x);
                    }
                    Integer num4 = this.rightLastState;
                    if (num4 != null && num4.intValue() == 200) {
                        adBaseView.setTranslationX(this.width);
                    }
                } else if (state != null && state.intValue() == 104) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(x);
                    }
                    this.rightLastState = state;
                } else if (state == null || state.intValue() != 105) {
                    if (state != null && state.intValue() == 200) {
                        if (f <= 0) {
                            adBaseView.setTranslationX(this.width - Math.abs(x));
                        }
                        this.rightLastState = state;
                    } else if (state != null && state.intValue() == 201) {
                        if (f >= 0) {
                            adBaseView.setTranslationX(x);
                        }
                        this.rightLastState = state;
                    } else if (state != null && state.intValue() == 106) {
                        if (f >= 0) {
                            adBaseView.setTranslationX(x);
                        }
                        this.rightLastState = state;
                    } else if (state != null && state.intValue() == 107) {
                        if (f >= 0) {
                            adBaseView.setTranslationX(Math.abs(x) - this.width);
                        }
                        this.rightLastState = state;
                    } else if (state != null && state.intValue() == -1) {
                        adBaseView.hideAd();
                        adBaseView.setTranslationX(0.0f);
                    }
                } else {
                    if (f <= 0) {
                        adBaseView.setTranslationX(this.width - Math.abs(x));
                    }
                    this.rightLastState = state;
                }
            }
        }
    }

    private final void dragLeftPageClip(AdBaseView adBaseView, float f, float f2, Rect rect) {
        if (adBaseView != null) {
            PageLoader pageLoader = this.pageLoader;
            Integer state = pageLoader != null ? pageLoader.getTurnState() : null;
            if ((state == null || state.intValue() != 104) && ((state == null || state.intValue() != 105) && ((state == null || state.intValue() != 106) && (state == null || state.intValue() != 107)))) {
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + rect.left);
                    Log.d(TAG, StringDecoder.decode("") + rect.top);
                    Log.d(TAG, StringDecoder.decode("") + rect.right);
                    Log.d(TAG, StringDecoder.decode("") + rect.bottom);
                }
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + this.width);
                    Log.d(TAG, StringDecoder.decode("") + f);
                    Log.d(TAG, StringDecoder.decode("") + f2);
                    Log.d(TAG, StringDecoder.decode("") + state);
                    Log.d(TAG, StringDecoder.decode("") + this.leftLastState);
                }
                float x = f >= ((float) this.width) ? this.width : f;
                if (state != null && state.intValue() == 0) {
                    Integer num = this.leftLastState;
                    if (num != null && num.intValue() == 102) {
                        if (isDebug) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        adBaseView.setTranslationX(0.0f);
                        adBaseView.setClipBounds(rect);
                    }
                    Integer num2 = this.leftLastState;
                    if ((num2 != null && num2.intValue() == 100) || (num2 != null && num2.intValue() == 200)) {
                        if (isDebug) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        adBaseView.setTranslationX(x);
                        adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                    }
                } else if (state != null && state.intValue() == 1) {
                    if (f >= 0) {
                        adBaseView.setTranslationX(Math.abs(x) - this.width);
                    }
                } else if (state != null && state.intValue() == 100) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(x);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 101) {
                    adBaseView.setClipBounds(rect);
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 102) {
                    adBaseView.setClipBounds(rect);
                    adBaseView.setTranslationX(0.0f);
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 103) {
                    if (f2 >= 0) {
                        adBaseView.setTranslationX(Math.abs(f2) - this.width);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 200) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(x);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == 201) {
                    if (f2 >= 0) {
                        adBaseView.setTranslationX(Math.abs(f2) - this.width);
                    }
                    this.leftLastState = state;
                } else if (state != null && state.intValue() == -1) {
                    adBaseView.hideAd();
                    adBaseView.setTranslationX(0.0f);
                    adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                }
            }
        }
    }

    private final void dragRightPageClip(AdBaseView adBaseView, float f, float f2, Rect rect) {
        if (adBaseView != null) {
            PageLoader pageLoader = this.pageLoader;
            Integer state = pageLoader != null ? pageLoader.getTurnState() : null;
            if ((state == null || state.intValue() != 100) && ((state == null || state.intValue() != 101) && ((state == null || state.intValue() != 102) && (state == null || state.intValue() != 103)))) {
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + rect.left);
                    Log.d(TAG, StringDecoder.decode("") + rect.top);
                    Log.d(TAG, StringDecoder.decode("") + rect.right);
                    Log.d(TAG, StringDecoder.decode("") + rect.bottom);
                }
                if (isDebug) {
                    Log.d(TAG, StringDecoder.decode("") + this.width);
                    Log.d(TAG, StringDecoder.decode("") + f);
                    Log.d(TAG, StringDecoder.decode("") + state);
                    Log.d(TAG, StringDecoder.decode("") + this.rightLastState);
                }
                float x = f >= ((float) this.width) ? this.width : f;
                if (state != null && state.intValue() == 0) {
                    Integer num = this.rightLastState;
                    if (num == null || num.intValue() != -1) {
                        adBaseView.setClipBounds(rect);
                    }
                } else if (state != null && state.intValue() == 1) {
                    Integer num = this.rightLastState;
                    if ((num != null && num.intValue() == 106) || (num != null && num.intValue() == 201)) {
                        if (isDebug) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        adBaseView.setTranslationX(0.0f);
                        adBaseView.setClipBounds(rect);
                    }
                    Integer num3 = this.rightLastState;
                    if (num3 != null && num3.intValue() == 104) {
                        if (isDebug) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        adBaseView.setTranslationX(x);
                        adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                    }
                } else if (state != null && state.intValue() == 104) {
                    if (f <= 0) {
                        adBaseView.setTranslationX(x);
                    }
                    this.rightLastState = state;
                } else if (state != null && state.intValue() == 105) {
                    adBaseView.setClipBounds(rect);
                    this.rightLastState = state;
                } else if (state != null && state.intValue() == 200) {
                    adBaseView.setClipBounds(rect);
                    this.rightLastState = state;
                } else if (state != null && state.intValue() == 201) {
                    adBaseView.setClipBounds(rect);
                    adBaseView.setTranslationX(0.0f);
                    this.rightLastState = state;
                } else if (state != null && state.intValue() == 106) {
                    adBaseView.setClipBounds(rect);
                    adBaseView.setTranslationX(0.0f);
                    this.rightLastState = state;
                } else if (state != null && state.intValue() == 107) {
                    if (f2 >= 0) {
                        adBaseView.setTranslationX(Math.abs(f2) - this.width);
                    }
                    this.rightLastState = state;
                } else if (state != null && state.intValue() == -1) {
                    adBaseView.hideAd();
                    adBaseView.setTranslationX(0.0f);
                    adBaseView.setClipBounds(new Rect(0, 0, this.width, this.height));
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
