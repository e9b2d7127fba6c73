/*
 * Shows reading progress toward a daily reading limit, then runs a timed countdown period and a
 * dialog once that limit is involved. The constructor loads `progress` and `maxProgress` from
 * `PrefStore` and `UsageTracker` and hides the view. After that, `show()` makes it visible,
 * `onReadTick()` adds one step per interval, and taps on the icon or the root run
 * `onIconClicked()`, which picks a branch and opens a `FreeAdDialog`. `completeFreePeriod()`
 * resets the stored elapsed time and starts `TickHandler`, which adds 1000 ms per second until
 * `level * 60000` is reached and then reloads everything through `refreshFreeState()`. The
 * `progress` and `maxProgress` fields are mirrored into `PrefStore` and the seek bar, and
 * `pauseFreeTimer()` and `resumeFreeTimer()` set the `active` flag that decides whether the tick
 * loop reschedules.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavik.reader.app.AppResources;
import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import unnamed.AnalyticsLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceNotchChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;
import unnamed.PrefStore;
import unnamed.ReaderConfig;
import unnamed.ReaderSettings3;
import androidx.core.content.ContextCompat;
import unnamed.UsageTracker;

public final class FreeAdView extends FrameLayout {

   /**
    * Constructor used by layout inflation. It passes mask 4, so the default-argument constructor
    * keeps `attrs` and replaces the style argument 0 with -1.
    */
   public FreeAdView(Context context1, AttributeSet attributeset) {
        this(context1, attributeset, 0, 4, null);
    }

    // Default-argument constructor: bit 2 drops the attribute set, bit 4 falls back to style -1
    public FreeAdView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? -1 : defStyleAttr);
    }

    /**
     * These static accessors, down to `onIconClickedOf`, let the anonymous listeners, the delayed
     * `Runnable` and the static `TickHandler` reach private state. They forward directly and add
     * no checks.
     */
    public static final void setProgressOf(FreeAdView view, int progress) {
        view.progress = progress;
    }

    public static final void updateCountDownOf(FreeAdView view, long millis) {
        view.updateCountDown(millis);
    }

    public static final boolean isDialogShowingOf(FreeAdView view) {
        return view.isDialogShowing();
    }

    public static final void resetStateOf(FreeAdView view) {
        view.refreshFreeState();
    }

    public static final int getProgressOf(FreeAdView view) {
        return view.progress;
    }

    public static final int getMaxOf(FreeAdView view) {
        return view.maxProgress;
    }

    public static final void onIconClickedOf(FreeAdView view) {
        view.onIconClicked();
    }

    /**
     * Every `Log.d` in this class is gated on this flag, so no debug output is produced when it is
     * false.
     */
    public static final boolean isDebugEnabled() {
        return debug;
    }

    /**
     * Assigned once in the static initializer from the build's debug flag and never changed
     * afterwards.
     */
    private static final boolean debug;
    /**
     * Created lazily by `findCachedViewById` and maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * Holds the most recent dialog from `showDialog`. Each call replaces it, and nothing clears it
     * on dismiss, so callers check `isShowing()` rather than null to know whether it is open.
     */
    private FreeAdDialog dialog;
    private PageView pageView;
    /**
     * Set by `pauseFreeTimer` and `resumeFreeTimer`. `TickHandler` posts its next one-second
     * message only while this is true.
     */
    private boolean active;
    /**
     * Time of the last counted reading step. It starts at 0, so the first `onReadTick` always
     * counts because the current time minus 0 exceeds any interval.
     */
    private long lastTickTime;
    /**
     * Created in the constructor. `scheduleTick` drives the countdown loop through this handler
     * using message code 0.
     */
    private TickHandler tickHandler;
    private PageLoader.FreeAdListener freeAdListener;
    /**
     * Minimum number of seconds between two counted reading steps. The default of 5 is overwritten
     * in the constructor by the configured batch size.
     */
    private int tickIntervalSeconds;
    /**
     * In-memory copy of the persisted daily count. `onReadTick` raises it, and `onIconClicked` and
     * `refreshFreeState` reload or clamp it.
     */
    private int progress;
    /**
     * Current daily limit and the seek bar's maximum. The default of 10 is replaced in the
     * constructor by `UsageTracker.getDailyLimit()`.
     */
    private int maxProgress;

    public FreeAdView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tickIntervalSeconds = 5;
        this.maxProgress = 10;
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        // Inflating with this view as the root attaches the layout's children here. It must come
        // before any `findCachedViewById` call, or those lookups would find nothing.
        LayoutInflater.from(context).inflate(R.layout.c6, (ViewGroup)this);
        // `UsageTracker` is reset before the daily count and limit are read below, so the fields
        // start from the state those calls leave.
        this.resetFreeTimer();
        this.updateReadStyle();
        this.tickIntervalSeconds = ReaderConfig.Companion.getInstance().getBatchSize();
        this.tickHandler = new TickHandler(this);
        this.progress = PrefStore.INSTANCE.getDailyCount();
        this.maxProgress = UsageTracker.getDailyLimit();
        // The view starts hidden. Only `show()` sets it visible, and `updateViewState` can hide it
        // again but never shows it.
        this.setVisibility(GONE);
        ((ImageView)this.findCachedViewById(AppResources.id.iv_free_icon)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            // The icon and the whole top frame share this handler, so a tap anywhere on the bar
            // runs `onIconClicked`.
            @Override
            public final void onClick(final View it) {
                FreeAdView.onIconClickedOf(FreeAdView.this);
            }
        });
        ((FrameLayout)this.findCachedViewById(AppResources.id.fl_top_root)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                FreeAdView.onIconClickedOf(FreeAdView.this);
            }
        });
    }

    /**
     * Read by `TickHandler` after each countdown step to decide whether to post the next one.
     */
    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(final boolean boolean1) {
        this.active = boolean1;
    }

    /**
     * Branches on the icon's selected state, which `updateViewState` and `onReadTick` set once the
     * limit or the timed period is reached. Each branch ends by showing a dialog. A video dialog
     * is shown only when the timed period has run out or mode is 0; the other paths show the read
     * dialog, some after starting a new free period.
     */
    private final void onIconClicked() {
        final ImageView imageView = (ImageView)this.findCachedViewById(AppResources.id.iv_free_icon);
        Intrinsics.checkExpressionValueIsNotNull((Object)imageView, StringDecoder.decode(""));
        if (imageView.isSelected()) {
            // A time limit already exceeded, or mode 0, goes straight to the video dialog with no
            // change to counts or timers.
            if (UsageTracker.isTimeLimitExceeded() || PrefStore.INSTANCE.getMode() == 0) {
                if (isDebugEnabled()) {
                    Log.d(FreeAdView.TAG, StringDecoder.decode(""));
                }
                this.showDialog(true);
            }
            else if (UsageTracker.INSTANCE.isLimitReached()) {
                this.completeFreePeriod();
                this.showDialog(false);
            }
            else {
                final int dailyLimit1 = UsageTracker.getDailyLimit();
                // Remaining steps equal the limit minus the stored count. For example, limit 10
                // and count 10 give 0, and count 12 gives -2; both take the clamping path below.
                final int level = dailyLimit1 - PrefStore.INSTANCE.getDailyCount();
                if (level <= 0) {
                    if (isDebugEnabled()) {
                        Log.d(FreeAdView.TAG, StringDecoder.decode(""));
                    }
                    // The clamp writes the same value to the field, to `PrefStore` and to
                    // `maxProgress`, so `progress >= maxProgress` holds when `completeFreePeriod`
                    // refreshes the view.
                    this.progress = dailyLimit1;
                    PrefStore.INSTANCE.setDailyCount(dailyLimit1);
                    this.maxProgress = dailyLimit1;
                    this.completeFreePeriod();
                }
                else {
                    if (isDebugEnabled()) {
                        Log.d(FreeAdView.TAG, StringDecoder.decode(""));
                    }
                    final ImageView imageView2 = (ImageView)this.findCachedViewById(AppResources.id.iv_free_icon);
                    Intrinsics.checkExpressionValueIsNotNull((Object)imageView2, StringDecoder.decode(""));
                    // Steps remain, for example when the limit rose from 10 to 15 while the count
                    // stayed at 10. The icon is cleared and the bar is redrawn against the
                    // reloaded limit and count.
                    imageView2.setSelected(false);
                    this.progress = PrefStore.INSTANCE.getDailyCount();
                    this.maxProgress = UsageTracker.getDailyLimit();
                    this.updateViewState();
                    this.updateReadStyle();
                }
                this.showDialog(false);
            }
        }
        else {
            // With the icon unselected, the same remaining-steps check runs. A used-up count
            // starts a free period, and otherwise only the bar's maximum is refreshed while
            // `progress` is kept.
            final int dailyLimit2 = UsageTracker.getDailyLimit();
            final int level2 = dailyLimit2 - PrefStore.INSTANCE.getDailyCount();
            if (level2 <= 0) {
                if (isDebugEnabled()) {
                    Log.d(FreeAdView.TAG, StringDecoder.decode(""));
                }
                this.progress = dailyLimit2;
                PrefStore.INSTANCE.setDailyCount(dailyLimit2);
                this.maxProgress = dailyLimit2;
                this.completeFreePeriod();
            }
            else {
                if (isDebugEnabled()) {
                    Log.d(FreeAdView.TAG, StringDecoder.decode(""));
                }
                this.maxProgress = dailyLimit2;
                final NoTouchSeekBar noTouchSeekBar = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar, StringDecoder.decode(""));
                noTouchSeekBar.setMax(this.maxProgress);
            }
            this.showDialog(false);
        }
    }

    /**
     * Starts a timed period. The stored elapsed time is set to 1000 ms before the tick is
     * scheduled, so the first tick counts up from there. With level 5 the limit is 300000 ms, and
     * the first tick stores 2000 and shows 298000 ms, which is 4 minutes 58 seconds.
     */
    private final void completeFreePeriod() {
        final PageView pageView = this.pageView;
        if (pageView != null) {
            // The page view is optional; when `setPageView` was never called this step is skipped.
            pageView.finishPages();
        }
        PrefStore.INSTANCE.setLastTime(1000L);
        UsageTracker.INSTANCE.markStart();
        UsageTracker.recordUsage(false);
        PrefStore.INSTANCE.setFlag(true);
        this.updateViewState();
        // `updateViewState` runs before the tick is scheduled, so the countdown text appears
        // immediately rather than after the first one-second delay.
        this.scheduleTick();
        final PageLoader.FreeAdListener freeAdListener = this.freeAdListener;
        if (freeAdListener != null) {
            freeAdListener.onFreeAdChange();
        }
    }

    /**
     * Builds a new dialog on every call and stores it in `dialog`. The show listener fills in the
     * countdown, and the dismiss listener restarts the timer and may restore full screen. The read
     * button either reloads state (video dialog) or starts a free period, then closes the dialog.
     */
    private final void showDialog(final boolean playVideo) {
        this.dialog = FreeAdDialog.companion.create(this.getContext(), playVideo);
        FreeAdDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setOnShowListener((DialogInterface.OnShowListener)new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(final DialogInterface it) {
                    // Fills the dialog's countdown as soon as it appears, without waiting for the
                    // next handler tick.
                    if (UsageTracker.isTimeLimitExceeded()) {
                        final long time = PrefStore.INSTANCE.getLastTime();
                        final int level = PrefStore.INSTANCE.getLevel();
                        // Remaining milliseconds equal `level * 60000` minus the stored elapsed
                        // time. For example, level 3 with 61000 ms elapsed leaves 119000 ms, which
                        // is 1 minute 59 seconds.
                        FreeAdView.updateCountDownOf(FreeAdView.this, level * 60000L - time);
                    }
                    if (FreeAdView.companion.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            });
        }
        dialog = this.dialog;
        if (dialog != null) {
            dialog.setOnDismissListener((DialogInterface.OnDismissListener)new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(final DialogInterface it) {
                    // `TickHandler` returns without rescheduling while the dialog is showing, so
                    // this `resumeFreeTimer` call is what restarts the countdown loop after the
                    // dialog closes.
                    resumeFreeTimer();
                    try {
                        // Full screen is re-entered only for an `Activity` context on a device
                        // without a notch. Any exception from these calls is caught and ignored,
                        // so the dismissal itself still completes.
                        if (getContext() instanceof Activity) {
                            final Context context = FreeAdView.this.getContext();
                            if (context != null) {
                                final Activity activity = (Activity)context;
                                if (!DeviceNotchChecker.hasNotch(activity)) {
                                    if (FreeAdView.companion.isDebug()) {
                                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                    }
                                    final Context context2 = FreeAdView.this.getContext();
                                    if (context2 == null) {
                                        throw new TypeCastException(StringDecoder.decode(""));
                                    }
                                    unnamed.FullScreenHelper.enterFullScreen((Activity)context2);
                                }
                            }
                            else {
                                throw new TypeCastException(StringDecoder.decode(""));
                            }
                        }
                    }
                    catch (Exception ex) {}
                }
            });
        }
        final FreeAdDialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.show();
        }
        final FreeAdDialog dialog3 = this.dialog;
        if (dialog3 != null) {
            dialog3.setListener((FreeAdDialog.Listener)new FreeAdDialog.Listener() {
                public void onReadBtnClick() {
                    // A video dialog refreshes state from storage. A read dialog starts a free
                    // period. In both cases the dialog is then dismissed, which fires the dismiss
                    // listener above.
                    if (playVideo) {
                        FreeAdView.resetStateOf(FreeAdView.this);
                    }
                    else {
                        completeFreePeriod();
                    }
                    dismissDialog();
                }
            });
        }
    }

    /**
     * This is the only place the view is made visible. `updateViewState` then decides the bar,
     * icon and countdown state, and may hide the view again right away.
     */
    public final void show() {
        this.setVisibility(VISIBLE);
        this.updateViewState();
    }

    /**
     * The page view may stay null. `completeFreePeriod` checks for null before using it.
     */
    public final void setPageView(final PageView pageView) {
        this.pageView = pageView;
    }

    private final void resetFreeTimer() {
        UsageTracker.INSTANCE.reset();
        UsageTracker.INSTANCE.resetDailyIfNeeded();
    }

    /**
     * Hides the view when ads are disabled or usage is capped. Otherwise it shows one of two
     * states: a countdown (bar hidden, icon selected) while the time limit is exceeded, or the
     * progress bar (countdown hidden) with the icon selected at or past the limit.
     */
    private final void updateViewState() {
        if (unnamed.DeviceUtils2.isAdsDisabled()) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            this.setVisibility(GONE);
            return;
        }
        if (UsageTracker.isCapped()) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            this.setVisibility(GONE);
            return;
        }
        final NoTouchSeekBar noTouchSeekBar = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
        Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar, StringDecoder.decode(""));
        // The maximum is set before the progress value. Otherwise the seek bar would clamp the new
        // progress to the old maximum; for example, progress 12 against an old maximum of 10 would
        // show as 10.
        noTouchSeekBar.setMax(this.maxProgress);
        if (UsageTracker.isTimeLimitExceeded()) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            final NoTouchSeekBar noTouchSeekBar2 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
            Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar2, StringDecoder.decode(""));
            noTouchSeekBar2.setVisibility(GONE);
            final long time = PrefStore.INSTANCE.getLastTime();
            final int level = PrefStore.INSTANCE.getLevel();
            this.updateCountDown(level * 60000L - time);
            final ImageView imageView = (ImageView)this.findCachedViewById(AppResources.id.iv_free_icon);
            Intrinsics.checkExpressionValueIsNotNull((Object)imageView, StringDecoder.decode(""));
            imageView.setSelected(true);
        }
        else {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            // Uses `>=` because `onReadTick` can push `progress` past `maxProgress`. `markStart`
            // runs again on every refresh made while at the limit.
            if (this.progress >= this.maxProgress) {
                UsageTracker.INSTANCE.markStart();
                final ImageView imageView2 = (ImageView)this.findCachedViewById(AppResources.id.iv_free_icon);
                Intrinsics.checkExpressionValueIsNotNull((Object)imageView2, StringDecoder.decode(""));
                imageView2.setSelected(true);
            }
            else {
                final ImageView imageView3 = (ImageView)this.findCachedViewById(AppResources.id.iv_free_icon);
                Intrinsics.checkExpressionValueIsNotNull((Object)imageView3, StringDecoder.decode(""));
                imageView3.setSelected(false);
            }
            // Mode 0 overrides the selection just made: the bar is hidden and the icon is selected
            // regardless of progress.
            if (PrefStore.INSTANCE.getMode() == 0) {
                if (isDebugEnabled()) {
                    Log.d(FreeAdView.TAG, StringDecoder.decode(""));
                }
                final NoTouchSeekBar noTouchSeekBar3 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar3, StringDecoder.decode(""));
                noTouchSeekBar3.setVisibility(GONE);
                final ImageView imageView4 = (ImageView)this.findCachedViewById(AppResources.id.iv_free_icon);
                Intrinsics.checkExpressionValueIsNotNull((Object)imageView4, StringDecoder.decode(""));
                imageView4.setSelected(true);
            }
            else {
                this.showProgress();
            }
            final TextView textView = (TextView)this.findCachedViewById(AppResources.id.tv_read_count_down);
            Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
            textView.setVisibility(GONE);
            final NoTouchSeekBar noTouchSeekBar4 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
            Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar4, StringDecoder.decode(""));
            noTouchSeekBar4.setProgress(this.progress);
        }
    }

    /**
     * At most one code-0 message is pending at a time. This matters because `completeFreePeriod`
     * and `resumeFreeTimer` can both call this, and a duplicate would make the countdown run twice
     * as fast.
     */
    private final void scheduleTick() {
        final TickHandler tickHandler = this.tickHandler;
        if (tickHandler != null && tickHandler.hasMessages(0)) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
        }
        else {
            final TickHandler tickHandler2 = this.tickHandler;
            if (tickHandler2 != null) {
                tickHandler2.sendEmptyMessageDelayed(0, 1000L);
            }
        }
    }

    /**
     * Counts at most one reading step per `tickIntervalSeconds` and persists each counted step.
     * The bar fills until `progress` equals `maxProgress`, and at that point the icon is selected
     * and an analytics event is logged.
     */
    public final void onReadTick() {
        if (unnamed.DeviceUtils2.isAdsDisabled()) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            return;
        }
        if (UsageTracker.isBlocked()) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            return;
        }
        if (PrefStore.INSTANCE.getMode() == 0) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            return;
        }
        // With an interval of 5, a call 4999 ms after the last counted step is ignored, and a call
        // at 5000 ms or later counts.
        if (System.currentTimeMillis() - this.lastTickTime >= this.tickIntervalSeconds * 1000L) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode("") + this.tickIntervalSeconds + StringDecoder.decode(""));
            }
            // The increment happens before the bound check. At the limit, further calls still
            // raise the field past `maxProgress`, but they do not persist it, update the bar or
            // move `lastTickTime`.
            ++this.progress;
            if (this.progress <= this.maxProgress) {
                if (isDebugEnabled()) {
                    Log.d(FreeAdView.TAG, StringDecoder.decode("") + this.progress + StringDecoder.decode("") + this.maxProgress + StringDecoder.decode(""));
                }
                PrefStore.INSTANCE.setDailyCount(this.progress);
                final NoTouchSeekBar noTouchSeekBar = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar, StringDecoder.decode(""));
                noTouchSeekBar.setProgress(this.progress);
                this.lastTickTime = System.currentTimeMillis();
                // The exact-equality test fires only on the call that reaches the limit, so the
                // icon change and the analytics event happen once per filling.
                if (this.progress == this.maxProgress) {
                    final ImageView imageView = (ImageView)this.findCachedViewById(AppResources.id.iv_free_icon);
                    Intrinsics.checkExpressionValueIsNotNull((Object)imageView, StringDecoder.decode(""));
                    imageView.setSelected(true);
                    UsageTracker.INSTANCE.markStart();
                    this.showProgress();
                    // The mode is re-read here and sent as the event's value.
                    final int level = PrefStore.INSTANCE.getMode();
                    if (level != 0) {
                        AnalyticsLogger.INSTANCE.logEventAlt(StringDecoder.decode(""), String.valueOf(level));
                    }
                }
            }
        }
    }

    /**
     * Only clears `active`. A message already queued still runs once, but then it does not post
     * another.
     */
    public final void pauseFreeTimer() {
        if (isDebugEnabled()) {
            Log.d(FreeAdView.TAG, StringDecoder.decode(""));
        }
        this.active = false;
    }

    /**
     * Sets `active` even when usage is capped. The countdown loop is restarted only while the time
     * limit is exceeded.
     */
    public final void resumeFreeTimer() {
        if (isDebugEnabled()) {
            Log.d(FreeAdView.TAG, StringDecoder.decode(""));
        }
        this.active = true;
        if (UsageTracker.isCapped()) {
            return;
        }
        if (UsageTracker.isTimeLimitExceeded()) {
            if (isDebugEnabled()) {
                Log.d(FreeAdView.TAG, StringDecoder.decode(""));
            }
            this.scheduleTick();
        }
    }

    /**
     * Dismissing fires the dismiss listener set in `showDialog`, which calls `resumeFreeTimer`.
     */
    public final void dismissDialog() {
        if (isDebugEnabled()) {
            Log.d(FreeAdView.TAG, StringDecoder.decode(""));
        }
        final FreeAdDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * `false` when no dialog has been created yet or the last one is closed. `TickHandler` pauses
     * the countdown while this is true.
     */
    private final boolean isDialogShowing() {
        final FreeAdDialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * Reloads the count and limit from storage, then refreshes the view, the listener, the
     * dialog's countdown (passing nulls) and the colors. `TickHandler` calls it when a period
     * ends, and the read button calls it for a video dialog.
     */
    private final void refreshFreeState() {
        this.progress = PrefStore.INSTANCE.getDailyCount();
        this.maxProgress = UsageTracker.getDailyLimit();
        this.updateViewState();
        final PageLoader.FreeAdListener freeAdListener = this.freeAdListener;
        if (freeAdListener != null) {
            freeAdListener.onFreeAdChange();
        }
        final FreeAdDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.updateCountDown(null, null);
        }
        this.updateReadStyle();
    }

    /**
     * Splits milliseconds into whole minutes and seconds. Anything at or beyond an hour wraps
     * because of `% 60`. For example, 125000 ms gives 125 s, which shows as 2 minutes 5 seconds.
     */
    private final void updateCountDown(final long millis) {
        final int totalSeconds = (int)(millis / 1000);
        final int seconds = totalSeconds % 60;
        final int minutes = totalSeconds / 60 % 60;
        final TextView textView = (TextView)this.findCachedViewById(AppResources.id.tv_read_count_down);
        Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
        textView.setVisibility(VISIBLE);
        String format;
        // When there are no whole minutes, the minutes part is empty. For example, 45000 ms shows
        // only the seconds string.
        if (minutes > 0) {
            final Context context2 = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object)context2, StringDecoder.decode(""));
            format = context2.getResources().getString(R.string.dn, new Object[] { String.valueOf(minutes) });
            Intrinsics.checkExpressionValueIsNotNull((Object)format, StringDecoder.decode(""));
        }
        else {
            format = "";
        }
        final Context context3 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object)context3, StringDecoder.decode(""));
        final String format2 = context3.getResources().getString(2131558562, new Object[] { String.valueOf(seconds) });
        final TextView textView2 = (TextView)this.findCachedViewById(AppResources.id.tv_read_count_down);
        Intrinsics.checkExpressionValueIsNotNull((Object)textView2, StringDecoder.decode(""));
        textView2.setText((CharSequence)(format + format2));
        // The dialog receives the same two strings, so its countdown matches the bar's text.
        final FreeAdDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.updateCountDown(format, format2);
        }
    }

    /**
     * Night mode takes priority over the page style. A null page style outside night mode throws
     * through `Intrinsics.throwNpe`.
     */
    public final void updateReadStyle() {
        final ReaderSettings3 a = ReaderSettings3.getInstance();
        if (a == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        final ReaderSettings3 readerSettings = a;
        final boolean g = readerSettings.isNightMode();
        final PageStyle f = readerSettings.getPageStyle();
        if (g) {
            this.setReadStyle(PageStyle.NIGHT);
        }
        else {
            if (f == null) {
                Intrinsics.throwNpe();
            }
            this.setReadStyle(f);
        }
    }

    /**
     * Shows the bar and marks it selected only when progress equals the maximum exactly. At that
     * point the thumb is removed, so a full bar has no handle.
     */
    private final void showProgress() {
        final NoTouchSeekBar noTouchSeekBar = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
        Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar, StringDecoder.decode(""));
        noTouchSeekBar.setVisibility(VISIBLE);
        final NoTouchSeekBar noTouchSeekBar2 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
        Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar2, StringDecoder.decode(""));
        noTouchSeekBar2.setSelected(this.progress == this.maxProgress);
        if (this.progress == this.maxProgress) {
            final NoTouchSeekBar noTouchSeekBar3 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
            Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar3, StringDecoder.decode(""));
            noTouchSeekBar3.setThumb((Drawable)null);
        }
    }

    /**
     * Sets the default text color first, and only the `DARK` and `NIGHT` case replaces it. Each
     * styled case swaps the thumb, the progress drawable and the icon image to match the page
     * background.
     */
    private final void setReadStyle(final PageStyle readStyle) {
        ((TextView)this.findCachedViewById(AppResources.id.tv_read_count_down)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_0));
        switch (readStyle) {
            case WHITE: {
                final NoTouchSeekBar noTouchSeekBar = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar, StringDecoder.decode(""));
                noTouchSeekBar.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.ct));
                final NoTouchSeekBar noTouchSeekBar2 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar2, StringDecoder.decode(""));
                // The old bounds are captured before the swap and applied to the new drawable, so
                // the bar keeps its drawn size without waiting for a new layout pass.
                final Drawable progressDrawable = noTouchSeekBar2.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable, StringDecoder.decode(""));
                final Rect bounds = progressDrawable.getBounds();
                final NoTouchSeekBar noTouchSeekBar3 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar3, StringDecoder.decode(""));
                noTouchSeekBar3.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.dx));
                final NoTouchSeekBar noTouchSeekBar4 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar4, StringDecoder.decode(""));
                final Drawable progressDrawable2 = noTouchSeekBar4.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable2, StringDecoder.decode(""));
                progressDrawable2.setBounds(bounds);
                ((ImageView)this.findCachedViewById(AppResources.id.iv_free_icon)).setImageResource(R.drawable.du);
                break;
            }
            case YELLOW: {
                final NoTouchSeekBar noTouchSeekBar5 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar5, StringDecoder.decode(""));
                noTouchSeekBar5.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.ct));
                final NoTouchSeekBar noTouchSeekBar6 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar6, StringDecoder.decode(""));
                final Drawable progressDrawable3 = noTouchSeekBar6.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable3, StringDecoder.decode(""));
                final Rect bounds2 = progressDrawable3.getBounds();
                final NoTouchSeekBar noTouchSeekBar7 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar7, StringDecoder.decode(""));
                noTouchSeekBar7.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.dx));
                final NoTouchSeekBar noTouchSeekBar8 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar8, StringDecoder.decode(""));
                final Drawable progressDrawable4 = noTouchSeekBar8.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable4, StringDecoder.decode(""));
                progressDrawable4.setBounds(bounds2);
                ((ImageView)this.findCachedViewById(AppResources.id.iv_free_icon)).setImageResource(R.drawable.du);
                break;
            }
            case GREEN: {
                final NoTouchSeekBar noTouchSeekBar9 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar9, StringDecoder.decode(""));
                noTouchSeekBar9.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.cu));
                final NoTouchSeekBar noTouchSeekBar10 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar10, StringDecoder.decode(""));
                final Drawable progressDrawable5 = noTouchSeekBar10.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable5, StringDecoder.decode(""));
                final Rect bounds3 = progressDrawable5.getBounds();
                final NoTouchSeekBar noTouchSeekBar11 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar11, StringDecoder.decode(""));
                noTouchSeekBar11.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.dy));
                final NoTouchSeekBar noTouchSeekBar12 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar12, StringDecoder.decode(""));
                final Drawable progressDrawable6 = noTouchSeekBar12.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable6, StringDecoder.decode(""));
                progressDrawable6.setBounds(bounds3);
                ((ImageView)this.findCachedViewById(AppResources.id.iv_free_icon)).setImageResource(R.drawable.dv);
                break;
            }
            // `DARK` and `NIGHT` share one set of drawables and the night text color.
            case DARK:
            case NIGHT: {
                ((TextView)this.findCachedViewById(AppResources.id.tv_read_count_down)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_night));
                final NoTouchSeekBar noTouchSeekBar13 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar13, StringDecoder.decode(""));
                noTouchSeekBar13.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.ct));
                final NoTouchSeekBar noTouchSeekBar14 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar14, StringDecoder.decode(""));
                final Drawable progressDrawable7 = noTouchSeekBar14.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable7, StringDecoder.decode(""));
                final Rect bounds4 = progressDrawable7.getBounds();
                final NoTouchSeekBar noTouchSeekBar15 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar15, StringDecoder.decode(""));
                noTouchSeekBar15.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.dw));
                final NoTouchSeekBar noTouchSeekBar16 = (NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar16, StringDecoder.decode(""));
                final Drawable progressDrawable8 = noTouchSeekBar16.getProgressDrawable();
                Intrinsics.checkExpressionValueIsNotNull((Object)progressDrawable8, StringDecoder.decode(""));
                progressDrawable8.setBounds(bounds4);
                ((ImageView)this.findCachedViewById(AppResources.id.iv_free_icon)).setImageResource(R.drawable.dt);
                break;
            }
            // Any other style keeps the current drawables and gets only the default text color.
            default:
                break;
        }
        // Bump the progress up and back down so the seek bar redraws with the new drawables
        ((NoTouchSeekBar)this.findCachedViewById(AppResources.id.read_free_process)).postDelayed((Runnable)new Runnable() {
            @Override
            public final void run() {
                // The net change to the field is zero. For example, progress 4 is set to 5 and
                // then back to 4, and the bar ends on the same value.
                FreeAdView.setProgressOf(FreeAdView.this, FreeAdView.getProgressOf(FreeAdView.this) + 1);
                final NoTouchSeekBar noTouchSeekBar = (NoTouchSeekBar)findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar, StringDecoder.decode(""));
                noTouchSeekBar.setProgress(FreeAdView.getProgressOf(FreeAdView.this));
                FreeAdView.setProgressOf(FreeAdView.this, FreeAdView.getProgressOf(FreeAdView.this) - 1);
                final NoTouchSeekBar noTouchSeekBar2 = (NoTouchSeekBar)findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar2, StringDecoder.decode(""));
                noTouchSeekBar2.setProgress(FreeAdView.getProgressOf(FreeAdView.this));
                if (FreeAdView.companion.isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + FreeAdView.getProgressOf(FreeAdView.this));
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + FreeAdView.getMaxOf(FreeAdView.this));
                }
                final NoTouchSeekBar noTouchSeekBar3 = (NoTouchSeekBar)findCachedViewById(AppResources.id.read_free_process);
                Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar3, StringDecoder.decode(""));
                // The thumb choice is repeated here because the style switch above replaced it. A
                // full bar hides the thumb as `showProgress` does, and otherwise the style's own
                // thumb is restored.
                noTouchSeekBar3.setSelected(FreeAdView.getProgressOf(FreeAdView.this) >= FreeAdView.getMaxOf(FreeAdView.this));
                if (FreeAdView.getProgressOf(FreeAdView.this) >= FreeAdView.getMaxOf(FreeAdView.this)) {
                    if (FreeAdView.companion.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    final NoTouchSeekBar noTouchSeekBar4 = (NoTouchSeekBar)findCachedViewById(AppResources.id.read_free_process);
                    Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar4, StringDecoder.decode(""));
                    noTouchSeekBar4.setThumb((Drawable)null);
                }
                else if (readStyle == PageStyle.GREEN) {
                    final NoTouchSeekBar noTouchSeekBar5 = (NoTouchSeekBar)findCachedViewById(AppResources.id.read_free_process);
                    Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar5, StringDecoder.decode(""));
                    noTouchSeekBar5.setThumb(ContextCompat.getDrawable(FreeAdView.this.getContext(), R.drawable.cu));
                }
                else {
                    final NoTouchSeekBar noTouchSeekBar6 = (NoTouchSeekBar)findCachedViewById(AppResources.id.read_free_process);
                    Intrinsics.checkExpressionValueIsNotNull((Object)noTouchSeekBar6, StringDecoder.decode(""));
                    noTouchSeekBar6.setThumb(ContextCompat.getDrawable(FreeAdView.this.getContext(), R.drawable.ct));
                }
            }
        }, 10L);
    }

    /**
     * The listener is notified by `completeFreePeriod` and `refreshFreeState`.
     */
    public final void setOnFreeAdListener(final PageLoader.FreeAdListener freeAdListener) {
        Intrinsics.checkParameterIsNotNull(freeAdListener, StringDecoder.decode(""));
        this.freeAdListener = freeAdListener;
    }

    /**
     * Memoizes `findViewById` by id. A missing view is stored as null, which reads as a cache
     * miss, so the search is repeated on every call for that id.
     */
    public View findCachedViewById(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final View view = (View) this.viewCache.get(n);
        if (view == null) {
            final View viewById = findViewById(n);
            this.viewCache.put(n, viewById);
            return viewById;
        }
        return view;
    }

    /**
     * Holds the view through a `SoftReference`, so a pending message does not keep the view alive.
     * If the view has been collected, the message does nothing and the loop stops.
     */
    private static final class TickHandler extends Handler {
        private SoftReference<FreeAdView> viewRef;

        @Override
        public void handleMessage(final Message msg) {
            Intrinsics.checkParameterIsNotNull(msg, StringDecoder.decode(""));
            super.handleMessage(msg);
            final SoftReference<FreeAdView> viewRef = this.viewRef;
            if (viewRef != null) {
                FreeAdView tickExecutor = viewRef.get();
                if (tickExecutor != null) {
                    // While the dialog is open, the tick neither advances nor reschedules. The
                    // dialog's dismiss listener restarts the loop.
                    if (isDialogShowingOf(tickExecutor)) {
                        return;
                    }
                    final long time = PrefStore.INSTANCE.getLastTime();
                    final int level = PrefStore.INSTANCE.getLevel();
                    final long limit = level * 60000L;
                    if (time < limit) {
                        if (FreeAdView.companion.isDebug()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + level + StringDecoder.decode(""));
                        }
                        // With level 2 the limit is 120000 ms. A stored 119000 becomes 120000 and
                        // shows 0 seconds, and the next message takes the reset branch.
                        final long ticks = time + 1000L;
                        PrefStore.INSTANCE.setLastTime(ticks);
                        updateCountDownOf(tickExecutor, limit - ticks);
                        if (tickExecutor.isActive()) {
                            this.sendEmptyMessageDelayed(0, 1000L);
                        }
                    }
                    else {
                        if (FreeAdView.companion.isDebug()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        // No further message is posted on this path, so the countdown loop ends
                        // until a new free period schedules it again.
                        UsageTracker.reset();
                        resetStateOf(tickExecutor);
                    }
                }
            }
        }

        public TickHandler(final FreeAdView freeAdView) {
            Intrinsics.checkParameterIsNotNull(freeAdView, StringDecoder.decode(""));
            this.viewRef = new SoftReference<>(freeAdView);
        }
    }

    /**
     * `isDebug` returns the same flag as `isDebugEnabled`, so code that uses the `companion` field
     * sees the same gating.
     */
    public static final class Companion {
        public final boolean isDebug() {
            return FreeAdView.isDebugEnabled();
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion;
    /**
     * Tag used for this class's log output.
     */
    public static final String TAG;

    static {
        companion = new Companion(null);
        TAG = StringDecoder.decode("");
        // Because this comes from the build's debug flag, every debug log in the class is skipped
        // in builds where that flag is false.
        debug = unnamed.BuildConfig.DEBUG;
    }
}
