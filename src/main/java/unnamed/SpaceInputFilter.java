/*
 * Input filter that drops an insertion equal to a single space by returning an empty string. It
 * returns null for anything else, which keeps the source as typed.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

final class SpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    }

}
