/*
 * Shows a full-screen, non-cancelable prompt whose panel, texts and icons depend on usage counters
 * read from UsageTracker and PrefStore. The constructor sets up the window and wires the close and
 * action buttons, then calls refreshContent. refreshContent picks the count-down panel or the
 * tip-icon panel and then fills the texts through bindFreeContent. Along the way it records
 * adType, adTitle and adExtra, which show() and the action button pass to AnalyticsLogger. The
 * dismissed flag is set by dismiss(), cleared by show(), and polled by the halo animator so it can
 * pause itself. updateCountDown lets outside code push new count-down text or force a full
 * refresh.
 */
package defPackage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import unnamed.AnalyticsLogger;
import unnamed.BuildConfig;
import unnamed.DelayedAction;
import unnamed.DensityUtils;
import unnamed.DeviceNotchChecker;
import unnamed.PrefStore;
import unnamed.UsageTracker;

public final class FreeAdDialog extends Dialog {

    /**
     * Log tag for the debug logging in this class; its text comes from StringDecoder when the
     * class loads.
     */
    public static final String TAG = StringDecoder.decode("");

    /**
     * Single shared helper; its private constructor makes this field the only way to reach create
     * and isDebug.
     */
    public static final Companion companion = new Companion();

    /**
     * Read once from the build flag; every Log.d call here is guarded by it, so builds with the
     * flag off skip the logging.
     */
    private static final boolean debugEnabled = BuildConfig.DEBUG;
    /**
     * Started by the action button; its onComplete callback swaps the progress overlay back to the
     * content view.
     */
    private DelayedAction loader;

    /**
     * Assigned only through setListener; the interface declares no methods.
     */
    private Listener listener;

    /**
     * Read only by refreshContent, which shows the count-down panel when this is true and the time
     * limit is exceeded.
     */
    private boolean allowVideo;

    /**
     * Analytics fields start as empty strings, so the logging calls in show() and in the button
     * handler never receive null; refreshContent and its helpers overwrite them.
     */
    private String adType = "";
    private String adTitle = "";
    private String adExtra = "";

    /**
     * True after dismiss() and false after show(); read on every frame by the halo animator.
     */
    private boolean dismissed;

    public static final class Companion {
        private Companion() {
        }

        public final boolean isDebug() {
            return FreeAdDialog.access$isDebugEnabled$cp();
        }

        /**
         * Returns null for any non-Activity context, such as an application context, because a
         * dialog window must attach to an activity; callers must check the result.
         */
        public final FreeAdDialog create(Context context, boolean allowVideo) {
            if (context instanceof Activity) {
                return new FreeAdDialog(context, allowVideo);
            }

            return null;
        }
    }

