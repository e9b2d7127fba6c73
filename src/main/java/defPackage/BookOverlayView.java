/*
 * Shows one recommended book in an overlay and removes itself on timeout, swipe, tap or failure.
 * On construction it inflates the layout, wires click handlers, schedules an automatic hide, stays
 * hidden, and first tries the book list cached on disk. If that source errors, it requests the
 * list from the server, and successful responses are also written back to the cache. pickBook
 * walks the list from a stored position, skipping ids held in ShowLimitStore, and records its
 * choice so later overlays move on. showBooks fills a large banner layout or a small one,
 * depending on whether a promotion cover exists. The exit paths end in dismiss.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.req.DiscoveryBookReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.zhufeng.reader.R;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.AnalyticsLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppInfo3;
import unnamed.BookApi;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper3;
import unnamed.NotificationLauncher;
import kotlin.TypeCastException;
import unnamed.ReaderConfig2;
import unnamed.OverlayController;
import unnamed.ProcessInfo;
import unnamed.ReaderSettings2;
import io.reactivex.Observer;
import unnamed.RomPermissionUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShowLimitStore;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import unnamed.StatusBarHeightUtil;
import io.reactivex.ObservableTransformer;

/**
 * 书籍推荐弹窗
 */
public final class BookOverlayView extends FrameLayout {
    /**
     * Singleton through which nested listeners and CachedBookListSource read the debug flag and
     * log tag.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Gates diagnostic logging; read from BuildConfig.DEBUG once, when the class loads.
     */
    private static boolean debugEnabled = BuildConfig.DEBUG;
    private static String logTag = StringDecoder.decode("");
    /**
     * Id string of the shown book, set by showBooks and sent in the detail intent by openDetail;
     * it stays null until a book is picked.
     */
    private String bookId;
    /**
     * Holds the server request subscription so dismiss can cancel it; the cached-list subscription
     * in loadCachedBooks is not added here.
     */
    private CompositeDisposable disposable;
    /**
     * Book chosen by pickBook, or null when none was eligible; click handlers skip analytics while
     * it is null.
     */
    private FindBookBean mBookFind;
    /**
     * Lazily created id-to-view map used by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Coordinates of the last ACTION_DOWN, compared with the ACTION_UP position in
     * dispatchTouchEvent to detect an upward swipe.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Auto-hide task posted from the constructor; dismiss removes it so it cannot fire after the
     * overlay is gone.
     */
    private Runnable hideRunnable = (Runnable) new Runnable() {
        @Override
        public final void run() {
            fadeOut();
            if (companion.isDebug()) {
                Log.d(companion.logTag(), StringDecoder.decode(""));
            }
        }
    };

