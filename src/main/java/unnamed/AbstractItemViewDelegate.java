package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import kotlin.TypeCastException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavik.reader.app.StringDecoder;

/**
 * Reusable delegate for RecyclerView items.
 * Handles view creation logic.
 *
 * @param <T> Type of data item
 */
public abstract class AbstractItemViewDelegate<T> implements ItemViewDelegate<T> {

    private Context context;          // Context for inflating layouts
    private View itemView;            // The view for this item

    /**
     * Getter for context
     */
    protected final Context getContext() {
        Context ctx = context;
        if (ctx == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return ctx;
    }

    /**
     * Creates the view for this item.
     * If layout ID is provided -> inflate from XML
     * Otherwise -> call createCustomView()
     *
     * @param parent The parent ViewGroup
     * @return The created View
     */
    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, StringDecoder.decode(""));

        // Store context
        Context parentContext = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(parentContext, StringDecoder.decode(""));
        context = parentContext;

        // Inflate view or get custom view
        itemView = getLayoutId() == -1
                ? createCustomView()
                : LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);

        return itemView;
    }

    /**
     * Finds a child view by ID.
     * Throws exception if not found.
     *
     * @param id View ID
     * @return The View
     */
    protected final <V extends View> V findView(int id) {
        View view = itemView != null ? itemView.findViewById(id) : null;
        if (view == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        return (V) view;
    }

    /**
     * Returns the layout ID, or -1 to use createCustomView()
     */
    protected abstract int getLayoutId();

    /**
     * Optional method to provide a custom view.
     * Override if you want to create a view programmatically.
     *
     * @return Custom view or null
     */
    public View createCustomView() {
        return null;
    }

    /**
     * Optional hook when an item is clicked
     */
    @Override
    public void onItemClicked(int position) {
        // Override in subclasses
    }
}
