/*
 * Singleton helpers for system bar sizes and for a full-width divider view kept at one end of a
 * ViewGroup. Bar heights come from named dimension resources and fall back to 0 when the resource
 * is absent. setDivider finds the divider and a separate footer view by their tags. It then either
 * repaints the divider in place, or removes it and calls itself again to reinsert it at the wanted
 * end. createDividerView builds the inserted view, sized by the navigation bar height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class DividerHelper {
    private static final String FOOTER_TAG = StringDecoder.decode("");
    private static final String DIVIDER_TAG = StringDecoder.decode("");
    public static final DividerHelper INSTANCE = new DividerHelper();

    private DividerHelper() {
    }

    public final int getStatusBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return getDimensionByName(context, StringDecoder.decode(""));
    }

    public final int getNavigationBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return getDimensionByName(context, StringDecoder.decode(""));
    }

    private final int getDimensionByName(Context context, String str) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(str, StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier returns 0 when no such resource exists, and that case is reported as a
        // height of 0 rather than an error.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // Keeps the tagged divider view first (or last when z is set), allowing the footer-tagged view beside it.
    public final void setDivider(Context context, ViewGroup viewGroup, boolean z, Drawable drawable) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        View findViewWithTag = viewGroup.findViewWithTag(DIVIDER_TAG);
        View view2 = viewGroup.findViewWithTag(FOOTER_TAG);
        // With no divider present, a new one is appended when z is set. Otherwise it goes to index
        // 0, or to index 1 when the footer-tagged view is already first.
        if (findViewWithTag == null) {
            View createDividerView = createDividerView(context, drawable);
            createDividerView.setTag(DIVIDER_TAG);
            if (z) {
                viewGroup.addView(createDividerView);
                return;
            } else {
                viewGroup.addView(createDividerView, Intrinsics.areEqual(viewGroup.getChildAt(0), view2) ? 1 : 0);
                return;
            }
        }
        int indexOfChild = viewGroup.indexOfChild(findViewWithTag);
        int childCount = viewGroup.getChildCount();
        // An existing divider at index 0, or at index 1 just after the footer, only gets its
        // drawable replaced. Anywhere else it is removed, and the recursive call, now finding no
        // divider, inserts it again.
        if (!z) {
            if (indexOfChild != 0) {
                if (indexOfChild != 1) {
                    viewGroup.removeView(findViewWithTag);
                    setDivider(context, viewGroup, false, drawable);
                    return;
                } else if (Intrinsics.areEqual(viewGroup.getChildAt(0), view2)) {
                    findViewWithTag.setBackgroundDrawable(drawable);
                    return;
                } else {
                    viewGroup.removeView(findViewWithTag);
                    setDivider(context, viewGroup, false, drawable);
                    return;
                }
            }
            findViewWithTag.setBackgroundDrawable(drawable);
        } else if (indexOfChild == childCount - 1) {
            findViewWithTag.setBackgroundDrawable(drawable);
        } else if (indexOfChild == childCount - 2) {
            View view = viewGroup.getChildAt(childCount - 1);
            if (Intrinsics.areEqual(view, view2)) {
                findViewWithTag.setBackgroundDrawable(drawable);
            } else {
                viewGroup.removeView(findViewWithTag);
                setDivider(context, viewGroup, true, drawable);
            }
        } else {
            // In every other position, the divider is removed and the recursive call appends it at
            // the end.
            viewGroup.removeView(findViewWithTag);
            setDivider(context, viewGroup, true, drawable);
        }
    }

    public final View createDividerView(Context context, Drawable drawable) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = new View(context);
        // A width of -1 is MATCH_PARENT. The height is the navigation bar height, so it is 0 when
        // that resource is missing.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, getNavigationBarHeight(context));
        // 80 is Gravity.BOTTOM, which places the view at the bottom when its parent is a
        // FrameLayout.
        layoutParams.gravity = 80;
        view.setLayoutParams(layoutParams);
        view.setBackgroundDrawable(drawable);
        return view;
    }
}
