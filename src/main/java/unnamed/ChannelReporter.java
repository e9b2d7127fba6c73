package unnamed;

import android.os.Bundle;

/**
 * The reporter of the SDK's facade (ServiceFacade.logEvent and setUserKey): it hands each event, with its code and
 * data, and each message to the analytics channel.
 */
public final class ChannelReporter implements Registry.Reporter {

    @Override
    public void onEvent(String event, int code, Bundle data) {
        ChannelType.create(event).sendWith(code, data);
    }

    @Override
    public void onMessage(String message) {
        ReportFacade.getReporter().reportAction(message);
    }
}
