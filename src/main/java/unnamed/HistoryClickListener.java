/*
 * Shared click handler for AboutFragment's history row; it ignores the clicked view and calls
 * Navigator.instance.startWithKey with a decoded constant.
 */
package unnamed;

import android.view.View;

import com.dorvavik.reader.app.StringDecoder;

final class HistoryClickListener implements View.OnClickListener {

    public static final HistoryClickListener INSTANCE = new HistoryClickListener();

    HistoryClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Navigator.instance.startWithKey(StringDecoder.decode(""));
    }
}
