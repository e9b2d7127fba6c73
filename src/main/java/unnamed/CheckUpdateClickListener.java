/*
 * Shared click handler for AboutFragment's update row; it ignores the view and calls
 * Sdk.requestDefault with AppContextHolder's context.
 */
package unnamed;

import android.view.View;

final class CheckUpdateClickListener implements View.OnClickListener {

    public static final CheckUpdateClickListener INSTANCE = new CheckUpdateClickListener();

    CheckUpdateClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Sdk.requestDefault(AppContextHolder.get());
    }
}
