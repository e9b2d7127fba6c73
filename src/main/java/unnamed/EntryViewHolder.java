/*
 * RecyclerView row holder whose item view is the FourLargeCardView passed to its constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.FourLargeCardView;

public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public EntryViewHolder(FourLargeCardView fourLargeCardView) {
        super((View) fourLargeCardView);
    }
}
