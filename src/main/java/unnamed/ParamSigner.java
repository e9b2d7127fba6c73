/*
 * Builds the query string of common request fields and appends a hash of them as sign.
 */
package unnamed;

import android.content.Context;

public final class ParamSigner {
    private static final ParamSigner INSTANCE = new ParamSigner();

    private ParamSigner() {
    }

    public static ParamSigner getInstance() {
        return INSTANCE;
    }

    /** The app's common request fields and their signature. */
    public String buildParams(Context context, int type, String appId, String channel) {
        // Fields are joined in a fixed order, for example type=1&appId=a&channel=c&pkg=…&vc=…, and
        // hashed exactly as built.
        String fields = "type=" + type + "&appId=" + appId + "&channel=" + channel
                + "&pkg=" + context.getPackageName() + "&vc=" + IoUtils.versionCode(context);
        // The hash covers the string built above, not the sign field itself.
        return fields + "&sign=" + HashUtils.hashString(fields);
    }
}
