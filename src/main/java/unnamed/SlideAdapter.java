/*
 * Lists DragDirection options as radio rows, with one selected position that a click moves.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.DragDirection;

public  class SlideAdapter extends  BaseRecyclerAdapter<DragDirection> {
    
    private int selectedPosition;

    public void setSelectedPosition ( int position ) {
        this.selectedPosition = position;
    }

    @Override
    protected ItemViewDelegate<DragDirection> createDelegate ( int viewType ) {
        return new RadioOptionBinder();
    }

    @Override
    public void onBindViewHolder ( RecyclerView.ViewHolder holder , int position ) {
        // Runs the base bind first, then checks only the row at selectedPosition; every row is set
        // either way, so a reused holder never keeps an old mark.
        super.onBindViewHolder( holder , position );
        RadioOptionBinder delegate = (RadioOptionBinder) (( BaseViewHolder ) holder).delegate;
        if (selectedPosition == position) {
            delegate.setChecked(true);
        } else {
            delegate.setChecked(false);
        }
    }

    @Override
    protected void onItemClick ( View v , int pos ) {
        super.onItemClick( v , pos );
        // Stores the new position and rebinds all rows, which unchecks the old row; clicking the
        // row that is already selected still rebinds.
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}
