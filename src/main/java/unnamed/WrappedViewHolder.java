/*
 * A RecyclerView holder for header and footer views that also keeps the Ref.ObjectRef cell used
 * while its view was created.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Ref;

public final class WrappedViewHolder extends RecyclerView.ViewHolder {

	final Ref.ObjectRef holderRef;

	WrappedViewHolder(Ref.ObjectRef holderRef,View view) {
		super(view);
		this.holderRef = holderRef;
	}

}
