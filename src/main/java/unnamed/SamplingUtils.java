/*
 * Gives random and percentage-based sampling decisions. rollChance makes an independent random
 * draw on each call, while each passesLimit method asks RolloutBucket whether the given context
 * falls inside a fixed percentage.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class SamplingUtils {

    private static final int STRING_EVENT_PERCENT = 10;
    private static final int WIFI_STRATEGY_PERCENT = 50;
    private static final int DETAILED_EVENT_PERCENT = 20;
    /**
     * 100 percent, so this limit is expected to pass for every context.
     */
    private static final int EVENT_PERCENT = 100;
    private static final int PACKAGE_INFO_PERCENT = 10;
    private static final int CONFIG_MAP_PERCENT = 10;
    private static final int APP_INFO_PERCENT = 50;
    private static final Random random = new Random();

    private SamplingUtils() {
    }

    public static boolean rollChance(int outOf) {
        // True with chance 1 in outOf, e.g. outOf 4 draws 0 to 3 and passes only on 0, which is
        // 25%. Values of 1 or less always pass, which also keeps nextInt from getting a zero or
        // negative bound, on which it throws.
        return outOf <= 1 || random.nextInt(outOf) == 0;
    }

    public static boolean shouldSample() {
        // A 50% draw.
        return rollChance(2);
    }

    public static boolean passesLimitA(Context context) {
        // Each passesLimit method passes its own percentage constant to RolloutBucket, so the
        // method letters differ only in the percentage used.
        return RolloutBucket.isInPercentRange(context, STRING_EVENT_PERCENT);
    }

    public static boolean passesLimitB(Context context) {
        return RolloutBucket.isInPercentRange(context, WIFI_STRATEGY_PERCENT);
    }

    public static boolean passesLimitC(Context context) {
        return RolloutBucket.isInPercentRange(context, DETAILED_EVENT_PERCENT);
    }

    public static boolean passesLimitD(Context context) {
        return RolloutBucket.isInPercentRange(context, EVENT_PERCENT);
    }

    public static boolean passesLimitE(Context context) {
        return RolloutBucket.isInPercentRange(context, PACKAGE_INFO_PERCENT);
    }

    public static boolean passesLimitF(Context context) {
        return RolloutBucket.isInPercentRange(context, CONFIG_MAP_PERCENT);
    }

    public static boolean passesLimitG(Context context) {
        return RolloutBucket.isInPercentRange(context, APP_INFO_PERCENT);
    }
}
