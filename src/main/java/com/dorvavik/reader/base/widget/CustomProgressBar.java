/*
 * Wraps a ProgressBar in a frame and drives it with three ObjectAnimators: a 0-to-80 loading
 * sweep, an animation to a reported value, and a short 1-to-0 animation that resets the bar to 0
 * when done. updateProgress feeds animateProgress, which runs the sweep for values up to 80 and
 * animates straight to any value above that. Reaching 100 or more starts the fade when that
 * animation ends or is cancelled. The loading flag and currentProgress are shared between these
 * paths and the animator listeners. Hiding the view ends running animations, and showing it
 * restores the bar's alpha.
 */
package com.dorvavik.reader.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.R;

public class CustomProgressBar extends FrameLayout {

    private ProgressBar progressBar;
    private Context     context;

    private boolean  shown                = false;
    // 正在执行进度条加载动画
    private boolean  loading              = false;
    // 进度条动画
    private ObjectAnimator loadingAnimator;
    /**
     * Holds the last value passed to animateProgress; the progress animator's listeners read it
     * when they finish to decide whether to fade out.
     */
    private int  currentProgress = 0;
    private ObjectAnimator progressAnimator;
    private ObjectAnimator fadeAnimator;

    private static final String PROPERTY_NAME = StringDecoder.decode("");

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public CustomProgressBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        try {
            // Inflates the bar layout into this frame. If that fails, the view is made invisible
            // and progressBar stays null, which turns startLoading and animateProgress into
            // no-ops.
            LayoutInflater.from(getContext())
                    .inflate(R.layout.browser_progress_bar, this);
            progressBar = findViewById(R.id.progress_bar);
        } catch (Exception e) {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing resets the bar's alpha to 1, so a bar that faded out earlier is visible again.
        if (visibility == View.VISIBLE) {
            shown = true;
            if (progressBar != null) {
                progressBar.setAlpha(1.0f);
            }
        } else {
            // Any other visibility ends running animations through stopAnimations.
            shown = false;
            stopAnimations();
        }
    }

    /**
     * 淡出进度条动画
     */
    private void fadeOutProgress() {
        if (fadeAnimator == null) {
            // Built once and reused: a 100 ms animation of a float property of the bar from 1 to
            // 0.
            fadeAnimator = ObjectAnimator
                    .ofFloat(progressBar, StringDecoder.decode(""), 1.0f, 0.0f);
            fadeAnimator.setDuration(100);
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Whether the fade completes or is cancelled, progress returns to 0, ready for
                    // the next load.
                    if (progressBar != null) {
                        progressBar.setProgress(0);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (progressBar != null) {
                        progressBar.setProgress(0);
                    }
                }
            });
        }
        fadeAnimator.start();
    }

    /**
     * 取消loading状态取消
     */
    private void cancelLoading() {
        // end() moves the sweep straight to its final value of 80 instead of leaving it midway;
        // this only runs while loading is set.
        if (loadingAnimator != null && loading) {
            loadingAnimator.end();
            loading = false;
        }
    }

    // Ensures any running animations are stopped
    private final void stopAnimations() {
        // Exceptions from ending animators are swallowed so they do not interrupt hiding the view.
        try {
            cancelLoading();
            if (progressAnimator != null) {
                // Ending the progress animator fires its end listener, so a bar at 100 or more
                // still starts fading.
                progressAnimator.end();
            }
            clearAnimation();
        } catch (Exception e) {
            //DO nothing
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setProgressBarVisible(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 开始执行进度动画
     */
    public final void startLoading(boolean createAnimation) {
        if (progressBar == null) {
            return;
        }
        // Restarts the sweep when asked to, or when none is marked running. Only cancellation or
        // cancelLoading clears loading, so a sweep that finishes on its own leaves it set, and
        // later calls without createAnimation do nothing.
        if (createAnimation || !loading) {
            if (loadingAnimator == null) {
                // Created on first use: an int animation of the bar from 0 to 80 over one second,
                // easing in and out.
                loadingAnimator = ObjectAnimator
                        .ofInt(progressBar, StringDecoder.decode(""), 0, 80);
                loadingAnimator.setDuration(1000);
                loadingAnimator
                        .setInterpolator(new AccelerateDecelerateInterpolator());
                loadingAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        loading = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            loading = true;
            loadingAnimator.start();

        }
    }

    /**
     * 设置进度条百分比
     *
     * @param progress 进度比例
     *                 进度条动画播放完成时自动淡出进度条
     */
    public final void updateProgress(int progress) {
        // Reported progress animates over 200 ms without forcing.
        animateProgress(progress, 200, false);
    }

    private final void animateProgress(int progress, int duration,
            boolean forced) {
        if (progressBar == null) {
            return;
        }
        int lastProgress = currentProgress;
        currentProgress = progress;
        // Values above 80 animate directly to the target; values up to 80 rely on the loading
        // sweep, which stops at 80.
        if (currentProgress > 80 || forced) {
            if (progressAnimator == null) {
                // The first use creates the animator with this call's duration. Later calls reuse
                // it, so the duration from the first call stays.
                progressAnimator = ObjectAnimator
                        .ofInt(progressBar, StringDecoder.decode(""), currentProgress);
                progressAnimator.setDuration(duration);
                progressAnimator.setInterpolator(new DecelerateInterpolator());
                progressAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Fading starts only once the reported value has reached 100.
                        if (currentProgress >= 100) {
                            fadeOutProgress();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (currentProgress >= 100) {
                            fadeOutProgress();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {
                // A running animation is cancelled and the loading sweep ended before the animator
                // is retargeted to the new value, so only one animation drives the bar.
                progressAnimator.cancel();
                cancelLoading();
                progressAnimator.setIntValues(currentProgress);
            }
            progressAnimator.start();
        } else {
            // A drop to exactly 10 from a higher value, for example 100 then 10, restarts the
            // sweep from 0. A value such as 30 after 0 starts the sweep only if none is marked
            // running.
            startLoading(progress == 10 && lastProgress > progress);
        }
    }
}
