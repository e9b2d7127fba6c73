/*
 * Decides whether a phone number string counts as mobile by its first character, and extracts the
 * last seven characters of such numbers. getLastSevenDigits first checks isMobileNumber and
 * returns null for any input that fails that check or is too short.
 */
package unnamed;

import android.text.TextUtils;
import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MobileNumberChecker {

    public static final String LOG_TAG = StringDecoder.decode("");
    public static final MobileNumberChecker INSTANCE = new MobileNumberChecker();

    private MobileNumberChecker() {
    }



    /**
     * Throws on null. Returns false for an empty string, otherwise looks only at the first
     * character, so "9abc" counts while "79..." does not.
     */
    public final boolean isMobileNumber(String data) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));
        CharSequence sequence = (CharSequence) data;
        boolean isEmpty = TextUtils.isEmpty(sequence);
        if (isEmpty) {
            return false;
        } else {
            char digit = StringsKt.first(sequence);
            return digit == '8' || digit == '9';
        }
    }

    public final String getLastSevenDigits(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, StringDecoder.decode(""));
        String newData = null;
        if (this.isMobileNumber(phoneNumber)) {
            try {
                // For "91234567" the start index is 8 - 7 = 1, giving "1234567". For "98765" it is
                // -2, so substring throws, and the catch turns that into null.
                String lastDigits = phoneNumber.substring(phoneNumber.length() - 7, phoneNumber.length());
                Intrinsics.checkExpressionValueIsNotNull(lastDigits, StringDecoder.decode(""));
                newData = lastDigits;
            } catch (Exception e) {
                newData = null;
            }
        }

        return newData;
    }
}
