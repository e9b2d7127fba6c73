/*
 * Lists PageStyle options as single-choice rows, with the checked row kept as a stored position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.PageStyle;

public final class StyleAdapter extends BaseRecyclerAdapter<PageStyle> {

    private int selectedPosition;

    public final void setMode(PageStyle mode) {
        // Uses the enum ordinal as a row index, so the items must be listed in enum order for the
        // right row to be checked; no notify call is made here, so the rows redraw only on a later
        // rebind.
        this.selectedPosition = mode.ordinal();
    }

    public final int getMode() {
        return this.selectedPosition;
    }

    @Override
    protected ItemViewDelegate<PageStyle> createDelegate(int viewType) {
        return (ItemViewDelegate) (new StyleOptionBinder());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewDelegate delegate = ((BaseViewHolder) holder).delegate;
        StyleOptionBinder binder = (StyleOptionBinder) delegate;
        if (this.selectedPosition == position) {
            binder.setChecked(true);
        } else {
            binder.setChecked(false);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Clicking the row that is already selected skips the rebind; any other row becomes the
        // selection and all rows are rebound to move the check.
        if (position == this.selectedPosition) {
            return;
        }
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
