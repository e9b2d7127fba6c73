/*
 * Holds download tuning values and four intent action strings. At class load, the static block
 * picks one of three string sets by Defaults.getVersion(): 1, 2, or any other value. The getters
 * read Counters from ConfigProvider for the given context, and fall back to fixed defaults when
 * there are no counters or a value fails its range check.
 */
package defPackage;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.Defaults;

public class DownloadSettings{
    private static int defaultRetryCount = 3;
    private static int defaultReadTimeoutSeconds = 30;
    private static int defaultMaxBufferSize = 30;
    public static String baseUrl;
    public static String altBaseUrl;
    public static String cdnUrl;
    public static final String defaultTag;
    static {
        if (Defaults.getVersion() == 1) {
            baseUrl = StringDecoder.decode("");
            altBaseUrl = StringDecoder.decode("");
            cdnUrl = StringDecoder.decode("");
            defaultTag = StringDecoder.decode("");
        } else if (Defaults.getVersion() == 2) {
            baseUrl = StringDecoder.decode("");
            altBaseUrl = StringDecoder.decode("");
            cdnUrl = StringDecoder.decode("");
            defaultTag = StringDecoder.decode("");
        } else {
            baseUrl = StringDecoder.decode("");
            altBaseUrl = StringDecoder.decode("");
            cdnUrl = StringDecoder.decode("");
            defaultTag = StringDecoder.decode("");
        }
    }

    /**
     * Returns the static 30 and does not consult counters.
     */
    static int getFallbackBufferSize() {
        return defaultMaxBufferSize;
    }

    public static int getMaxThreads(Context context){
            Counters counters = ConfigProvider.get(context).getCounters();
            // Values of 5 or less are returned as they are, including zero or negative ones.
            // Anything above 5, or missing counters, gives 1.
            if(counters!=null && counters.first<=5){
                return counters.first;
            }
            return 1;
    }

    public static int getRetryInterval(Context context){
        Counters counters = ConfigProvider.get(context).getCounters();
        // The accepted range is 1 to 60. Outside it the result is defaultRetryCount, which is 3.
        if(counters!=null && counters.second<=60 && counters.second>0){
            return counters.second;
        }
        return defaultRetryCount;
    }

    /**
     * Counters hold seconds, and the result is in milliseconds. Example: 30 becomes 30000. Without
     * counters both timeouts are 60000 ms.
     */
    public static int getReadTimeoutMs(Context context){
        Counters counters = ConfigProvider.get(context).getCounters();
        if(counters!=null ){
            return counters.fourth * 1000;
        }
        return 60 * 1000;
    }
    public static int getConnectTimeoutMs(Context context){
        Counters counters = ConfigProvider.get(context).getCounters();
        if(counters!=null ){
            return counters.third * 1000;
        }
        return 60 * 1000;
    }
  /**
   * counters.fifth is returned unscaled. Without counters the result is 10.
   */
  public static int getBufferSize(Context context){
        Counters counters = ConfigProvider.get(context).getCounters();
        if(counters!=null ){
            return counters.fifth;
        }
        return 10;
    }

}
