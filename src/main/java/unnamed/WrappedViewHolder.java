package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WrappedViewHolder extends RecyclerView.v {

	final Ref.ObjectRef holderRef;

	WrappedViewHolder(Ref.ObjectRef holderRef,View view) {
		super(view);
		this.holderRef = holderRef;
	}

}