    /**
     * Default-argument constructor: mask bit 2 replaces attributeSet with null and bit 4 replaces
     * the style with -1. Example: the two-argument constructor passes mask 4, so it keeps
     * attributeSet and uses style -1.
     */
    public BookOverlayView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }

    public BookOverlayView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BookOverlayView(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the child views exist before findCachedView and
        // bindClickListeners use them; the root then gets top padding of half the status bar
        // height.
        LayoutInflater.from(context).inflate(R.layout.layout_overlay_book_recommend, this, true);
        ((LinearLayout) findCachedView(com.dorvavik.reader.app.R.id.ll_overlay_root)).setPadding(0, StatusBarHeightUtil.getStatusBarHeight(context) / 2, 0, 0);
        bindClickListeners();
        // The hide timer starts before any book is loaded, so a slow cache read or request still
        // ends in fadeOut after the ReaderConfig2 timeout.
        postDelayed(hideRunnable, ReaderConfig2.Companion.getInstance().getRequestTimeout());
        // 8 is View.GONE; showBooks later sets 0 (VISIBLE) once a list arrives.
        setVisibility(8);
        disposable = new CompositeDisposable();
        loadCachedBooks();
    }

    public static final boolean isDebug() {
        return debugEnabled;
    }

    public static final String logTag() {
        return logTag;
    }

    public final FindBookBean getMBookFind() {
        return mBookFind;
    }

    public final void setMBookFind(FindBookBean findBookBean) {
        mBookFind = findBookBean;
    }

    /**
     * Emits the cached list through CachedBookListSource and passes it through the scheduler
     * transformer built from RecommendBooksFunction, then shows it. Any error from the cache, such
     * as a missing file or unparseable JSON, falls back to requestBooks.
     */
    private final void loadCachedBooks() {
        if (debugEnabled) {
            Log.e(logTag, StringDecoder.decode("") + ProcessInfo.getProcessName());
        }

        ObservableOnSubscribe cachedBookListSource = (ObservableOnSubscribe) CachedBookListSource.INSTANCE;
        Function1 recommendBooksFunction = (Function1) RecommendBooksFunction.INSTANCE;
        // RequestMapper wraps the Kotlin function so it can be used as an ObservableTransformer in
        // compose.
        Observable.create(cachedBookListSource).compose(
                (ObservableTransformer) (recommendBooksFunction != null ? new RequestMapper(recommendBooksFunction) : recommendBooksFunction)
        ).subscribe(new Observer<List<FindBookBean>>() {
            public void onBooks(List<FindBookBean> list) {
                Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
                if (BuildConfig.DEBUG) {
                    Log.d(companion.logTag(), StringDecoder.decode(""));
                }
                showBooks(list);
            }

            @Override
            public void onError(Throwable th) {
                Intrinsics.checkNotNullParameter(th, StringDecoder.decode(""));
                if (BuildConfig.DEBUG) {
                    Log.i(companion.logTag(), StringDecoder.decode(""));
                }
                // This error path is the only caller of requestBooks, so the network is used only
                // when the cache yields nothing usable.
                requestBooks();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, StringDecoder.decode(""));
            }

            @Override
            public void onNext(List<FindBookBean> list) {
                onBooks(list);
            }
        });
    }

    /**
     * Requests discovery books using the app version name and the stored access token. The request
     * runs on the io scheduler and its results are handled on the main thread, where the views are
     * touched.
     */
    private final void requestBooks() {
        String versionName = AppInfo3.getVersionName2();
        Intrinsics.checkNotNull(versionName, StringDecoder.decode(""));
        // doOnNext runs the cache writer on the io thread, before observeOn hands the response to
        // the main-thread consumer, so the file is written even if the overlay then closes.
        Disposable disposableDiscovery = BookApi.SHARED.getInstanceLazy().getDiscoveryBooks(
                new DiscoveryBookReq(versionName, ReaderSettings2.INSTANCE.getAccessToken())
        ).doOnNext(BookResultCacheWriter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResp<List<FindBookBean>>>() {
                            @Override
                            public final void accept(BaseResp<List<FindBookBean>> baseResp) {
                                if (BuildConfig.DEBUG) {
                                    Log.d(companion.logTag(),
                                            StringDecoder.decode("")
                                                    + baseResp.getCode() + StringDecoder.decode("") + baseResp.getData().size());
                                }
                                // Code 1 is the only value treated as success; any other code, or
                                // success with an empty list, closes the overlay without showing
                                // it.
                                if (baseResp.getCode() != 1) {
                                    close();
                                } else if (baseResp.getData().isEmpty()) {
                                    close();
                                } else {
                                    showBooks(baseResp.getData());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable th) {
                                if (BuildConfig.DEBUG) {
                                    Log.e(companion.logTag(), StringDecoder.decode(""), th);
                                }
                                // Request or parsing failures dismiss at once, without the fade
                                // animation.
                                close();
                            }
                        });
        Intrinsics.checkNotNull(disposableDiscovery, StringDecoder.decode(""));
        CompositeDisposable disposableHolder = this.disposable;
        if (disposableHolder != null) {
            // Registered so that dismiss can cancel a request still in flight.
            disposableHolder.add(disposableDiscovery);
        }
    }

    private final void close() {
        dismiss();
    }

    /**
     * Returns the first book at or after the stored index whose id is not blocked, scanning toward
     * the end of the list only. The list must be non-empty, since an index of at least 0 is always
     * read. If nothing is found, it returns null and leaves the stored index unchanged.
     */
    private final FindBookBean pickBook(List<FindBookBean> list) {
        BookOverlayView bookOverlayView;
        int maxCount = ShowLimitStore.INSTANCE.getMaxCount();
        // An out-of-range stored index restarts the scan at 0. Example: stored 5 with a 5-item
        // list resets to 0.
        if (maxCount < 0 || maxCount >= list.size()) {
            maxCount = 0;
        }
        FindBookBean findBookBean = null;
        LinkedHashSet blockedBookSet = ShowLimitStore.INSTANCE.getBlockedRanges();
        if (debugEnabled) {
            bookOverlayView = this;
            Log.d(logTag, StringDecoder.decode("") + blockedBookSet);
            int size = blockedBookSet.size();
            Log.d(logTag, StringDecoder.decode("") + size);
        } else {
            bookOverlayView = this;
        }
        int maxCount2 = maxCount;
        boolean hasNext = true;
        // Ends at the first eligible book or when the next index would pass the end. Example:
        // start 2, size 5, ids at 2 and 3 blocked: it checks 2 and 3, picks 4 and stores 5.
        while (hasNext) {
            if (bookOverlayView.debugEnabled) {
                Log.d(bookOverlayView.logTag, StringDecoder.decode("") + maxCount2);
            }
            int maxCount3 = maxCount2 + 1;
            String bookId = ((FindBookBean) list.get(maxCount2)).getBookId();
            if (bookOverlayView.debugEnabled) {
                Log.d(bookOverlayView.logTag, StringDecoder.decode("") + bookId);
            }
            // A null id is tested against the set as null, so a null id is eligible unless the set
            // contains null.
            if (!CollectionsKt.contains(blockedBookSet, bookId)) {
                // The next start index is saved even for a null id, but only non-null ids are
                // timestamped and blocked.
                ShowLimitStore.INSTANCE.setMaxCount(maxCount3);
                if (bookId != null) {
                    ShowLimitStore.INSTANCE.setSetDate(System.currentTimeMillis());
                    ShowLimitStore.INSTANCE.addBlockedRange(bookId);
                }
                if (bookOverlayView.debugEnabled) {
                    Log.e(bookOverlayView.logTag, StringDecoder.decode(""));
                }
                findBookBean = list.get(maxCount2);
                hasNext = false;
            } else if (bookOverlayView.debugEnabled) {
                Log.e(bookOverlayView.logTag, StringDecoder.decode(""));
            }
            if (maxCount3 >= list.size()) {
                if (bookOverlayView.debugEnabled) {
                    Log.e(bookOverlayView.logTag, StringDecoder.decode(""));
                }
                hasNext = false;
            }
            maxCount2++;
        }
        if (bookOverlayView.debugEnabled) {
            Log.e(bookOverlayView.logTag, StringDecoder.decode("") + maxCount2);
            Log.e(bookOverlayView.logTag, StringDecoder.decode("") + list.size());
        }
        return findBookBean;
    }

    /**
     * Picks a book and makes the overlay visible; it dismisses right away when pickBook found
     * none. Otherwise it posts a notification, logs an analytics event and fills one of the two
     * layouts.
     */
    private final void showBooks(List<FindBookBean> list) {
        mBookFind = pickBook(list);
        BookOverlayView bookOverlayView = this;
        // Fallback notification id used when the book id is not numeric; openDetail uses the same
        // default, so both address the same notification.
        int i = 1000000;
        bookOverlayView.setVisibility(0);
        if (bookOverlayView.debugEnabled) {
            Log.d(bookOverlayView.logTag, StringDecoder.decode("") + bookOverlayView.mBookFind);
        }
        FindBookBean findBookBean = bookOverlayView.mBookFind;
        if (findBookBean == null) {
            bookOverlayView.dismiss();
            return;
        }
        if (findBookBean != null) {
            bookOverlayView.bookId = findBookBean.getBookId();
            try {
                // throwNpe raises an exception that the catch below swallows, so a null id also
                // falls back to 1000000.
                if (bookOverlayView.bookId == null) {
                    Intrinsics.throwNpe();
                }
                i = Integer.parseInt(bookOverlayView.bookId);
            } catch (Exception e) {
            }
            int iBookId = i;
            // Posted first without an image; in banner mode BannerBitmapTarget posts again for the
            // same id once the cover bitmap loads.
            NotificationHelper3.showNotification(i, findBookBean, null);
            // An empty or null promotion cover selects the small layout with the book cover icon;
            // otherwise the banner layout is used.
            if (TextUtils.isEmpty(findBookBean.getPromotionCover())) {
                AnalyticsLogger.INSTANCE.logLongIdEvent(
                        StringDecoder.decode(""),
                        bookOverlayView.bookId,
                        findBookBean.getRecommendIndex() != null ? (long) findBookBean.getRecommendIndex().intValue() : null,
                        StringDecoder.decode(""));
                RelativeLayout relativeLayout = (RelativeLayout) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.rl_overlay_banner);
                Intrinsics.checkNotNull(relativeLayout, StringDecoder.decode(""));
                relativeLayout.setVisibility(8);
                RelativeLayout relativeLayout2 = (RelativeLayout) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.rl_overlay_small);
                Intrinsics.checkNotNull(relativeLayout2, StringDecoder.decode(""));
                relativeLayout2.setVisibility(0);
                Context context = bookOverlayView.getContext();
                Intrinsics.checkNotNull(context, StringDecoder.decode(""));
                // Glide is given the application context, so the load is bound to the application
                // lifecycle rather than to a host Activity that dismiss may finish.
                Glide.with(context.getApplicationContext()).load(findBookBean.getBookcover()).placeholder(R.drawable.defend_default_cover).error(R.drawable.defend_default_cover).into((ImageView) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.iv_overlay_icon));
                TextView textView = (TextView) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_s_title);
                Intrinsics.checkNotNull(textView, StringDecoder.decode(""));
                textView.setText(findBookBean.getTitle());
                TextView textView2 = (TextView) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_s_summary);
                Intrinsics.checkNotNull(textView2, StringDecoder.decode(""));
                textView2.setText(findBookBean.getRecommendPhrase());
                // Returning here keeps the banner branch below from running for the small layout.
                return;
            }
            AnalyticsLogger.INSTANCE.logLongIdEvent(
                    StringDecoder.decode(""),
                    bookOverlayView.bookId,
                    findBookBean.getRecommendIndex() != null ? (long) findBookBean.getRecommendIndex().intValue() : null,
                    StringDecoder.decode(""));
            RelativeLayout relativeLayout3 = (RelativeLayout) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.rl_overlay_banner);
            Intrinsics.checkNotNull(relativeLayout3, StringDecoder.decode(""));
            relativeLayout3.setVisibility(0);
            RelativeLayout relativeLayout4 = (RelativeLayout) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.rl_overlay_small);
            Intrinsics.checkNotNull(relativeLayout4, StringDecoder.decode(""));
            relativeLayout4.setVisibility(8);
            Context context2 = bookOverlayView.getContext();
            Intrinsics.checkNotNull(context2, StringDecoder.decode(""));
            // The bitmap goes through BannerBitmapTarget instead of straight into an ImageView, so
            // the same image can also be handed to the notification.
            Glide.with(context2.getApplicationContext()).load(findBookBean.getPromotionCover()).asBitmap().placeholder(R.drawable.defend_default_cover).error(R.drawable.defend_default_cover).into(new BannerBitmapTarget(findBookBean, iBookId, this));
            TextView textView3 = (TextView) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_title);
            Intrinsics.checkNotNull(textView3, StringDecoder.decode(""));
            textView3.setText(findBookBean.getTitle());
            TextView textView4 = (TextView) bookOverlayView.findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_summary);
            Intrinsics.checkNotNull(textView4, StringDecoder.decode(""));
            textView4.setText(findBookBean.getRecommendPhrase());
        }
    }

    /**
     * Every tap target first fades the overlay out. The delete icons only fade and log an event.
     * The text, button and banner-image targets also open the book detail and log. The two
     * container layouts open the detail without logging.
     */
    private final void bindClickListeners() {
        ((RelativeLayout)
         findCachedView(com.dorvavik.reader.app.R.id.rl_overlay_banner))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        fadeOut();
                        // openDetail dismisses at once, and the animator started by fadeOut calls
                        // dismiss again when it ends.
                        openDetail();
                    }
                });

        ((ImageView) findCachedView(com.dorvavik.reader.app.R.id.iv_overlay_delete))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fadeOut();
                // fadeOut does not clear mBookFind, so the book is still available for the event
                // here.
                FindBookBean findBookBean = mBookFind;
                if (findBookBean != null) {
                    AnalyticsLogger.INSTANCE.logSixFieldEvent(
                            StringDecoder.decode(""),
                            findBookBean.getBookId(),
                            findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        });

        ((ImageView) findCachedView(com.dorvavik.reader.app.R.id.iv_overlay_banner))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fadeOut();
                openDetail();
                FindBookBean findBookBean = mBookFind;
                if (findBookBean != null) {
                    AnalyticsLogger.INSTANCE.logSixFieldEvent(
                            StringDecoder.decode(""),
                            findBookBean.getBookId(),
                            findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        });

        ((TextView) findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_summary)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fadeOut();
                openDetail();
                FindBookBean findBookBean = mBookFind;
                if (findBookBean != null) {
                    AnalyticsLogger.INSTANCE.logSixFieldEvent(
                            StringDecoder.decode(""),
                            findBookBean.getBookId(),
                            findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        });
        ((TextView) findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_btn))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        fadeOut();
                        openDetail();
                        FindBookBean findBookBean = mBookFind;
                        if (findBookBean != null) {
                            AnalyticsLogger.INSTANCE.logSixFieldEvent(
                                    StringDecoder.decode(""),
                                    findBookBean.getBookId(),
                                    findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }
                    }
                });
        ((RelativeLayout) findCachedView(com.dorvavik.reader.app.R.id.rl_overlay_small))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fadeOut();
                openDetail();
            }
        });
        ((ImageView) findCachedView(com.dorvavik.reader.app.R.id.iv_overlay_s_delete))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fadeOut();
                FindBookBean findBookBean = mBookFind;
                if (findBookBean != null) {
                    AnalyticsLogger.INSTANCE.logSixFieldEvent(
                            StringDecoder.decode(""),
                            findBookBean.getBookId(),
                            findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        });
        ((TextView) findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_s_summary))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fadeOut();
                openDetail();
                FindBookBean findBookBean = mBookFind;
                if (findBookBean != null) {
                    AnalyticsLogger.INSTANCE.logSixFieldEvent(
                            StringDecoder.decode(""),
                            findBookBean.getBookId(),
                            findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        });
        ((TextView) findCachedView(com.dorvavik.reader.app.R.id.tv_overlay_s_btn))
                .setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fadeOut();
                openDetail();
                FindBookBean findBookBean = mBookFind;
                if (findBookBean != null) {
                    AnalyticsLogger.INSTANCE.logSixFieldEvent(
                            StringDecoder.decode(""),
                            findBookBean.getBookId(),
                            findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        });
    }

    /**
     * Watches the raw touch stream for an upward swipe while still dispatching every event, so
     * child click listeners keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            int action = motionEvent.getAction();
            // 0 is ACTION_DOWN and 1 is ACTION_UP.
            if (action == 0) {
                touchDownX = x;
                touchDownY = y;
            } else if (action == 1) {
                // an upward swipe of more than 50px dismisses the overlay
                int i = touchDownY;
                // A negative difference means the finger ended higher. Example: down at y=300 and
                // up at y=220 gives -80, beyond the 50px limit.
                if (y - i < 0 && Math.abs(y - i) > 50) {
                    fadeOut();
                    FindBookBean findBookBean = mBookFind;
                    if (findBookBean != null) {
                        String str = StringDecoder.decode("");
                        // The event label depends on which layout was shown: small without a
                        // promotion cover, banner with one.
                        if (TextUtils.isEmpty(findBookBean.getPromotionCover())) {
                            str = StringDecoder.decode("");
                        }
                        String str2 = str;
                        AnalyticsLogger.INSTANCE.logSixFieldEvent(
                                StringDecoder.decode(""),
                                findBookBean.getBookId(),
                                findBookBean.getRecommendIndex() != null ? String.valueOf(findBookBean.getRecommendIndex().intValue()) : null,
                                str2,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                }
            }
        }
        // The event is always passed on, so a swipe that ends over a clickable child may also
        // reach that child's listener.
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Animates alpha from 1 to 0 over 300 ms and dismisses when the animation ends. Each call
     * starts its own animator, so a timeout and a tap can each trigger a dismiss.
     */
    private final void fadeOut() {
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f);
        Intrinsics.checkNotNull(objectAnimatorOfFloat, StringDecoder.decode(""));
        objectAnimatorOfFloat.setDuration(300L);
        objectAnimatorOfFloat.addListener((Animator.AnimatorListener) new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }
        });
        objectAnimatorOfFloat.start();
    }

    /**
     * Dismisses first, then opens RouterActivity with the book id through the application context,
     * because dismiss may finish the hosting Activity.
     */
    private final void openDetail() {
        dismiss();
        Context context = getContext();
        Context applicationContext = context.getApplicationContext();
        // When the ROM check fails, the activity is started directly; otherwise the intent is
        // wrapped in a PendingIntent and handed to NotificationLauncher.
        if (!RomPermissionUtils.isRomMatch()) {
            Intent intent = new Intent(applicationContext, (Class<?>) RouterActivity.class);
            intent.putExtra(StringDecoder.decode(""), this.bookId);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from a
            // non-Activity context.
            intent.setFlags(268435456);
            applicationContext.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(applicationContext, (Class<?>) RouterActivity.class);
        intent2.putExtra(StringDecoder.decode(""), this.bookId);
        // Request code 12 with FLAG_UPDATE_CURRENT (134217728), so repeated calls replace the
        // extras of the same pending intent.
        PendingIntent activity = PendingIntent.getActivity(applicationContext, 12, intent2, 134217728);
        if (BuildConfig.DEBUG) {
            Log.e(logTag, StringDecoder.decode(""));
        }
        NotificationLauncher notificationLauncher = NotificationLauncher.INSTANCE;
        Intrinsics.checkNotNull(applicationContext, StringDecoder.decode(""));
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        notificationLauncher.showNotification(applicationContext, activity);
        // Parses the id with the same 1000000 default as showBooks, so the notification posted
        // there is the one cancelled here.
        int i = 1000000;
        try {
            if (this.bookId == null) {
                Intrinsics.throwNpe();
            }
            i = Integer.parseInt(this.bookId);
        } catch (Exception e) {
        }
        NotificationHelper.cancelNotification(applicationContext, i);
    }

    /**
     * Cancels pending requests and the auto-hide task, hides the view, asks OverlayController to
     * remove the overlay, and finishes the host when the context is an Activity. It can run more
     * than once, for example after a tap and then at the end of the fade.
     */
    private final void dismiss() {
        CompositeDisposable disposableHolder = this.disposable;
        if (disposableHolder != null) {
            // clear rather than dispose keeps the container usable for later additions.
            disposableHolder.clear();
        }
        removeCallbacks(this.hideRunnable);
        setVisibility(8);
        OverlayController.INSTANCE.removeOverlay();
        boolean isActivity = getContext() instanceof Activity;
        if (isActivity) {
            Context context2 = getContext();
            if (context2 == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            ((Activity) context2).finish();
        }
    }

    /**
     * Looks up each id once and caches the result. A null result is stored but reads back as null,
     * so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View viewFindViewById = (View) viewCache.get(id);
        if (viewFindViewById == null) {
            viewFindViewById = findViewById(id);
            viewCache.put(id, viewFindViewById);
        }
        return viewFindViewById;
    }

    /**
     * Static accessors used by inner listeners and CachedBookListSource for the debug flag and log
     * tag.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isDebug() {
            return BookOverlayView.isDebug();
        }

        public final String logTag() {
            return BookOverlayView.logTag();
        }
    }
}
