/*
 * Draws a single book card onto a reader page canvas and tracks where that card sits as the page
 * moves. draw() fetches books through BookApi.getRecommendBooks on an IO thread. Back on the main
 * thread, it stores the first book in the current BookRef and passes it to drawBookCard, which
 * paints the rounded card, cover, title, intro and two tags. The card rectangle and the baseline
 * captured from it (height, top gap, bottom gap) are shared state that updateTopEdge,
 * updateBottomEdge and hitTestDrag read and move in place. reset() clears that state so the next
 * drawn card is captured afresh. Both kinds of subscription, the book request and each cover load,
 * go into one CompositeDisposable that cancelLoading() clears.
 */
package defPackage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.provider.data.req.RecommendBookReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BookApi;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DisplayUtils;
import io.reactivex.disposables.Disposable;
import unnamed.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import unnamed.ReaderSettings2;
import unnamed.ReaderUtils;
import androidx.core.content.ContextCompat;
import io.reactivex.schedulers.Schedulers;

/**
 * Both subscriptions observe on AndroidSchedulers.mainThread, and their callbacks write cardData,
 * cardRect and the baseline fields. The edge-update and hit-test methods read those fields without
 * locking, so every call is expected on the main thread.
 */
public final class BookCardRenderer {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Gates every Log.d call in this class and follows the build's DEBUG flag.
     */
    private static boolean debugEnabled = BuildConfig.DEBUG;
    private static String logTag = com.dorvavik.reader.app.StringDecoder.decode("");
    /**
     * Replaced with a new BookRef on each draw call. The response callback reads this field when
     * the response arrives, so a late response fills whichever BookRef is current at that moment.
     */
    private BookRef cardData;
    /**
     * Holds the pending book request and cover-load subscriptions so that cancelLoading can
     * dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private final PageLoader listener;
    /**
     * Paint for the tag text. It starts at 14sp, but drawTags sets it to 10sp on every call and
     * that size stays afterwards.
     */
    private TextPaint badgePaint;
    /**
     * Host whose current page decides whether a card is drawn at all: it must have exactly 3
     * lines. The host is also asked to refresh when a cover bitmap arrives. While it is null,
     * drawBookCard draws nothing.
     */
    private PageLoader pageHost;
    private Paint backgroundPaint;
    private Paint cardPaint;
    /**
     * Card bounds on the page. This is null until drawBookCard runs with a book, and null again
     * after reset. The edge updates move it in place, and hitTestDrag tests it.
     */
    private RectF cardRect;
    /**
     * Card height captured by captureBaseline. A value of 0 means no baseline has been taken since
     * construction or reset, and captureBaseline uses that as its trigger.
     */
    private float cardHeight;
    /**
     * Set by the host. drawBookCard uses cardLeft as the left edge and cardRight - cardLeft as the
     * right edge.
     */
    private int cardLeft;
    private int cardRight;
    private Paint framePaint;
    /**
     * Sent with each book request. It stays null until setChannelId is called.
     */
    private String channelId;
    private final Context context;
    /**
     * Access token read once in the constructor and sent with every request. A later change in
     * ReaderSettings2 is not seen by this instance.
     */
    private String sourceId;
    private Paint strokePaint;
    /**
     * Gap from the page top to the card top when the baseline was captured.
     */
    private float topOffset;
    /**
     * Gap from the card bottom to the page bottom when the baseline was captured.
     */
    private float bottomOffset;
    private TextPaint introPaint;
    private TextPaint labelPaint;
    private TextPaint titlePaint;

