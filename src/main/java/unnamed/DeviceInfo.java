/*
 * Read-only view of app and device properties such as ABIs, ids, channel, version code and build
 * flags. EventUploader.describe reads the channel, version code and app name from it.
 */
package unnamed;

import java.util.List;

public interface DeviceInfo {
    int getChannelType();

    List<String> getAbis();

    String getDeviceId();

    String getImei();

    boolean isEmulator();

    boolean isDebugBuild();

    int getVersionCode();

    String getChannel();

    String getAppName();

    String getSdkVersion();

    String getRegion();

    String getSuffix();

    String getSerial();
}
