/*
 * Extends BaseRecyclerAdapter so that header views come before its data items and footer views
 * after them in one RecyclerView. Positions fall into three bands: [0, headers), [headers, headers
 * + getCount()), and the rest for footers. getItemViewType, onBindViewHolder and getItemCount all
 * use that same split. Data items use view type 0 and go to the superclass; headers and footers
 * use their factory's hashCode as view type, and createItemViewHolder finds the factory again by
 * that code. addItems and replaceItems also push a state to the optional load-more holder before
 * passing the list on.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T extends Object> extends BaseRecyclerAdapter {

	/**
	 * Factories in display order: a header's index equals its adapter position, and a footer's
	 * index is its offset after the last data item.
	 */
	private final ArrayList<HeaderFooterAdapter.ItemViewFactory> headerViews = new ArrayList<>(2);
	private final ArrayList<HeaderFooterAdapter.ItemViewFactory> footerViews = new ArrayList<>(2);

	public HeaderFooterAdapter() {
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkParameterIsNotNull(parent, StringDecoder.decode(""));
		RecyclerView.ViewHolder holder;
		// View type 0 is reserved for data items, whose holders the superclass creates.
		if (viewType == 0) {
			holder = super.onCreateViewHolder(parent, viewType);
			Intrinsics.checkExpressionValueIsNotNull(holder, StringDecoder.decode(""));
		} else {
			holder = this.createItemViewHolder(parent, viewType);
		}
		return holder;
	}

	// Header and footer view types are the hash codes of their factories
	private final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		Ref.ObjectRef holderRef = new Ref.ObjectRef();
		holderRef.element = (View)null;

		// Both lists are scanned in full, headers first, so when several factories share a hash
		// code the last match found is the one used.
		int headerCount = this.headerViews.size();
		for (int i = 0; i < headerCount; i++) {
			HeaderFooterAdapter.ItemViewFactory factory = this.headerViews.get(i);
			if(viewType == factory.hashCode()) {
				holderRef.element = factory.createView(parent);
			}
		}

		int footerCount = this.footerViews.size();
		for (int i = 0; i < footerCount; i++) {
			HeaderFooterAdapter.ItemViewFactory factory = this.footerViews.get(i);
			if(viewType == factory.hashCode()) {
				holderRef.element = factory.createView(parent);
			}
		}

		View itemView = (View)holderRef.element;
		// No factory matched the view type, so the Kotlin intrinsic throws a NullPointerException
		// rather than a holder being built around a null view.
		if(itemView == null) {
			Intrinsics.throwNpe();
		}

		return (RecyclerView.ViewHolder)(new WrappedViewHolder(holderRef, itemView));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
		Intrinsics.checkParameterIsNotNull(viewHolder, StringDecoder.decode(""));
		// Example with 2 headers and 5 items: positions 0-1 bind headers 0-1, positions 2-6 bind
		// data items 0-4, and position 7 onward binds footer pos-7.
		if(pos < this.headerViews.size()) {
			HeaderFooterAdapter.ItemViewFactory header = this.headerViews.get(pos);
			View itemView = viewHolder.itemView;
			Intrinsics.checkExpressionValueIsNotNull(itemView, StringDecoder.decode(""));
			header.bindView(itemView);
		} else if(pos < this.headerViews.size() + this.getCount()) {
			super.onBindViewHolder(viewHolder, pos - this.headerViews.size());
		} else {
			int footerIndex = pos - this.headerViews.size() - this.getCount();
			HeaderFooterAdapter.ItemViewFactory footer = this.footerViews.get(footerIndex);
			View itemView = viewHolder.itemView;
			Intrinsics.checkExpressionValueIsNotNull(itemView, StringDecoder.decode(""));
			footer.bindView(itemView);
		}

	}

	@Override
	public int getItemViewType(int position) {
		int viewType;
		// Must agree with the bands in onBindViewHolder, so that the holder created for a position
		// is the kind that gets bound there.
		if(position < this.headerViews.size()) {
			viewType = this.headerViews.get(position).hashCode();
		} else if(position < this.headerViews.size() + this.getCount()) {
			viewType = 0;
		} else {
			int footerIndex = position - this.headerViews.size() - this.getCount();
			viewType = this.footerViews.get(footerIndex).hashCode();
		}

		return viewType;
	}

	@Override
	public int getItemCount() {
		// Example: 2 headers, 5 data items and 1 footer give 8 positions.
		return this.headerViews.size() + this.getCount() + this.footerViews.size();
	}

	@Override
	public void addItems(List items) {
		Intrinsics.checkParameterIsNotNull(items, StringDecoder.decode(""));
		// An empty list sets the load-more holder to its error state before the list is handed to
		// the superclass; with no holder set, only the superclass call happens.
		if(items.size() == 0) {
			LoadMoreViewHolder holder = this.loadMoreHolder;
			if(holder != null) {
				if(holder == null) {
					Intrinsics.throwNpe();
				}

				holder.setLoadMoreStatus(LoadMoreView.Companion.getErrorState());
			}
		}

		super.addItems(items);
	}

	@Override
	public void replaceItems(List items) {
		Intrinsics.checkParameterIsNotNull(items, StringDecoder.decode(""));
		// Every replacement sets the load-more holder back to the loading state before the
		// superclass takes the new list.
		LoadMoreViewHolder holder = this.loadMoreHolder;
		if(holder != null) {
			if(holder == null) {
				Intrinsics.throwNpe();
			}

			holder.setLoadMoreStatus(LoadMoreView.Companion.getLoadingState());
		}

		super.replaceItems(items);
	}

	private static final String TAG4 = StringDecoder.decode("");
	public static final HeaderFooterAdapter.Companion Companion = new HeaderFooterAdapter.Companion((DefaultConstructorMarker)null);

	/**
	 * Optional load-more holder; while null, addItems and replaceItems skip the status update.
	 */
	private LoadMoreViewHolder loadMoreHolder;

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Supplies one header or footer view: createView is called when a holder of its view type is
	 * created, and bindView each time that position is bound.
	 */
	public interface ItemViewFactory {
		View createView(ViewGroup parent);

		void bindView(View view);
	}
}
