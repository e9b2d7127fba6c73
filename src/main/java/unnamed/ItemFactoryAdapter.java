/*
 * Supplies a new ChapterItemView as the delegate for every view type of a BookInfo list, giving
 * each delegate the listener stored at that moment.
 */
package unnamed;

public final  class ItemFactoryAdapter extends BaseRecyclerAdapter<BookInfo> {

    private ChapterItemView.OnItemActionListener itemListener;

    /**
     * Set this before delegates are created, because it reaches a delegate only inside
     * createDelegate.
     */
    public final void setOnItemLongClickListener(ChapterItemView.OnItemActionListener listener) {
        this.itemListener = listener;
    }

    @Override
    protected ItemViewDelegate<BookInfo> createDelegate(int viewType) {
        ChapterItemView itemView = new ChapterItemView();
        itemView.setListener(this.itemListener);
        ItemViewDelegate<BookInfo> delegate = (ItemViewDelegate<BookInfo>) itemView;
        return delegate;
    }
}
