/*
 * Callback pair reporting that a page position became selected or stopped being selected.
 */
package unnamed;

public interface PageChangeListener {
    void onItemSelected(int position);

    void onItemDeselected(int position);
}