    public FreeAdDialog(final Context context, boolean allowVideo) {
        // The content view has to be set here, before the findViewById calls below, since every
        // view lookup resolves against this layout.
        super(context, R.style.ek);
        setContentView(R.layout.ca);
        // With both flags false, back presses and outside taps do not close the dialog; the delete
        // icon's handler is the way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Each window call is guarded because getWindow() may return null; in that case params
        // stays null and no dim amount is applied.
        WindowManager.LayoutParams params = null;

        Window win = getWindow();
        if (win != null) {
            params = win.getAttributes();
        }
        if (params != null) {
            // 0.6 dims the activity behind the dialog by 60 percent.
            params.dimAmount = 0.6f;
        }
        win = getWindow();
        if (win != null) {
            win.setAttributes(params);
        }

        // hide the status bar when the host activity allows it
        if (context instanceof Activity && !DeviceNotchChecker.hasNotch((Activity) context)) {
            win = getWindow();
            if (win != null) {
                win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        win = getWindow();
        if (win != null) {
            // Full width and height make the dialog cover the whole screen instead of wrapping its
            // content.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        this.allowVideo = allowVideo;
        loader = new DelayedAction(context);
        if (loader != null) {
            // The callback reverses what the action button does: root_view becomes visible again
            // and fl_progress is hidden, so the two views always alternate.
            loader.setListener(new DelayedAction.Listener() {
                @Override
                public void onComplete() {
                    RelativeLayout layoutObj = findViewById(com.dorvavik.reader.app.R.id.root_view);
                    layoutObj.setVisibility(View.VISIBLE);
                    FrameLayout layout2 = findViewById(com.dorvavik.reader.app.R.id.fl_progress);
                    layout2.setVisibility(View.GONE);
                }
            });
        }



        // Goes through the overridden dismiss(), so dismissed becomes true and the halo animator
        // pauses on its next frame.
        findViewById(com.dorvavik.reader.app.R.id.ic_read_free_ad_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });

        findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The loader is started before the views are swapped, so the progress overlay
                // stays up until onComplete swaps them back.
                if (loader != null) {
                    loader.start();
                }

                RelativeLayout layout = findViewById(com.dorvavik.reader.app.R.id.root_view);
                layout.setVisibility(View.GONE);

                FrameLayout layout2 = findViewById(com.dorvavik.reader.app.R.id.fl_progress);
                layout2.setVisibility(View.VISIBLE);

                // Logs the three analytics fields as they stand at click time, as set by the
                // constructor's refreshContent or a later one.
                AnalyticsLogger.INSTANCE.logFourFieldEvent(StringDecoder.decode(""), adType, adExtra, adTitle);
            }
        });
        // Called last, so every listener is wired and the layout is in place before texts, icons
        // and analytics fields are chosen.
        refreshContent();
    }

    @Override
    public void dismiss() {
        // The flag is what stops the halo animation; nothing here cancels the animator directly.
        super.dismiss();

        dismissed = true;
    }

    @Override
    public void show() {
        super.show();

        // Cleared so a dialog shown again counts as open; the event below reuses the fields
        // computed by the most recent refreshContent.
        dismissed = false;
        if (debugEnabled) {
            Log.d(TAG, StringDecoder.decode(""));
        }

        AnalyticsLogger.INSTANCE.logFiveFieldEvent(StringDecoder.decode(""), StringDecoder.decode(""), adType, adExtra, adTitle);
    }

    /**
     * bindFreeContent runs after the panel helpers, so in its last branch its 28dp margins replace
     * any that adjustIconMargins set for the tip row and the icon.
     */
    private void refreshContent() {
        boolean hasFree = false;

        // Example: an exceeded time limit with allowVideo false falls to the else branch, so
        // hasFree then comes from isLimitReached instead of being forced true.
        if (UsageTracker.isTimeLimitExceeded() && allowVideo) {
            showCountDown();
            adType = StringDecoder.decode("");
            hasFree = true;
        } else {
            showTipIcon();
            hasFree = UsageTracker.INSTANCE.isLimitReached();
        }
        bindFreeContent(hasFree);
        if (debugEnabled) {
            Log.d(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 免费额度的提示
     */
    private void bindFreeContent(boolean firstLimit) {
        // Branches on the stored warn count: zero or below, exactly one, or two and more; only the
        // last branch shows the rate indicators and derives rate from the bonus level.
        int fu = PrefStore.INSTANCE.getWarnCount();
        // Starts at 2: the first branch formats it unchanged, the second formats rate - 1 = 1, and
        // the last branch reassigns it from the bonus level.
        int rate = 2;
        if (fu <= 0) {
            adTitle = StringDecoder.decode("");

            String tip;
            if (firstLimit) {
                Context context2 = getContext();
                // firstLimit only chooses between two format strings; both receive "2".
                tip = context2.getResources().getString(R.string.dp, String.valueOf(rate));
            } else {
                Context context3 = getContext();
                tip = context3.getResources().getString(R.string.dx, String.valueOf(rate));
            }

            TextView textObj = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_video);
            // Html.fromHtml renders markup inside the resource string, so the tip can carry
            // styling.
            textObj.setText(Html.fromHtml(tip));

            TextView lookBtn = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_btn);
            Context context4 = getContext();
            lookBtn.setText(context4.getResources().getString(R.string.e0));

            LinearLayout layout = findViewById(com.dorvavik.reader.app.R.id.ll_free_dialog_rate_content);
            // Hidden in this branch and the next; only a warn count of 2 or more shows the rate
            // row.
            layout.setVisibility(View.GONE);
        } else if (fu == 1) {
            adTitle = StringDecoder.decode("");

            TextView textObj = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_video);
            Context context5 = getContext();
            textObj.setText(Html.fromHtml(context5.getResources().getString(R.string.dv, String.valueOf(rate - 1))));

            TextView lookBtn = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_btn);
            Context context6 = getContext();
            lookBtn.setText(context6.getResources().getString(R.string.dz, StringDecoder.decode("")));

            LinearLayout layout = findViewById(com.dorvavik.reader.app.R.id.ll_free_dialog_rate_content);
            layout.setVisibility(View.GONE);
        } else {
            adTitle = StringDecoder.decode("");

            TextView lookBtn = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_btn);
            Context context = getContext();
            lookBtn.setText(context.getResources().getString(R.string.e0));

            LinearLayout messageLayout = findViewById(com.dorvavik.reader.app.R.id.ll_free_dialog_rate_content);
            messageLayout.setVisibility(View.VISIBLE);

            // These 28dp margins replace any set earlier by adjustIconMargins; the halo margin is
            // not touched here.
            LinearLayout freeTipObj = findViewById(com.dorvavik.reader.app.R.id.ll_free_tip);
            ViewGroup.LayoutParams siz = freeTipObj.getLayoutParams();
            ((RelativeLayout.LayoutParams) siz).topMargin = (int) DensityUtils.dpToPx(28f, getContext());

            ImageView iconView = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
            ViewGroup.LayoutParams parms = iconView.getLayoutParams();
            ((RelativeLayout.LayoutParams) parms).topMargin = (int) DensityUtils.dpToPx(28f, getContext());

            // The bonus level decides how many of the three indicators are selected, and rate is 3
            // minus that count: 0 selects none (rate 3), 1 selects one (rate 2), 2 selects two
            // (rate 1), and any other value selects all three (rate 0).
            int freeGiftQulity = PrefStore.INSTANCE.getBonus();
            switch (freeGiftQulity) {
                // rate keeps its initial 2 in this case.
                case 1:
                    TextView fdrt1 = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate1);
                    fdrt1.setSelected(true);
                    TextView fdrt2V = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate2);
                    fdrt2V.setSelected(false);
                    TextView fdrt3 = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate3);
                    fdrt3.setSelected(false);
                    break;
                case 2:
                    TextView fd1IV = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate1);
                    fd1IV.setSelected(true);
                    TextView fd2SV = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate2);
                    fd2SV.setSelected(true);
                    TextView fd3SV = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate3);
                    fd3SV.setSelected(false);
                    rate = 1;
                    break;
                // Writing default before case 0 does not change matching: a level of 0 still jumps
                // to case 0, and only values other than 0, 1 and 2 land here; each case ends in
                // break, so nothing falls through.
                default:
                    TextView fd1SV = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate1);
                    fd1SV.setSelected(true);
                    TextView fdRt2TView = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate2);
                    fdRt2TView.setSelected(true);
                    TextView fdRt3TView = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate3);
                    fdRt3TView.setSelected(true);
                    rate = 0;
                    break;
                case 0:
                    TextView fd1_TView = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate1);
                    fd1_TView.setSelected(false);
                    TextView fdrate2TV = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate2);
                    fdrate2TV.setSelected(false);
                    TextView fdrate3TV = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_rate3);
                    fdrate3TV.setSelected(false);
                    rate = 3;
                    break;
            }

            String msg = "";
            // isFresh is checked before firstLimit, so the fresh state uses R.string.dw whatever
            // the flag says.
            if (UsageTracker.isFresh()) {
                Context oc0 = getContext();
                msg = oc0.getResources().getString(R.string.dw, String.valueOf(rate));
            } else if (firstLimit) {
                Context oc1 = getContext();
                msg = oc1.getResources().getString(R.string.dq, String.valueOf(rate));
            } else {
                Context oc2 = getContext();
                msg = oc2.getResources().getString(R.string.e1, String.valueOf(rate));
            }

            TextView tvSeeVideo = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_see_video);
            tvSeeVideo.setText(Html.fromHtml(msg));
        }
    }

    /**
     * The count-down and tip-icon panels are mutually exclusive; this method and showTipIcon each
     * show one and hide the other.
     */
    private void showCountDown() {
        LinearLayout downLayout = findViewById(com.dorvavik.reader.app.R.id.rl_free_dialog_count_down);
        downLayout.setVisibility(View.VISIBLE);

        RelativeLayout tipLayout = findViewById(com.dorvavik.reader.app.R.id.rl_free_dialog_tip_icon);
        tipLayout.setVisibility(View.GONE);
    }

    private void showTipIcon() {
        LinearLayout countDown = findViewById(com.dorvavik.reader.app.R.id.rl_free_dialog_count_down);
        countDown.setVisibility(View.GONE);

        RelativeLayout tipLayout = findViewById(com.dorvavik.reader.app.R.id.rl_free_dialog_tip_icon);
        tipLayout.setVisibility(View.VISIBLE);
        boolean hasLimit = false;

        // On the fresh path only the top tip and the icon image change; the other path also
        // computes the remaining count, may store adExtra, and calls adjustIconMargins, which
        // starts the halo animation.
        if (UsageTracker.isFresh()) {
            adType = StringDecoder.decode("");
            // On this path hasLimit means the warned state, not the daily limit used in the other
            // branch.
            hasLimit = UsageTracker.isWarned();
            String tip;
            if (hasLimit) {
                Context oc0 = getContext();
                tip = oc0.getResources().getString(R.string.dt);
            } else {
                Context oc1 = getContext();
                tip = oc1.getResources().getString(R.string.dy);
            }
            showTopTipForVideo(tip, hasLimit);

            if (hasLimit) {
                ImageView tvDgIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
                tvDgIcon.setImageResource(R.drawable.iu);
            } else {
                ImageView tvDgIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
                tvDgIcon.setImageResource(R.drawable.j0);
            }

        } else {
            // Remaining uses for the day: a limit of 5 with 3 used gives left = 2, which goes into
            // R.string.ds while the limit is not reached.
            int left = UsageTracker.getDailyLimit() - PrefStore.INSTANCE.getDailyCount();
            hasLimit = UsageTracker.INSTANCE.isLimitReached();
            adType = hasLimit ? StringDecoder.decode("") : StringDecoder.decode("");

            int freeGiftQulity = PrefStore.INSTANCE.getMode();
            // A mode of 0 leaves adExtra at its previous value, which is the empty string on first
            // use.
            if (freeGiftQulity != 0) {
                adExtra = String.valueOf(freeGiftQulity);
            }

            String tip;
            if (hasLimit) {
                Context oc0 = getContext();
                tip = oc0.getResources().getString(R.string.e2);
            } else {
                Context oc1 = getContext();
                tip = oc1.getResources().getString(R.string.ds, String.valueOf(left));
            }
            updateTopTip(tip, hasLimit);

            // Modes 1 to 3 each pick from a pair of images, the first for the reached-limit state;
            // any other mode leaves the icon image unchanged.
            switch (PrefStore.INSTANCE.getMode()) {
                case 1:
                    ImageView tvSeeIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
                    tvSeeIcon.setImageResource(hasLimit ? R.drawable.j3 : R.drawable.j2);
                    break;
                case 2:
                    ImageView tvIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
                    tvIcon.setImageResource(hasLimit ? R.drawable.ix : R.drawable.iw);
                    break;
                case 3:
                    ImageView diaLogIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
                    diaLogIcon.setImageResource(hasLimit ? R.drawable.iz : R.drawable.iy);
                    break;
            }

            // Runs after the icon image is set, so the margins and halo visibility match the same
            // hasLimit value.
            adjustIconMargins(hasLimit);
        }
    }

    /**
     * shown decides whether the halo appears and which top margins apply: 28/46/46 dp with the
     * halo, 36/40 dp without it; DensityUtils converts dp to pixels so spacing scales with screen
     * density.
     */
    private void adjustIconMargins(boolean shown) {
        if (shown) {
            ImageView viewImageObj = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon_halo);
            viewImageObj.setVisibility(View.VISIBLE);

            LinearLayout ll_free_tip = findViewById(com.dorvavik.reader.app.R.id.ll_free_tip);
            ViewGroup.LayoutParams lParams = ll_free_tip.getLayoutParams();
            ((RelativeLayout.LayoutParams) lParams).topMargin = (int) DensityUtils.dpToPx(28f, getContext());

            ImageView diaIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
            ViewGroup.LayoutParams vls = diaIcon.getLayoutParams();
            ((RelativeLayout.LayoutParams) vls).topMargin = (int) DensityUtils.dpToPx(46f, getContext());

            ImageView diHal = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon_halo);
            ViewGroup.LayoutParams l = diHal.getLayoutParams();
            ((RelativeLayout.LayoutParams) l).topMargin = (int) DensityUtils.dpToPx(46f, getContext());
        } else {
            ImageView iconView = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon_halo);
            iconView.setVisibility(View.GONE);

            LinearLayout fLayout = findViewById(com.dorvavik.reader.app.R.id.ll_free_tip);
            ViewGroup.LayoutParams parm = fLayout.getLayoutParams();
            ((RelativeLayout.LayoutParams) parm).topMargin = (int) DensityUtils.dpToPx(36f, getContext());

            ImageView diIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
            ViewGroup.LayoutParams para = diIcon.getLayoutParams();
            ((RelativeLayout.LayoutParams) para).topMargin = (int) DensityUtils.dpToPx(40f, getContext());
        }

        // Runs after the branch above, so in the warned state its 28/28/30 dp values replace
        // whichever set the branch applied.
        if (UsageTracker.isWarned()) {
            LinearLayout freeTip = findViewById(com.dorvavik.reader.app.R.id.ll_free_tip);
            ViewGroup.LayoutParams prams = freeTip.getLayoutParams();
            ((RelativeLayout.LayoutParams) prams).topMargin = (int) DensityUtils.dpToPx(28f, getContext());

            ImageView diaLogIcon = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon);
            ViewGroup.LayoutParams p = diaLogIcon.getLayoutParams();
            ((RelativeLayout.LayoutParams) p).topMargin = (int) DensityUtils.dpToPx(28f, getContext());

            ImageView fIView = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon_halo);
            ViewGroup.LayoutParams vl = fIView.getLayoutParams();
            ((RelativeLayout.LayoutParams) vl).topMargin = (int) DensityUtils.dpToPx(30f, getContext());
        }

        // Called last, once visibility is final, because startHaloAnimation does nothing unless
        // the halo is visible.
        startHaloAnimation();
    }

    /**
     * Both arguments null means there is no count-down text, so the dialog is rebuilt through
     * refreshContent, which may switch to the tip-icon panel; otherwise both strings go to the
     * count-down view, even if one of them is null.
     */
    public final void updateCountDown(String shorter, String full) {
        if (debugEnabled) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (shorter == null && full == null) {
            refreshContent();
        } else {
            DualSizeTextView fText = findViewById(com.dorvavik.reader.app.R.id.tv_free_count_down);
            fText.setSpannableText(shorter, full);
        }
    }

    /**
     * Used on the non-fresh path; the highlight flag and both side-dot backgrounds follow
     * reachedLimit.
     */
    private void updateTopTip(String tip, boolean reachedLimit) {
        GradientTextView tipView = findViewById(com.dorvavik.reader.app.R.id.tv_free_top_tip);
        tipView.setTextWithHighlight(tip, reachedLimit);
        if (reachedLimit) {
            findViewById(com.dorvavik.reader.app.R.id.view_tip_left_point).setBackgroundResource(R.drawable.et);
            findViewById(com.dorvavik.reader.app.R.id.view_tip_right_point).setBackgroundResource(R.drawable.et);
        } else {
            findViewById(com.dorvavik.reader.app.R.id.view_tip_left_point).setBackgroundResource(R.drawable.es);
            findViewById(com.dorvavik.reader.app.R.id.view_tip_right_point).setBackgroundResource(R.drawable.es);
        }
    }

    /**
     * Used on the fresh path; when reachedLimit is true the side dots are hidden, while the other
     * branch only changes their backgrounds and leaves their visibility as it was.
     */
    private void showTopTipForVideo(String tip, boolean reachedLimit) {
        GradientTextView fTipView = findViewById(com.dorvavik.reader.app.R.id.tv_free_top_tip);
        fTipView.setTextForVideo(tip);
        if (reachedLimit) {
            View fView = findViewById(com.dorvavik.reader.app.R.id.view_tip_left_point);
            fView.setVisibility(View.GONE);
            View fView2 = findViewById(com.dorvavik.reader.app.R.id.view_tip_right_point);
            fView2.setVisibility(View.GONE);
        } else {
            findViewById(com.dorvavik.reader.app.R.id.view_tip_left_point).setBackgroundResource(R.drawable.es);
            findViewById(com.dorvavik.reader.app.R.id.view_tip_right_point).setBackgroundResource(R.drawable.es);
        }
    }

    /**
     * Each call builds a new animator running from 0 to 360 with a linear interpolator, 30 seconds
     * per cycle, restarting for up to 10000 repeats; every refresh that reaches this point starts
     * another one.
     */
    private void startHaloAnimation() {
        ImageView fHaveIView = findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon_halo);
        if (fHaveIView.getVisibility() == View.VISIBLE) {
            ObjectAnimator arg = ObjectAnimator.ofFloat(findViewById(com.dorvavik.reader.app.R.id.tv_free_dialog_icon_halo), StringDecoder.decode(""), 0f, 360f);
            arg.setInterpolator(new LinearInterpolator());
            arg.setRepeatMode(ValueAnimator.RESTART);
            arg.setRepeatCount(10000);
            arg.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    // stop rotating once the dialog has been dismissed
                    if (FreeAdDialog.this.dismissed) {
                        if (companion.isDebug()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }

                        // pause() keeps the animator's current position; nothing in this class
                        // resumes it.
                        arg.pause();
                    }
                }
            });
            arg.setDuration(30000L);
            arg.start();
        }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Backs Companion.isDebug, which reads the debug flag through this method.
     */
    public static final /* synthetic */ boolean access$isDebugEnabled$cp() {
        return debugEnabled;
    }

    /**
     * These static accessors each return one private field of the given instance, exposing the
     * dialog's state to outside code.
     */
    public static final /* synthetic */ boolean access$isDismissed$p(FreeAdDialog $this) {
        return $this.dismissed;
    }

    public static final /* synthetic */ DelayedAction access$getLoader$p(FreeAdDialog $this) {
        return $this.loader;
    }

    public static final /* synthetic */ String access$getAdType$p(FreeAdDialog $this) {
        return $this.adType;
    }

    public static final /* synthetic */ String access$getAdExtra$p(FreeAdDialog $this) {
        return $this.adExtra;
    }

    public static final /* synthetic */ String access$getAdTitle$p(FreeAdDialog $this) {
        return $this.adTitle;
    }

    /**
     * Declares no methods; instances are only stored through setListener.
     */
    public interface Listener {}
}