    /**
     * Builds each paint once. The colours match the WHITE branch of applyTheme, and the three text
     * paints start at 14sp. drawTags and drawIntro later shrink the badge and intro paints for
     * good.
     */
    public BookCardRenderer(Context context, PageLoader listener) {
        Intrinsics.checkParameterIsNotNull(context, com.dorvavik.reader.app.StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(listener, com.dorvavik.reader.app.StringDecoder.decode(""));
        this.context = context;
        this.listener = listener;
        this.sourceId = ReaderSettings2.INSTANCE.getAccessToken();
        this.backgroundPaint = new Paint();
        Paint paint = this.backgroundPaint;
        if (paint != null) {
            paint.setAntiAlias(true);
        }
        Paint paint2 = this.backgroundPaint;
        if (paint2 != null) {
            paint2.setColor(ContextCompat.getColor(this.context, R.color.a3));
        }
        this.cardPaint = new Paint();
        Paint paint3 = this.cardPaint;
        if (paint3 != null) {
            paint3.setAntiAlias(true);
        }
        Paint paint4 = this.cardPaint;
        if (paint4 != null) {
            paint4.setColor(ContextCompat.getColor(this.context, R.color.a0));
        }
        this.strokePaint = new Paint();
        Paint paint5 = this.strokePaint;
        if (paint5 != null) {
            paint5.setAntiAlias(true);
        }
        Paint paint6 = this.strokePaint;
        if (paint6 != null) {
            paint6.setColor(ContextCompat.getColor(this.context, R.color.aa));
        }
        Paint paint7 = this.strokePaint;
        if (paint7 != null) {
            paint7.setStrokeWidth(DensityUtils.spToPx(1.0f, this.context));
        }
        this.labelPaint = new TextPaint();
        TextPaint textPaint = this.labelPaint;
        if (textPaint != null) {
            textPaint.setAntiAlias(true);
        }
        TextPaint textPaint2 = this.labelPaint;
        if (textPaint2 != null) {
            textPaint2.setColor(ContextCompat.getColor(this.context, R.color.ab));
        }
        TextPaint textPaint3 = this.labelPaint;
        if (textPaint3 != null) {
            textPaint3.setStrokeWidth(DensityUtils.spToPx(1.0f, this.context));
        }
        this.framePaint = new Paint();
        Paint paint8 = this.framePaint;
        if (paint8 != null) {
            paint8.setAntiAlias(true);
        }
        Paint paint9 = this.framePaint;
        if (paint9 != null) {
            paint9.setColor(ContextCompat.getColor(this.context, R.color.a6));
        }
        Paint paint10 = this.framePaint;
        if (paint10 != null) {
            // STROKE style makes the tag boxes drawn in drawTags outlines rather than filled
            // rectangles.
            paint10.setStyle(Paint.Style.STROKE);
        }
        Paint paint11 = this.framePaint;
        if (paint11 != null) {
            paint11.setStrokeWidth(DensityUtils.spToPx(1.0f, this.context));
        }
        this.titlePaint = new TextPaint();
        TextPaint textPaint4 = this.titlePaint;
        if (textPaint4 != null) {
            textPaint4.setAntiAlias(true);
        }
        TextPaint textPaint5 = this.titlePaint;
        if (textPaint5 != null) {
            textPaint5.setTextSize(DensityUtils.spToPx(14.0f, this.context));
        }
        TextPaint textPaint6 = this.titlePaint;
        if (textPaint6 != null) {
            textPaint6.setColor(ContextCompat.getColor(this.context, R.color.ad));
        }
        this.introPaint = new TextPaint();
        TextPaint textPaint7 = this.introPaint;
        if (textPaint7 != null) {
            textPaint7.setAntiAlias(true);
        }
        TextPaint textPaint8 = this.introPaint;
        if (textPaint8 != null) {
            textPaint8.setTextSize(DensityUtils.spToPx(14.0f, this.context));
        }
        TextPaint textPaint9 = this.introPaint;
        if (textPaint9 != null) {
            textPaint9.setColor(ContextCompat.getColor(this.context, R.color.a8));
        }
        this.badgePaint = new TextPaint();
        TextPaint textPaint10 = this.badgePaint;
        if (textPaint10 != null) {
            textPaint10.setAntiAlias(true);
        }
        TextPaint textPaint11 = this.badgePaint;
        if (textPaint11 != null) {
            textPaint11.setTextSize(DensityUtils.spToPx(14.0f, this.context));
        }
        TextPaint textPaint12 = this.badgePaint;
        if (textPaint12 != null) {
            textPaint12.setColor(ContextCompat.getColor(this.context, R.color.a_));
        }
    }

    // Accessors used by the asynchronous callbacks.
    public static final BookRef accessCardData(BookCardRenderer renderer) {
        return renderer.cardData;
    }

    /**
     * Lets the response callback in draw reach the private drawBookCard; it forwards every
     * argument unchanged.
     */
    public static final void accessDrawBookCard(BookCardRenderer renderer, Canvas canvas, int cardIndex, float top, float pageHeight, BookData bookData) {
        renderer.drawBookCard(canvas, cardIndex, top, pageHeight, bookData);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Read by the cover callback when the bitmap arrives, so the host set at that moment is the
     * one refreshed, not the one set when drawCover ran.
     */
    public final PageLoader getPageHost() {
        return this.pageHost;
    }

    public final void setChannelId(String channelId) {
        Intrinsics.checkParameterIsNotNull(channelId, com.dorvavik.reader.app.StringDecoder.decode(""));
        this.channelId = channelId;
    }

    public final void setPageHost(PageLoader pageHost) {
        Intrinsics.checkParameterIsNotNull(pageHost, com.dorvavik.reader.app.StringDecoder.decode(""));
        this.pageHost = pageHost;
    }

    public final void setCardRight(int cardRight) {
        this.cardRight = cardRight;
    }

    public final void setCardLeft(int cardLeft) {
        this.cardLeft = cardLeft;
    }

    /**
     * Recolours the card, text and frame paints for a page style, affecting only what is drawn
     * after the call. WHITE, YELLOW and GREEN differ only in the card fill, while DARK and NIGHT
     * share a darker set. Any other style leaves the paints unchanged. Background, stroke and
     * label paints and all text sizes are never touched here.
     */
    public final void applyTheme(PageStyle pageStyle) {
        Intrinsics.checkParameterIsNotNull(pageStyle, com.dorvavik.reader.app.StringDecoder.decode(""));
        switch (pageStyle) {
            case WHITE:
                Paint paint = this.cardPaint;
                if (paint != null) {
                    paint.setColor(ContextCompat.getColor(this.context, R.color.a0));
                }
                TextPaint textPaint = this.titlePaint;
                if (textPaint != null) {
                    textPaint.setColor(ContextCompat.getColor(this.context, R.color.ad));
                }
                TextPaint textPaint2 = this.introPaint;
                if (textPaint2 != null) {
                    textPaint2.setColor(ContextCompat.getColor(this.context, R.color.a8));
                }
                TextPaint textPaint3 = this.badgePaint;
                if (textPaint3 != null) {
                    textPaint3.setColor(ContextCompat.getColor(this.context, R.color.a_));
                }
                Paint paint2 = this.framePaint;
                if (paint2 != null) {
                    paint2.setColor(ContextCompat.getColor(this.context, R.color.a6));
                    return;
                }
                return;
            case YELLOW:
                Paint paint3 = this.cardPaint;
                if (paint3 != null) {
                    paint3.setColor(ContextCompat.getColor(this.context, R.color.a1));
                }
                TextPaint textPaint4 = this.titlePaint;
                if (textPaint4 != null) {
                    textPaint4.setColor(ContextCompat.getColor(this.context, R.color.ad));
                }
                TextPaint textPaint5 = this.introPaint;
                if (textPaint5 != null) {
                    textPaint5.setColor(ContextCompat.getColor(this.context, R.color.a8));
                }
                TextPaint textPaint6 = this.badgePaint;
                if (textPaint6 != null) {
                    textPaint6.setColor(ContextCompat.getColor(this.context, R.color.a_));
                }
                Paint paint4 = this.framePaint;
                if (paint4 != null) {
                    paint4.setColor(ContextCompat.getColor(this.context, R.color.a6));
                    return;
                }
                return;
            case GREEN:
                Paint paint5 = this.cardPaint;
                if (paint5 != null) {
                    paint5.setColor(ContextCompat.getColor(this.context, R.color.a2));
                }
                TextPaint textPaint7 = this.titlePaint;
                if (textPaint7 != null) {
                    textPaint7.setColor(ContextCompat.getColor(this.context, R.color.ad));
                }
                TextPaint textPaint8 = this.introPaint;
                if (textPaint8 != null) {
                    textPaint8.setColor(ContextCompat.getColor(this.context, R.color.a8));
                }
                TextPaint textPaint9 = this.badgePaint;
                if (textPaint9 != null) {
                    textPaint9.setColor(ContextCompat.getColor(this.context, R.color.a_));
                }
                Paint paint6 = this.framePaint;
                if (paint6 != null) {
                    paint6.setColor(ContextCompat.getColor(this.context, R.color.a6));
                    return;
                }
                return;
            case DARK:
            case NIGHT:
                Paint paint7 = this.cardPaint;
                if (paint7 != null) {
                    paint7.setColor(ContextCompat.getColor(this.context, R.color.z));
                }
                TextPaint textPaint10 = this.titlePaint;
                if (textPaint10 != null) {
                    textPaint10.setColor(ContextCompat.getColor(this.context, R.color.ac));
                }
                TextPaint textPaint11 = this.introPaint;
                if (textPaint11 != null) {
                    textPaint11.setColor(ContextCompat.getColor(this.context, R.color.a7));
                }
                TextPaint textPaint12 = this.badgePaint;
                if (textPaint12 != null) {
                    textPaint12.setColor(ContextCompat.getColor(this.context, R.color.a9));
                }
                Paint paint8 = this.framePaint;
                if (paint8 != null) {
                    paint8.setColor(ContextCompat.getColor(this.context, R.color.a5));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Drops the card rectangle and zeroes the baseline. Until drawBookCard sets a new rectangle,
     * the edge updates and hitTestDrag see no card, and captureBaseline records fresh values
     * afterwards. Pending subscriptions keep running; only cancelLoading stops them.
     */
    public final void reset() {
        if (debugEnabled) {
            Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
        }
        this.cardRect = (RectF) null;
        this.bottomOffset = 0.0f;
        this.topOffset = 0.0f;
        this.cardHeight = 0.0f;
    }

    /**
     * Repositions the card from its captured top gap; only a negative delta moves it. A positive
     * delta, a zero delta or a missing card leaves the rectangle as it is. On the current page,
     * offset lifts the card by that amount. With onOtherPage the card is placed one pageHeight
     * further down.
     */
    public final void updateTopEdge(float pageHeight, float offset, float delta, boolean onOtherPage) {
        if (delta > ((float) 0)) {
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
            }
        } else if (this.cardRect == null) {
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
            }
        } else {
            // The baseline is taken before any move, from the rectangle as first drawn. Every
            // later call therefore computes from the original gaps rather than from an already
            // shifted rectangle.
            captureBaseline(pageHeight);
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + delta);
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + offset);
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + onOtherPage);
            }
            RectF rectF = this.cardRect;
            // This repeats the delta check above, so a zero delta reaches this point but still
            // moves nothing.
            if (rectF != null && delta < ((float) 0)) {
                if (onOtherPage) {
                    // Example: pageHeight 2000, offset 500, topOffset 300 and cardHeight 260 give
                    // top 1800 and bottom 2060 here. On the current page the same values give top
                    // -200 and bottom 60.
                    rectF.top = (pageHeight - offset) + this.topOffset;
                    rectF.bottom = rectF.top + this.cardHeight;
                    if (debugEnabled) {
                        Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
                    }
                } else {
                    rectF.top = this.topOffset - offset;
                    rectF.bottom = rectF.top + this.cardHeight;
                    if (debugEnabled) {
                        Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
                    }
                }
                if (debugEnabled) {
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF.top);
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF.bottom);
                }
            }
        }
    }

    /**
     * Mirror of updateTopEdge for a positive delta. A negative delta, a zero delta or a missing
     * card leaves the rectangle unchanged. On the other page the card is anchored by its bottom
     * gap; on the current page it moves down by offset from its top gap.
     */
    public final void updateBottomEdge(float pageHeight, float offset, float delta, boolean onOtherPage) {
        if (delta < ((float) 0)) {
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
            }
        } else if (this.cardRect == null) {
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
            }
        } else {
            captureBaseline(pageHeight);
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + offset);
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + delta);
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + onOtherPage);
            }
            RectF rectF = this.cardRect;
            if (rectF != null && delta > ((float) 0)) {
                if (onOtherPage) {
                    // Example: a card first drawn at 300..560 on a 2000 page has bottomOffset
                    // 1440. Offset 1800 then gives bottom 360 and top 100. On the current page,
                    // offset 500 instead gives top 800 and bottom 1060.
                    rectF.bottom = offset - this.bottomOffset;
                    rectF.top = rectF.bottom - this.cardHeight;
                    if (debugEnabled) {
                        Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
                    }
                } else {
                    rectF.top = this.topOffset + offset;
                    rectF.bottom = rectF.top + this.cardHeight;
                    if (debugEnabled) {
                        Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
                    }
                }
                if (debugEnabled) {
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF.top);
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF.bottom);
                }
            }
        }
    }

    /**
     * Tells whether point (x, y) falls on the card and returns false when there is no card. For
     * any direction other than MOVE, the stored rectangle is tested as is. For MOVE, it is shifted
     * by dy, tested, then shifted back. Example: card 300..560, dy 100 and y 620 give true for
     * MOVE, while the unshifted test gives false.
     */
    public final boolean hitTestDrag(float x, float y, float dy, DragDirection dragDirection) {
        Intrinsics.checkParameterIsNotNull(dragDirection, com.dorvavik.reader.app.StringDecoder.decode(""));
        if (debugEnabled) {
            Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + y);
        }
        RectF rectF = this.cardRect;
        // Returned only for non-MOVE directions or when no card exists; the MOVE branch computes
        // its own answer.
        boolean hit = rectF != null ? rectF.contains(x, y) : false;
        if (dragDirection != DragDirection.MOVE) {
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
            }
            return hit;
        } else if (this.cardRect == null) {
            return hit;
        } else {
            // While moving, test against the card shifted by the drag distance.
            RectF rectF2 = this.cardRect;
            if (rectF2 != null) {
                if (debugEnabled) {
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF2.top);
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF2.bottom);
                }
                // This shifts the stored rectangle itself, not a copy. The matching offset by -dy
                // below must run before returning, or the card would stay displaced for later edge
                // updates and hit tests.
                rectF2.offset(0.0f, dy);
                if (debugEnabled) {
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF2.top);
                    Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + rectF2.bottom);
                }
            }
            RectF rectF3 = this.cardRect;
            boolean contains = rectF3 != null ? rectF3.contains(x, y) : false;
            RectF rectF4 = this.cardRect;
            if (rectF4 == null) {
                return contains;
            }
            rectF4.offset(0.0f, -dy);
            return contains;
        }
    }

    public final BookRef getCardData() {
        return this.cardData;
    }

    /**
     * Records the card height and its gaps to the page top and bottom, but only once a rectangle
     * exists and only while cardHeight is still 0. Example: a rectangle at 300..560 on a 2000 page
     * gives cardHeight 260, topOffset 300 and bottomOffset 1440. A card of zero height leaves
     * cardHeight at 0, so each call captures again.
     */
    private final void captureBaseline(float pageHeight) {
        RectF rectF = this.cardRect;
        if (rectF != null && this.cardHeight == 0.0f) {
            this.cardHeight = rectF.height();
            this.topOffset = rectF.top;
            this.bottomOffset = pageHeight - rectF.bottom;
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + this.cardHeight);
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + this.topOffset);
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode("") + this.bottomOffset);
            }
        }
    }

    /**
     * Starts one asynchronous card draw: the request runs on the IO scheduler and its result is
     * handled on the main thread. The card therefore appears on this canvas some time after the
     * method returns. cardData is replaced at once, before any response. A failed request goes to
     * ErrorIgnoringConsumer and draws nothing.
     */
    public final void draw(Canvas canvas, int cardIndex, float top, float pageHeight) {
        Intrinsics.checkParameterIsNotNull(canvas, com.dorvavik.reader.app.StringDecoder.decode(""));
        this.cardData = new BookRef(cardIndex);
        if (debugEnabled) {
            Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
        }
        RecommendBookReq recommendBookReq = new RecommendBookReq(this.sourceId, 3, this.channelId);
        Disposable disposable = BookApi.SHARED
                .getInstanceLazy()
                .getRecommendBooks(recommendBookReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onResponse((BaseResp) o);
                    }

                    public final void onResponse(BaseResp<List<BookData>> resp) {
                        // Only a response code of 1 with at least one book draws anything, and
                        // only the first book is used. Anything else leaves cardData without a
                        // book.
                        if (resp.getCode() == 1 && !resp.getData().isEmpty()) {
                            BookData data = resp.getData().get(0);
                            // The field is read at delivery time, so if draw ran again meanwhile,
                            // this book goes into the newer BookRef.
                            BookRef bookRef = BookCardRenderer.accessCardData(BookCardRenderer.this);
                            if (bookRef != null) {
                                bookRef.setBook(data);
                            }
                            AnalyticsLogger.INSTANCE.logTripleEventAltThree(com.dorvavik.reader.app.StringDecoder.decode(""),
                                    com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                            AnalyticsLogger.INSTANCE.logLongFieldsEvent(com.dorvavik.reader.app.StringDecoder.decode(""), data.getBookId(), 0L,
                                    com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                            // Draws with the canvas and coordinates captured when draw was called.
                            BookCardRenderer.accessDrawBookCard(BookCardRenderer.this, canvas, cardIndex, top, pageHeight, resp.getData().get(0));
                        }
                    }
                }, (Consumer) ErrorIgnoringConsumer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable,
                com.dorvavik.reader.app.StringDecoder.decode(""));
        // Keeping the subscription lets cancelLoading drop a response that has not arrived yet.
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Lays out and paints the card for one book, then captures the baseline. Nothing is drawn, and
     * no baseline is taken, unless the host's current page has exactly 3 lines. With a null book
     * the rectangle is not replaced, but captureBaseline still runs on any earlier one.
     */
    private final void drawBookCard(Canvas canvas, int cardIndex, float top, float pageHeight, BookData bookData) {
        PageLoader pageLoader = this.pageHost;
        if (pageLoader == null || pageLoader.currentPage == null || pageLoader.currentPage.lineCount != 3) {
            if (debugEnabled) {
                Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
            }
            return;
        }
        // The difference of the two bounds becomes the right edge. For example, cardLeft 40 and
        // cardRight 1040 give a card spanning x 40 to x 1000.
        float right = (float) (this.cardRight - this.cardLeft);
        if (bookData != null) {
            // The bottom is top plus DisplayUtils.getCardWidth for this card index; the rounded
            // rectangle below uses a 4dp corner radius.
            this.cardRect = new RectF((float) this.cardLeft, top, right, DisplayUtils.getCardWidth(this.context, cardIndex) + top);
            RectF rectF = this.cardRect;
            canvas.drawRoundRect(rectF, DensityUtils.dpToPx(4.0f, this.context), DensityUtils.dpToPx(4.0f, this.context), this.cardPaint);
            float textMargin = DensityUtils.dpToPx(12.0f, this.context);
            String cover = bookData.getCover();
            String title = bookData.getTitle();
            String briefIntro = bookData.getBriefIntro();
            Resources stateResources = this.context.getResources();
            // A serial state of 1 selects one label string and any other value selects the other.
            // Missing Resources give null, which drawTags draws as an empty tag.
            String state = bookData.getSerialState() == 1
                    ? (stateResources != null ? stateResources.getString(R.string.fa) : null)
                    : (stateResources != null ? stateResources.getString(R.string.fi) : null);
            Resources resources = this.context.getResources();
            String readers = resources != null ? resources.getString(R.string.dl, ReaderUtils.formatPopularity(this.context, bookData.getReaders())) : null;
            // The cover sits 8dp in from the card's left and top edges. Its returned right edge
            // starts both the title and intro columns.
            int coverRight = drawCover(canvas, rectF, this.titlePaint, DensityUtils.dpToPx(8.0f, this.context), DensityUtils.dpToPx(8.0f, this.context), cover);
            // The title sits 12dp right of the cover and 14dp below the card top; its returned
            // bottom becomes the intro's top.
            int titleBottom = drawTitle(canvas, rectF, this.titlePaint, textMargin, DensityUtils.dpToPx(14.0f, this.context), coverRight, title);
            // The intro starts 12dp below the title and uses the same 12dp side margin.
            drawIntro(canvas, rectF, textMargin, DensityUtils.dpToPx(12.0f, this.context), coverRight, titleBottom, briefIntro);
            // Tags sit 12dp in from the card's right edge and 10dp up from its bottom.
            drawTags(canvas, rectF, textMargin, DensityUtils.dpToPx(10.0f, this.context), state, readers);
        }
        if (debugEnabled) {
            Log.d(logTag, com.dorvavik.reader.app.StringDecoder.decode(""));
        }
        // Runs after the rectangle is set, so the position first drawn becomes the baseline for
        // later edge updates.
        captureBaseline(pageHeight);
    }

    // Draws the readers tag at the bottom right corner and the serial state tag to its left.
    private final void drawTags(Canvas canvas, RectF bounds, float marginRight, float marginBottom, String state, String readers) {
        String readersText;
        TextPaint textPaint = this.badgePaint;
        if (textPaint != null) {
            // Sets the shared badge paint to 10sp permanently, replacing the 14sp from the
            // constructor.
            textPaint.setTextSize(DensityUtils.spToPx(10.0f, this.context));
        }
        // Null strings become empty so measuring and drawing still work; an empty tag is drawn as
        // a box of padding only.
        if (readers == null) {
            readersText = "";
        } else {
            readersText = readers;
        }
        if (state == null) {
            state = "";
        }
        TextPaint textPaint2 = this.badgePaint;
        if (textPaint2 == null) {
            Intrinsics.throwNpe();
        }
        float readersWidth = DisplayUtils.measureTextWidth(readersText, textPaint2);
        TextPaint textPaint3 = this.badgePaint;
        if (textPaint3 == null) {
            Intrinsics.throwNpe();
        }
        float readersHeight = DisplayUtils.getTextHeight(textPaint3);
        float readersPaddingV = DensityUtils.dpToPx(2.0f, this.context);
        float readersPaddingH = DensityUtils.dpToPx(5.0f, this.context);
        // The readers box has a fixed right edge. Its width is the text width plus 5dp on each
        // side, and its height is the text height plus 2dp on each side. At 3x density,
        // bounds.right 1000 and marginRight 36 give right 964; a text width of 120 plus padding of
        // 15 per side gives left 814.
        float readersRight = bounds.right - marginRight;
        float readersLeft = readersRight - readersWidth - readersPaddingH * 2;
        float readersBottom = bounds.bottom - marginBottom;
        float readersTop = readersBottom - readersHeight - readersPaddingV * 2;
        RectF readersRect = new RectF(readersLeft, readersTop, readersRight, readersBottom);
        canvas.drawRect(readersRect, this.framePaint);
        // The baseline is the box top plus half its height, plus the font descent, plus 1dp.
        canvas.drawText(readersText, readersPaddingH + readersLeft, readersTop + (readersRect.height() / 2) + (this.badgePaint != null ? Float.valueOf(this.badgePaint.getFontMetrics().descent) : null).floatValue() + DensityUtils.dpToPx(1.0f, this.context), (Paint) this.badgePaint);
        TextPaint textPaint4 = this.badgePaint;
        if (textPaint4 == null) {
            Intrinsics.throwNpe();
        }
        float stateWidth = DisplayUtils.measureTextWidth(state, textPaint4);
        TextPaint textPaint5 = this.badgePaint;
        if (textPaint5 == null) {
            Intrinsics.throwNpe();
        }
        float stateHeight = DisplayUtils.getTextHeight(textPaint5);
        float statePaddingV = DensityUtils.dpToPx(2.0f, this.context);
        float statePaddingH = DensityUtils.dpToPx(5.0f, this.context);
        // The state box ends 8dp left of the readers box, so its position depends on the readers
        // text width. In the example above, 24px left of 814 gives a right edge of 790.
        float stateRight = readersLeft - DensityUtils.dpToPx(8.0f, this.context);
        float stateLeft = stateRight - stateWidth - statePaddingH * 2;
        float stateBottom = bounds.bottom - marginBottom;
        float stateTop = stateBottom - stateHeight - statePaddingV * 2;
        RectF stateRect = new RectF(stateLeft, stateTop, stateRight, stateBottom);
        canvas.drawRect(stateRect, this.framePaint);
        canvas.drawText(state, stateLeft + statePaddingH, stateTop + (stateRect.height() / 2) + (this.badgePaint != null ? Float.valueOf(this.badgePaint.getFontMetrics().descent) : null).floatValue() + DensityUtils.dpToPx(1.0f, this.context), (Paint) this.badgePaint);
    }

    // Loads the cover in the background and returns the right edge of the cover area.
    private final int drawCover(Canvas canvas, RectF bounds, TextPaint paint, float marginLeft, float marginTop, String cover) {
        // The cover is 72dp wide and as tall as the card minus twice the top margin. For example,
        // a 260px card with a 24px margin gives a cover height of 212.
        float coverWidth = DensityUtils.dpToPx(72.0f, this.context);
        int coverHeight = (int) (bounds.height() - 2 * marginTop);
        float left = marginLeft + bounds.left;
        float top = bounds.top + marginTop;
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public final void subscribe(ObservableEmitter<Bitmap> emitter) {
                // Runs on the computation scheduler, so the bitmap load stays off the main thread.
                Bitmap bitmap = DisplayUtils.loadBitmap(BookCardRenderer.this.getContext(), cover, (int) coverWidth, coverHeight, 4);
                // A null bitmap becomes an error, which BitmapErrorIgnoringConsumer discards. The
                // onComplete after it is dropped, because RxJava emitters ignore signals after a
                // terminal event.
                if (bitmap == null) {
                    emitter.onError((Throwable) new Exception());
                } else {
                    emitter.onNext(bitmap);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new Consumer<Bitmap>() {
            @Override
            public final void accept(Bitmap bitmap) {
                // The host refresh is requested first, then the bitmap is painted onto the canvas
                // that was captured when drawCover ran.
                PageLoader pageLoader = BookCardRenderer.this.getPageHost();
                if (pageLoader != null) {
                    pageLoader.refreshPage();
                }
                canvas.drawBitmap(bitmap, left, top, paint);
            }
        }, (Consumer) BitmapErrorIgnoringConsumer.INSTANCE);
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
        // Returns as soon as the load is scheduled, so the text layout never waits for the bitmap.
        // For example, card left 40, margin 24 and cover width 216 return 280.
        return (int) (left + coverWidth);
    }

    /**
     * Draws the title on one line in bold, ellipsized if too long, and returns the y just past it.
     * The bold typeface is set on the shared title paint and reset to DEFAULT afterwards, so later
     * uses of that paint are not bold.
     */
    private final int drawTitle(Canvas canvas, RectF bounds, TextPaint paint, float marginLeft, float marginTop, int left, String title) {
        if (title == null) {
            title = "";
        }
        // The usable width is the card width, minus both margins, minus the distance from the
        // card's left edge to the cover's right edge. For example, width 960, margin 36, left 280
        // and card left 40 give 648.
        int width = (int) ((bounds.width() - (marginLeft * 2)) - (((float) left) - bounds.left));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        int bottom = drawMultilineText(title, paint, width, 1, canvas, ((float) left) + marginLeft, bounds.top + marginTop);
        paint.setTypeface(Typeface.DEFAULT);
        return bottom;
    }

    /**
     * Draws at most two intro lines below the title at 12sp and returns the y past them. The
     * shared intro paint keeps the 12sp size afterwards.
     */
    private final int drawIntro(Canvas canvas, RectF bounds, float marginLeft, float marginTop, int left, int top, String intro) {
        if (intro == null) {
            intro = "";
        }
        int width = (int) ((bounds.width() - (marginLeft * 2)) - (((float) left) - bounds.left));
        TextPaint textPaint = this.introPaint;
        if (textPaint != null) {
            textPaint.setTextSize(DensityUtils.spToPx(12.0f, this.context));
        }
        TextPaint textPaint2 = this.introPaint;
        if (textPaint2 == null) {
            Intrinsics.throwNpe();
        }
        return drawMultilineText(intro, textPaint2, width, 2, canvas, ((float) left) + marginLeft, ((float) top) + marginTop);
    }

    /**
     * Draws text from (x, y) within width, using at most maxLines lines with an ellipsis at the
     * end of the last, and returns an int y below the text. From API 23 a StaticLayout does the
     * wrapping; on older platforms the lines are split by hand.
     */
    private final int drawMultilineText(String text, TextPaint paint, int width, int maxLines, Canvas canvas, float x, float y) {
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder obtain = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width);
            obtain.setMaxLines(maxLines);
            obtain.setEllipsize(TextUtils.TruncateAt.END);
            StaticLayout build = obtain.build();
            // Save, translate and restoreToCount keep the translation from carrying over into
            // later drawing on the shared canvas.
            int save = canvas.save();
            canvas.translate(x, y);
            build.draw(canvas);
            canvas.restoreToCount(save);
            Intrinsics.checkExpressionValueIsNotNull(build, com.dorvavik.reader.app.StringDecoder.decode(""));
            // The result is y plus the layout height, truncated to int.
            return (int) (y + build.getHeight());
        }
        // Older platforms: split the text into lines by hand, the last line takes the rest.
        ArrayList arrayList = new ArrayList();
        while (text.length() > 0) {
            // With only one line allowed, the whole text is kept and shortened later by ellipsize.
            if (maxLines == 1) {
                arrayList.add(text);
                break;
            }
            // breakText measures forward and counts how many leading characters fit within width.
            int breakText = paint.breakText(text, true, (float) width, (float[]) null);
            String substring = text.substring(0, breakText);
            Intrinsics.checkExpressionValueIsNotNull(substring,
                    com.dorvavik.reader.app.StringDecoder.decode(""));
            // A chunk that is exactly a newline is dropped rather than kept as a line.
            if (!Intrinsics.areEqual((Object) substring, (Object) "\n")) {
                arrayList.add(substring);
            }
            text = text.substring(breakText);
            Intrinsics.checkExpressionValueIsNotNull(text, com.dorvavik.reader.app.StringDecoder.decode(""));
            // Once maxLines - 1 lines are filled, all remaining text becomes the last line. With
            // maxLines 2, for example, the first chunk that fits is line one and everything left
            // is line two, ellipsized when drawn.
            if (arrayList.size() == maxLines - 1) {
                arrayList.add(text);
                break;
            }
        }
        // Font metrics top is negative, so the first baseline lies below y by the font's top
        // extent.
        float lineY = y - paint.getFontMetrics().top;
        int size = arrayList.size();
        for (int lineIndex = 0; lineIndex < size; lineIndex++) {
            Object obj = arrayList.get(lineIndex);
            Intrinsics.checkExpressionValueIsNotNull(obj, com.dorvavik.reader.app.StringDecoder.decode(""));
            String line = (String) obj;
            // Only the line at index maxLines - 1 is ellipsized; earlier lines already fit,
            // because breakText sized them.
            if (lineIndex == maxLines - 1) {
                line = TextUtils.ellipsize((CharSequence) line, paint, (float) width, TextUtils.TruncateAt.END).toString();
            }
            canvas.drawText(line, x, lineY, (Paint) paint);
            // Advances by the full line height, from the top metric to the bottom metric.
            lineY += paint.getFontMetrics().bottom - paint.getFontMetrics().top;
        }
        // Returns the baseline the next line would use. Empty text draws nothing and returns y
        // minus the top metric.
        return (int) lineY;
    }

    /**
     * Disposes the pending book request and cover loads so their callbacks no longer draw. Unlike
     * dispose, clear leaves the container usable, so later draw calls can still add subscriptions.
     */
    public final void cancelLoading() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Holds no members besides its constructors; the public constructor taking a
     * DefaultConstructorMarker just delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
