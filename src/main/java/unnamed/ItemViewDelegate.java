package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for delegates that create and manage item views in a RecyclerView.
 *
 * @param <T> The data type this delegate handles
 */
public interface ItemViewDelegate<T> {

    /**
     * Creates the view for this delegate.
     * @param parent The parent ViewGroup
     * @return The created View
     */
    View createView(ViewGroup parent);

    /**
     * Called when the ViewHolder is created.
     * You can perform any one-time setup here.
     */
    void onViewHolderCreated();

    /**
     * Binds data to the view at a specific position.
     * @param item The data item
     * @param position The position in the list
     */
    void bindData(T item, int position);

    /**
     * Called when the item is clicked.
     * @param position The clicked item position
     */
    void onItemClicked(int position);
}
