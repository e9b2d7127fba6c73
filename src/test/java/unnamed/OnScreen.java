package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: finds a shown text under a view and clicks it as a user would, through the nearest view that takes clicks. */
public final class OnScreen {
    private OnScreen() {
    }

    /** The first shown TextView under {@code root} whose text is {@code text}, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no shown text '" + text + "'");
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
