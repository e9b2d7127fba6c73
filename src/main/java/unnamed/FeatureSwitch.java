/*
 * Provides a single on/off switch read once from an asset through IndexTable. The switch is on
 * unless the stored value is 0, and it is on by default when the asset is missing. The Context
 * comes from AppServiceClient on the first isEnabled call.
 */
package unnamed;

import android.content.Context;

import java.nio.ByteBuffer;

public class FeatureSwitch {
    private static FeatureSwitch instance;
    private static final String configFileName;

    private int flag = 1;

    static {
        byte[] data = new byte[]{};
        configFileName = SwapNibbles.swapNibblesToString(data);
    }

    private FeatureSwitch(Context context) {
        ByteBuffer config = VersionedAssetReader.readBuffer(context, configFileName);
        // Any nonzero value, for example 2, counts as enabled.
        int value = config != null ? IndexTable.parse(config).getValue() : 1;
        this.flag = value;
    }

    private static FeatureSwitch getInstance(Context context) {
        if (instance == null) {
            synchronized (FeatureSwitch.class) {
                if (instance == null) {
                    instance = new FeatureSwitch(context);
                }
            }
        }
        return instance;
    }

    public static boolean isEnabled() {
        return getInstance(AppServiceClient.getContext()).flag != 0;
    }
}
