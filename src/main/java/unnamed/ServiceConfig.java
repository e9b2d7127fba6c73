package unnamed;

import java.util.List;
import java.util.Map;

public interface ServiceConfig extends AppInfo2 {

    String getAppName();

    String getDeviceId();

    String getSecret();

    String getToken2();

    List<String> getExtraHeaders();

    void fillParams(Map<String, String> params);

    boolean isEnabled();
}
