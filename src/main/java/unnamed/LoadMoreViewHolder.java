/*
 * Adapts a LoadMoreView to the header/footer factory contract. createView hands back the one held
 * view whatever the parent, bindView refreshes its visibility from its stored state, and
 * setLoadMoreStatus forwards a new state to it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreViewHolder implements HeaderFooterAdapter.ItemViewFactory {

	@Override
	public View createView(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, StringDecoder.decode(""));
		return (View) loadMoreView;
	}

	@Override
	public void bindView(View view) {
		Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
		((LoadMoreView)view).updateView();
	}

	public final void setLoadMoreStatus(int loadMoreStatus) {
		loadMoreView.setLoadMoreStatus(loadMoreStatus);
	}

	private LoadMoreView loadMoreView;
}
