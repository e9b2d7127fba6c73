/*
 * RecyclerView row holder whose item view is the OneAndFourCardView passed to its constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.OneAndFourCardView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionViewHolder(OneAndFourCardView oneAndFourCardView) {
        super((View) oneAndFourCardView);
    }
}
