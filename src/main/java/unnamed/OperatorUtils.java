/*
 * Reads the SIM and network operator codes from Android's TelephonyManager, keeps them in two
 * static fields shared by all callers, and derives a country from the first three characters of a
 * code through a fixed lookup table. Public getters go through getCachedSimOperator or
 * getCachedNetworkOperator, which call loadOperators only while the wanted field is empty, and one
 * load attempts to fill both fields. The country lookups take a cached code, cut its first three
 * characters and look them up in MCC_COUNTRY_MAP, which the static block fills once at class
 * initialization. isChinaOperator combines the cached SIM code with isUnknownOperator and a prefix
 * test, while hasSimCard asks TelephonyManager for the SIM state on every call and does not use
 * the cache.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

/**
 * All members are static, so simOperator and networkOperator are process-wide state: a code read
 * for one caller is what every later caller receives, and no member here clears or resets those
 * fields once they hold a non-empty value.
 */
public class OperatorUtils {
   /**
    * Prefix compared against the start of the cached SIM operator code in isChinaOperator; it is
    * decoded once, when the class is initialized, and never changes afterwards.
    */
   public final static String CHINA_MCC = StringDecoder.decode("");

   /**
    * Cache for the SIM operator code. It starts as an empty string so that TextUtils.isEmpty
    * treats it as not yet loaded; loadOperators overwrites it with whatever TelephonyManager
    * returns, and an empty or null result keeps it counted as not loaded.
    */
   private static String simOperator = "";
   /**
    * Cache for the network operator code, with the same empty-means-unloaded rule as simOperator;
    * it is written by the same loadOperators call, so the two fields are refreshed together.
    */
   private static String networkOperator = "";

   /**
    * 获取SIM卡运营商代码(带缓存)
    */
   public static String getSimOperator(Context context) {
      // Delegates to the caching getter, so the first call with an empty cache triggers a
      // TelephonyManager read, while later calls return the stored string without using the
      // context at all.
      String value = getCachedSimOperator(context);
      // May be null as well as empty, because the cached field takes whatever TelephonyManager
      // handed back.
      return value;
   }

   /**
    * Same path as getSimOperator for the network side; a load triggered here also refreshes
    * simOperator, because loadOperators reads the SIM code before the network code.
    */
   public static String getNetworkOperator(Context context) {
      // Returns the cached network code when one is stored, otherwise the result of a fresh load,
      // which may be empty or null.
      String value = getCachedNetworkOperator(context);
      return value;
   }

   /**
    * Table from a three-character operator prefix to a country string, filled by the static block
    * below. Its declaration must stay above that block because Java runs static field initializers
    * and static blocks in textual order, and the block calls put on this field.
    */
   private static final HashMap<String, String> MCC_COUNTRY_MAP = new HashMap<String, String>();
   /**
    * Chains getSimOperator into getCountryFromOperator, so it inherits both the caching of the SIM
    * code and the two kinds of empty result described at getCountryFromOperator.
    */
   public static final String getSimCountry(Context context) {
      // Local name shadows the static simOperator field; it holds the same cached string.
      String simOperator = getSimOperator(context);
      // Result is an empty string when the code is missing or too short, and null when its prefix
      // is not in the table.
      return getCountryFromOperator(context, simOperator);
   }

   /**
    * Network-side counterpart of getSimCountry. Because it starts from the network code rather
    * than the SIM code, the two methods can return different countries on the same device when the
    * two codes differ.
    */
   public static String getNetworkCountry(Context context) {
      // Goes through the network cache, which may trigger a load that also refreshes the SIM
      // cache.
      String operator = getNetworkOperator(context);
      return getCountryFromOperator(context, operator);
   }

   /**
    * Reads both codes in one go. The getSystemService call and its cast sit outside the try, so an
    * exception there reaches the caller; inside the try any exception, including a
    * NullPointerException when the service lookup yields null, is swallowed and leaves any field
    * not yet assigned with its previous value.
    */
   private static void loadOperators(Context context) {
      // The service name comes from StringDecoder and the result is cast to TelephonyManager
      // before any read happens.
      TelephonyManager mTelManger = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
      try {
         // Assigned before the network read, so if getNetworkOperator throws, simOperator is
         // already updated while networkOperator keeps its old value.
         simOperator = mTelManger.getSimOperator();
         // Reached only after the SIM read succeeded; a failure here is caught below and leaves
         // networkOperator unchanged.
         networkOperator = mTelManger.getNetworkOperator();
      } catch (Exception e) {
      }
   }

