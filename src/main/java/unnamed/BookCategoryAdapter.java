/*
 * Recycler adapter for book categories that renders every item, whatever its view type, with a new
 * CategoryItemBinder delegate.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookCategory;

public class BookCategoryAdapter extends BaseRecyclerAdapter<BookCategory>
{
    public BookCategoryAdapter()
    {
        super();
    }

    @Override
    protected ItemViewDelegate<BookCategory> createDelegate(int viewType)
    {
        return new CategoryItemBinder();
    }

}
