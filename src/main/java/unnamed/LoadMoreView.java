package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreView extends FrameLayout {

	public static final LoadMoreView.Companion Companion;

	private View loadingView;

	private View endView;

	private View errorView;

	private LoadMoreView.OnLoadMoreListener loadMoreListener;

	private int state;

	protected LoadMoreView(Context context) {
		super(context);
	}

	public static final int getStateLoading() {
		return STATE_LOADING;
	}

	public static final int getStateError() {
		return STATE_ERROR;
	}

	public final void setOnLoadMoreListener(LoadMoreView.OnLoadMoreListener onLoadMoreListener) {
		Intrinsics.checkParameterIsNotNull(onLoadMoreListener, StringDecoder.decode(""));
		this.loadMoreListener = onLoadMoreListener;
	}

	public final void updateView() {
		int currentState = this.state;
		if(currentState == STATE_NONE) {
			this.hideAll();
		} else if(currentState == STATE_LOADING) {
			this.showLoading();
		} else if(currentState == STATE_ERROR) {
			this.showError();
		} else if(currentState == STATE_END) {
			this.showEnd();
		}

	}

	public final void setLoadMoreStatus(int loadMoreStatus) {
		this.state = loadMoreStatus;
		this.updateView();
	}

	private final void hideAll() {
		View view = this.loadingView;
		if(view != null) {
			view.setVisibility(8);
		}

		view = this.endView;
		if(view != null) {
			view.setVisibility(8);
		}

		view = this.errorView;
		if(view != null) {
			view.setVisibility(8);
		}

	}

	private final void showLoading() {
		View view = this.loadingView;
		if(view != null) {
			view.setVisibility(0);
		}

		view = this.endView;
		if(view != null) {
			view.setVisibility(8);
		}

		view = this.errorView;
		if(view != null) {
			view.setVisibility(8);
		}

		LoadMoreView.OnLoadMoreListener listener = this.loadMoreListener;
		if(listener != null) {
			listener.onLoadMore();
		}

	}

	private final void showEnd() {
		View view = this.loadingView;
		if(view != null) {
			view.setVisibility(8);
		}

		view = this.endView;
		if(view != null) {
			view.setVisibility(0);
		}

		view = this.errorView;
		if(view != null) {
			view.setVisibility(8);
		}

	}

	private final void showError() {
		View view = this.loadingView;
		if(view != null) {
			view.setVisibility(8);
		}

		view = this.endView;
		if(view != null) {
			view.setVisibility(8);
		}

		view = this.errorView;
		if(view != null) {
			view.setVisibility(0);
		}

	}

	private static final int STATE_NONE;

	private static int STATE_LOADING;

	private static int STATE_ERROR;

	private static int STATE_END;

	private static String TAG;

	static {
		STATE_NONE = 0;
		STATE_LOADING = 1;
		STATE_ERROR = 2;
		STATE_END = 3;
		TAG = StringDecoder.decode("");
		Companion = new LoadMoreView.Companion((DefaultConstructorMarker) null);
		TAG = StringDecoder.decode("");
		STATE_LOADING = 1;
		STATE_ERROR = 2;
		STATE_END = 3;
	}

	public static final class Companion {

		public final int getLoadingState() {
			return LoadMoreView.getStateLoading();
		}

		public final int getErrorState() {
			return LoadMoreView.getStateError();
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public interface OnLoadMoreListener {

		void onLoadMore();
	}
}
