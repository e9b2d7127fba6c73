package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base RecyclerView adapter with ItemViewDelegate support.
 * Simplifies multi-type RecyclerView implementation.
 *
 * @param <T> Type of data items in the adapter
 */
public abstract class BaseRecyclerAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = StringDecoder.decode("");

    // Protected list of items (accessible by subclasses)
    protected final List<T> items = new ArrayList<>();

    // Click listeners
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // Get delegate for this view type
        ItemViewDelegate<T> delegate = createDelegate(viewType);
        // delegate.createView() returns a View.
        // If delegate has a layout ID → inflate layout
        // Otherwise → use createCustomView()
        View view = delegate.createView(parent);
        return new BaseViewHolder<>(view, delegate);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        BaseViewHolder<T> viewHolder = (BaseViewHolder<T>) holder;
        ItemViewDelegate<T> delegate = viewHolder.delegate;

        // Bind data to the view
        delegate.bindData(getItem(position), position);

        // Setup click listeners
        holder.itemView.setOnClickListener(v ->
                dispatchItemClick(position, delegate, v)
        );

        holder.itemView.setOnLongClickListener(v ->
                dispatchItemLongClick(position, v)
        );
    }

    /**
     * Handles item click dispatching
     */
    private void dispatchItemClick(
            int position,
            ItemViewDelegate<T> delegate,
            View view
    ) {
        // External listener
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }

        // Delegate's internal click
        delegate.onItemClicked(position);

        // Subclass hook method
        onItemClick(view, position);
    }

    /**
     * Handles item long click dispatching
     */
    private boolean dispatchItemLongClick(int position, View view) {
        boolean consumed = false;

        // External listener
        if (itemLongClickListener != null) {
            consumed = itemLongClickListener.onItemLongClick(view, position);
        }

        // Subclass hook method
        onItemLongClick(view, position);

        return consumed;
    }

    @Override
    public int getItemCount() {
        return items.size();   // Number of items in adapter
    }

    /**
     * Hook method for item click (override in subclasses)
     */
    protected void onItemClick(View view, int position) {
        // Override in subclasses
    }

    /**
     * Hook method for item long click (override in subclasses)
     */
    protected void onItemLongClick(View view, int position) {
        // Override in subclasses
    }

    // ====================
    // ABSTRACT METHOD
    // ====================

    /**
     * Creates view delegate for the given view type
     * Must be implemented by subclasses
     */
    protected abstract ItemViewDelegate<T> createDelegate(int viewType);

    // ====================
    // PUBLIC API
    // ====================

    /**
     * Set click listener for items
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Set long click listener for items
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * Add items to the adapter
     */
    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();   // Notify adapter
    }

    /**
     * Remove item from adapter
     */
    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Get item at position
     */
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Get all items (read-only)
     */
    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    /**
     * Get count of items
     */
    public int getCount() {
        return items.size();
    }

    /**
     * Replace all items in adapter
     */
    public void replaceItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    // ====================
    // CALLBACK INTERFACES
    // ====================

    /**
     * Callback for item clicks
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Callback for item long clicks
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