   /**
    * Lazy load: returns the cached code when it is non-empty, otherwise loads and returns whatever
    * came back. An empty or null result leaves the cache looking unloaded, so on a device that
    * reports no SIM code every call reads TelephonyManager again rather than only the first.
    */
   public static String getCachedSimOperator(Context context) {
      // TextUtils.isEmpty is true for both null and the empty string, so either value counts as
      // not cached.
      if (!TextUtils.isEmpty(simOperator)) {
         return simOperator;
      }
      // Side effect: this call also replaces networkOperator, even when that field already held a
      // value.
      loadOperators(context);
      // Read after the load, so it reflects the fresh value, or the old empty one if the read
      // threw.
      return simOperator;
   }

   /**
    * Mirror of getCachedSimOperator for the network code; a non-empty networkOperator is returned
    * even while simOperator is still empty, and a reload here can fill simOperator too.
    */
   public static String getCachedNetworkOperator(Context context) {
      // Cache hit path; no TelephonyManager access and no use of the context.
      if (!TextUtils.isEmpty(networkOperator)) {
         return networkOperator;
      }
      // Also re-reads the SIM code, because loadOperators reads that one first.
      loadOperators(context);
      // May still be empty or null if the device reports no network code or the read failed.
      return networkOperator;
   }

   /**
    * Classifies an operator string as unknown. Null and empty return true before any String method
    * is called, so the later lower-casing cannot throw; any other value counts as unknown only if
    * it contains the decoded marker.
    */
   public static boolean isUnknownOperator(String operator) {
      // Checked first because toLowerCase on a null reference would throw a NullPointerException.
      if (operator == null) {
         return true;
      }
      // Empty input is unknown even though contains would not be reached for it.
      if (operator.equals("")) {
         return true;
      }
      // Locale.US keeps the lower-casing independent of the device's default locale, where rules
      // such as the Turkish dotted and dotless i would change the string; a marker containing
      // upper-case letters would never match after this lower-casing.
      return (operator.toLowerCase(Locale.US).contains(StringDecoder.decode("")));
   }

   /**
    * Returns true only when the cached SIM code is present, not classed as unknown, and begins
    * with CHINA_MCC; it looks at the SIM code, not the network code.
    */
   public static boolean isChinaOperator(Context context) {
      // Uses the same cache as getSimOperator, so it may trigger the shared load of both codes.
      String operator = getCachedSimOperator(context);
      // Guard that also keeps startsWith from being called on null: null, empty or
      // marker-containing codes give false.
      if (OperatorUtils.isUnknownOperator(operator)) {
         return false;
      }
      // Prefix test against the start of the code only; a match anywhere later in the string does
      // not count.
      return operator.startsWith(CHINA_MCC);
   }

   /**
    * Queries the live SIM state on every call, with no cache and no try, so it reflects a SIM
    * inserted or removed after the operator codes were cached.
    */
   public static boolean hasSimCard(Context context) {
      // Looks up the service by the same decoded name as loadOperators and casts it the same way.
      TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
      int sim = manager.getSimState();
      // Only these two states mean no SIM; every other state, for example a SIM waiting for a PIN
      // or not yet ready, falls through and counts as present.
      if (sim == TelephonyManager.SIM_STATE_ABSENT || sim == TelephonyManager.SIM_STATE_UNKNOWN) {
         return false;
      }
      // Reached for every state other than absent or unknown.
      return true;

   }

   /**
    * Derives a country from the first three characters of an operator code. Example: "12345" gives
    * the prefix "123", and the result is MCC_COUNTRY_MAP.get("123"). A null, empty or shorter code
    * gives an empty string, while a prefix missing from the table gives null, so callers see two
    * different no-country values.
    */
   public static String getCountryFromOperator(Context context, String operator) {
      // Covers both null and empty input before length is read, which would throw on null.
      if (TextUtils.isEmpty(operator)) {
         return "";
      }
      // A code such as "12" returns here; without this check substring(0, 3) would throw
      // StringIndexOutOfBoundsException.
      if (operator.length() < 3) {
         return "";
      }
      // Takes exactly three characters regardless of total length, so five- and six-character
      // codes map through the same key.
      String mcc = operator.substring(0, 3);
      // HashMap.get returns null for a prefix that the static block never put.
      String country = MCC_COUNTRY_MAP.get(mcc);
      return country;
   }

   static {
      // Runs once at class initialization, after MCC_COUNTRY_MAP has been created, and each line
      // decodes a key and its country. There are 290 put calls; when two of them decode to the
      // same key, HashMap keeps the value from the later call. Keys are matched by exact String
      // equality against a three-character substring, so a key of any other length can never be
      // found.
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
      // Last entry; after this block the map is only read, by getCountryFromOperator, since
      // nothing else in the class puts into or removes from it.
      MCC_COUNTRY_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
   }
}
