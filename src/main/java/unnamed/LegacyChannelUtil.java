package unnamed;

import android.content.Context;

@Deprecated
public class LegacyChannelUtil {
    public static final String getChannel(Context context) {
        return OperatorUtils.getSimCountry(context);
    }
}
