/*
 * Forwards card exposures and clicks from DiscoveryFragment to AnalyticsLogger as long events.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

/**
 * An observer for report card impression and clicks.
 */
public final class ReportListener implements DiscoveryFragment.CardReporter {

    ReportListener() {
    }

    @Override
    public void reportExposure(String bookId, int loc, Integer pos, String cardSource) {
        // String.valueOf turns a null recommend index into "null". Exposures pass null in the slot
        // where clicks pass the click type as a long.
        AnalyticsLogger.INSTANCE.logLongEvent(
                StringDecoder.decode(""), bookId, String.valueOf(pos),
                loc, null, cardSource);
    }

    @Override
    public void reportClickWithCode(String bookId, int loc, Integer pos, int clickType, String cardSource) {
        AnalyticsLogger.INSTANCE.logLongEvent(
                StringDecoder.decode(""), bookId, String.valueOf(pos),
                loc, (long) clickType, cardSource);
    }
}
