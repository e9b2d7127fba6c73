package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

public class BundleValidator {
    private static String EMPTY = "";

    private static boolean isSimpleValue(Object o) {
        if (o instanceof Number) {
            return true;
        } else if (o instanceof String) {
            return true;
        } else {
            return o instanceof Boolean;
        }
    }

    public static boolean validateEntry(String eventId, int eventType, String key, Object value,
                                        Bundle bundle, boolean silent) {
        return checkKey(eventId, key, value, com.dorvavik.reader.app.StringDecoder.decode("")) && validateAndTruncate(eventId, eventType, key, value, bundle, silent);
    }

    public static boolean validateStrictEntry(String eventId, String key, Object value, Bundle result, Bundle recursiveResult) {
        return checkKey(eventId, key, value, com.dorvavik.reader.app.StringDecoder.decode("")) && validateAndTruncateStrict(eventId, key, value, result, recursiveResult);
    }

    private static boolean checkKey(String eventId, String key, Object value, String errorMsg) {
        if (TextUtils.isEmpty(key)) {
            ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), errorMsg);
            return false;
        }
        int keyLength = key.length();
        if (keyLength > 60) {
            throw new ReaderStateException(eventId + com.dorvavik.reader.app.StringDecoder.decode("")
                    + key + com.dorvavik.reader.app.StringDecoder.decode("") + "60" + com.dorvavik.reader.app.StringDecoder.decode("") + keyLength);
        } else if (key.matches(com.dorvavik.reader.app.StringDecoder.decode("")) || key.matches(com.dorvavik.reader.app.StringDecoder.decode(""))) {

            ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), errorMsg);
            return false;
        }
        return true;
    }

    public static boolean checkListItem(String eventId, String key, int i, String item, List<String> result) {
        if (item == null) {
            ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
            return false;
        }
        int itemLength = item.length();
        if (itemLength > 1024) {
            ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
            result.set(i, com.dorvavik.reader.app.StringDecoder.decode("") + itemLength);
        }
        return true;
    }

    private static boolean validateAndTruncate(String eventId, int eventType, String key, Object value, Bundle bundle, boolean sdk) {
        if (value == null || isSimpleValue(value)) {
            if (!applyTypedSuffix(eventId, eventType, key, value, bundle)) {
                return false;
            }
            if (value instanceof String) {
                int valueLength = ((String) value).length();
                if (sdk) {
                    if (valueLength > 10 * 1024) {
                        ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                        bundle.putString(bundle.containsKey(key) ? key : key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), com.dorvavik.reader.app.StringDecoder.decode("") + valueLength);
                    }
                } else if (valueLength > 1024) {
                    ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                    bundle.putString(bundle.containsKey(key) ? key : key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), com.dorvavik.reader.app.StringDecoder.decode("") + valueLength);
                }
            }
            return true;
        }
        return false;
    }

    private static boolean validateAndTruncateStrict(String eventId, String key, Object value, Bundle result, Bundle recursiveResult) {
        if (!applyArraySuffix(eventId, key, value, result, recursiveResult)) {
            return false;
        }
        if (value instanceof String) {
            int valueLength = ((String) value).length();
            if (valueLength > 1024) {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                result.putString(result.containsKey(key) ? key : key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), com.dorvavik.reader.app.StringDecoder.decode("") + valueLength);
            }
        }
        return true;
    }

    // Keys carrying a type suffix are stored again under the key without that suffix.
    private static boolean applyTypedSuffix(String eventId, int eventCode, String key, Object value, Bundle result) {
        if (key.startsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            return true;
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                result.remove(key);
                result.putString(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (String) value);
                return true;
            } else if (value != null) {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            } else {
                result.remove(key);
                result.putString(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), null);
                return true;
            }
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isInteger(value)) {
                result.remove(key);
                if (value instanceof Integer) {
                    result.putInt(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    result.putLong(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Long) value);
                }
                return true;
            } else {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            }
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isDecimal(value)) {
                result.remove(key);
                if (value instanceof Double) {
                    result.putDouble(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    result.putFloat(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Float) value);
                }
                return true;
            } else {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            }
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                result.remove(key);
                result.putBoolean(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Boolean) value);
                return true;
            } else {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            }

        } else if (AllowedFlags.flags.contains(eventCode)) {
            return true;
        } else {
            ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
            return false;
        }
    }

    private static boolean applyArraySuffix(String eventId, String key, Object value, Bundle result, Bundle recursiveResult) {
        if (key.startsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            return true;
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                result.remove(key);
                result.putString(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (String) value);
                return true;
            } else if (value != null) {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            } else {
                result.remove(key);
                result.putString(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), null);
                return true;
            }
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isInteger(value)) {
                result.remove(key);
                if (value instanceof Integer) {
                    result.putInt(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    result.putLong(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Long) value);
                }
                return true;
            } else {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            }
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isDecimal(value)) {
                result.remove(key);
                if (value instanceof Double) {
                    result.putDouble(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    result.putFloat(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Float) value);
                }
                return true;
            } else {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            }
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                result.remove(key);
                result.putBoolean(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), (Boolean) value);
                return true;
            } else {
                ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                return false;
            }
        } else if (key.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) {
            List<String> strings = recursiveResult.getStringArrayList(key);
            JSONArray jSONArray = new JSONArray();
            if (strings == null) {
                result.remove(key);
                result.putString(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), null);
                return true;
            } else {
                int length = strings.size();
                for (int i = 0; i < length; i++) {
                    String item = strings.get(i);
                    if (checkListItem(eventId, key, i, item, strings)) {
                        jSONArray.put(strings.get(i));
                    }
                }
                if (BundleUtils.isList(value)) {
                    result.remove(key);
                    result.putString(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), jSONArray.toString());
                    return true;
                } else if (value != null) {
                    ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
                    return false;
                } else {
                    result.remove(key);
                    result.putString(key.substring(0, key.length() - com.dorvavik.reader.app.StringDecoder.decode("").length()), null);
                    return true;
                }
            }
        } else {
            ReportFacade.reportStringEvent(eventId, key, com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode(""));
            return false;
        }
    }
}
