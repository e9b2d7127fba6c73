package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DefaultServiceConfig implements ServiceConfig {

    @Override
    public String getAppName() {
        return AppInfo3.getChannel();
    }

    @Override
    public void fillParams(Map<String, String> params) {
        params.put(com.dorvavik.reader.app.StringDecoder.decode(""), ChannelReader.getChannel(AppInfo3.getContext()));
        if (isEnabled()) {
            List<String> mList = getExtraHeaders();
            if (mList != null && !mList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (String s : mList) {
                    jsonArray.put(s);
                }
                params.put(com.dorvavik.reader.app.StringDecoder.decode(""), jsonArray.toString());
            } else {
                params.put(com.dorvavik.reader.app.StringDecoder.decode(""), "");
            }
        }
    }

    @Override
    public String getToken2() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return SwapNibbles.swapNibblesToString(new byte[]{});
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public List<String> getExtraHeaders() {
        return null;
    }

    @Override
    public String getSecret() {
        return null;
    }


    @Override
    public boolean isReady() {
        return false;
    }
}
