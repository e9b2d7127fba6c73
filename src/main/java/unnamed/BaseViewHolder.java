package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder for RecyclerView.
 * Uses a ItemViewDelegate to manage logic for each item.
 *
 * This follows the Delegate pattern:
 * - ViewHolder: just holds the itemView + delegate
 * - Delegate: contains the behavior related to the item
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    // Delegate that contains the logic for this view type
    public ItemViewDelegate<T> delegate;

    /**
     * @param itemView The root view of the item
     * @param delegate The delegate responsible for handling binding and behavior
     */
    public BaseViewHolder(View itemView, ItemViewDelegate<T> delegate) {
        super(itemView);
        this.delegate = delegate;

        // Notify the delegate that ViewHolder is ready
        delegate.onViewHolderCreated();
    }
}
