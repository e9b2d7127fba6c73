/*
 * Gatekeeps the reporting of numbered events and checks reporting identity fields. reportEvent
 * rejects a bad code or bad extras by emitting a string event through ReportFacade and returning
 * false. It validates each extra entry through BundleValidator, and finally allows the event if
 * the service client allows reporting or the code is on a fixed list. verifyRequest and
 * throttleRequest both return true when the app name or SDK version is empty.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EventReporter {
  private static SparseArray<String> mCache = new SparseArray();

  public static boolean reportEvent(int code, Bundle extra, String option) {
    // Only positive odd codes proceed. For example, 4 and 0 are rejected, while 67240565 passes
    // this check.
    if ((code <= 0) || (code % 2 == 0)) {
      ReportFacade.reportStringEvent(eventName(code), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
      return false;
    }

    if (extra != null) {
      // Keys are copied first, so iteration does not run over the bundle's own key set. More than
      // 60 keys rejects the event.
      Set<String> keys = new HashSet<>(extra.keySet());
      if (keys.size() > 60) {
        ReportFacade.reportStringEvent(eventName(code), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        return false;
      }
      boolean special = isSpecialCode(code);
      Iterator<String> it = keys.iterator();
      while (it.hasNext()) {
        String key = it.next();
        // The first entry that fails validation ends the check with false.
        if (!checkEntry(code, key, extra.get(key), extra, special)) {
          return false;
        }
      }
    }
    return isAllowed(code, option);
  }

  private static boolean checkEntry(int code, String key, Object value, Bundle extra, boolean special) {
    return BundleValidator.validateEntry(eventName(code), code, key, value, extra, special);
  }

  public static boolean reportWithId(String eventId, Object key, Bundle extra, Bundle value) {
    // Events reported by id use the name "-1", since eventName writes the code in decimal.
    return BundleValidator.validateStrictEntry(eventName(-1), eventId, key, extra, value);
  }

  private static String eventName(int code) {
    return String.valueOf(code);
  }

  public static boolean verifyRequest(ReportInfoProxy proxy) {
    if (isMissingField(proxy)) return true;
    String appName = proxy.getAppName();
    String sdkVersion = proxy.getSdkVersion();
    boolean missingAppName = TextUtils.isEmpty(appName) || (appName.equalsIgnoreCase(StringDecoder.decode("")));
    boolean missingSdk = TextUtils.isEmpty(sdkVersion) || (sdkVersion.equalsIgnoreCase(StringDecoder.decode("")));
    // Throws when both values are non-empty, neither matches the decoded marker string, and they
    // are exactly equal. Otherwise it returns false.
    if (!missingAppName && !missingSdk && (appName.equals(sdkVersion)))
      throw new IllegalArgumentException(StringDecoder.decode(""));
    return false;
  }

  public static boolean throttleRequest(ReportInfoProxy proxy) {
    boolean missingField = isMissingField(proxy);
    if (missingField) {
      return true;
    }
    String param1 = proxy.getDeviceId();
    String param2 = proxy.getSerial();
    boolean missing1 = TextUtils.isEmpty(param1) || param1.equalsIgnoreCase(StringDecoder.decode(""));
    boolean missing2 = TextUtils.isEmpty(param2) || (param2.equalsIgnoreCase(StringDecoder.decode("")));
    if (!missing1 && !missing2 && param1.equals(param2)) {
    }
    // When both the device id and the serial are missing, the calling thread blocks for 3 seconds
    // on a recently installed app and 1 second otherwise. An interrupt ends the wait early and is
    // ignored.
    if ((missing1) && (missing2)) {
      boolean recent = TimeUtils.isRecentlyInstalled(AppServiceClient.getContext());
      try {
        if (recent) {
          Thread.sleep(3000L);
        } else {
          Thread.sleep(1000L);
        }
      } catch (InterruptedException ignored) {
      }
    }
    return false;
  }

  private static boolean isMissingField(ReportInfoProxy proxy) {
    String name = proxy.getAppName();
    String ver = proxy.getSdkVersion();
    if (TextUtils.isEmpty(name)) {
      return true;
    }
    return TextUtils.isEmpty(ver);
  }

  private static boolean isAllowed(int code, String option) {
    return AppServiceClient.isAllowed() || isWhitelisted(code, option);
  }

  private static boolean isSpecialCode(int c) {
    return (c == 67298165) || (c == 67304821) || (c == 84047221);
  }

  private static boolean isWhitelisted(int code, String option) {
    return (code == 67240565) || (code == 67247733) || (code == 67262581) || (code == 67252085) || (code == 67283317) || (code == 67301493) || (code == 67293045) || (code == 67279221) || (code == 67292789) || (code == 67289461) || (code == 67276405) || (code == 67297397) || (code == 67285621) || (code == 67288693);
  }
}
