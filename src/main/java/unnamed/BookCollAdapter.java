package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.CollBookBeanWrapper;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BookCollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion();

    private Context context;

    private ArrayList<CollBookBeanWrapper> books;

    private OnBookClickListener itemClickListener;

    private boolean allChecked;

    private OnSelectionChangeListener selectionListener;

    private boolean editMode;

    public final boolean isEditMode() {
        return this.editMode;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (this.editMode) {
            // the placeholder entry at the head is only shown outside edit mode
            this.books.remove(0);
        } else {
            this.books.add(0, new CollBookBeanWrapper(new BookCollBean(), false, false));
        }

        this.notifyDataSetChanged();
        if (!this.editMode) {
            Iterator<CollBookBeanWrapper> iterator = this.books.iterator();

            while (iterator.hasNext()) {
                CollBookBeanWrapper book = iterator.next();
                book.setChecked(false);
            }
        } else {
            OnSelectionChangeListener listener = this.selectionListener;
            if (listener != null) {
                listener.onCountChanged(0);
            }
        }

    }

    public final void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        Iterator<CollBookBeanWrapper> iterator = this.books.iterator();

        while (iterator.hasNext()) {
            CollBookBeanWrapper book = iterator.next();
            book.setChecked(this.allChecked);
        }

        this.notifyDataSetChanged();
    }

    public final ArrayList<CollBookBeanWrapper> getBooks() {
        return this.books;
    }

    public final void setItemClickListener(OnBookClickListener listener) {
        this.itemClickListener = listener;
    }

    public final OnBookClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setSelectionListener(OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 100) {
            view = LayoutInflater.from(this.context).inflate(R.layout.ae, parent, false);
            return new BlankViewHolder(view);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.af, parent, false);
            Object companion = SelectableBookHolder.companion;
            return new SelectableBookHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.books.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CollBookBeanWrapper book = this.books.get(position);
        if (holder instanceof SelectableBookHolder) {
            if (book.getBookData().isLocal()) {
                Glide.with(this.context).load(Integer.valueOf(R.drawable.i_)).placeholder(2131230917).error(2131230917)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(this.context), new RoundCornerTransformation(this.context, 4)})
                        .into(((SelectableBookHolder) holder).getCoverView());
            } else {
                Glide.with(this.context).load(book.getBookData().getCover()).placeholder(2131230917).error(2131230917)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(this.context), new RoundCornerTransformation(this.context, 4)})
                        .into(((SelectableBookHolder) holder).getCoverView());
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + book.getBookData().getCover());
                }
            }

            SelectableBookHolder bookHolder = (SelectableBookHolder) holder;
            bookHolder.getTitleView().setText(book.getBookData().getTitle());
            bookHolder.getCheckBox().setVisibility(this.editMode ? 0 : 8);
            bookHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    book.setChecked(isChecked);
                    BookCollAdapter.refreshSelection(BookCollAdapter.this);
                }
            });
            bookHolder.getCheckBox().setChecked(book.isChecked());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (BookCollAdapter.this.isEditMode()) {
                        boolean checked = book.isChecked();
                        book.setChecked(!checked);
                        ((SelectableBookHolder) holder).getCheckBox().setChecked(book.isChecked());
                        BookCollAdapter.refreshSelection(BookCollAdapter.this);
                        return;
                    }
                    OnBookClickListener listener = BookCollAdapter.this.getItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
            bookHolder.getSubtitleView().setVisibility(book.isRecommend() ? 0 : 8);
        } else if (holder instanceof BlankViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (BookCollAdapter.this.isEditMode()) {
                        return;
                    }
                    OnBookClickListener listener = BookCollAdapter.this.getItemClickListener();
                    if (listener != null) {
                        listener.onItemChildClick(view, position);
                    }
                }
            });
        }
    }

    private final void updateSelectionState() {
        ArrayList<CollBookBeanWrapper> list = this.books;
        int checkedCount = 0;
        boolean allChecked = list.get(0).isChecked();

        for (Iterator<CollBookBeanWrapper> iterator = this.books.iterator(); iterator.hasNext(); ) {
            CollBookBeanWrapper book = iterator.next();
            allChecked &= book.isChecked();
            if (book.isChecked()) {
                ++checkedCount;
            }
        }

        OnSelectionChangeListener listener = this.selectionListener;
        if (listener != null) {
            listener.onAllCheckedChanged(allChecked);
        }

        listener = this.selectionListener;
        if (listener != null) {
            listener.onCountChanged(checkedCount);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && !this.editMode ? 100 : 101;
    }

    public final void removeBook(BookCollBean bean) {
        int size = this.books.size();

        for (int i = 0; i < size; ++i) {
            if (Objects.equals(this.books.get(i).getBookData().getBookId(), bean.getBookId())) {
                this.books.remove(i);
                break;
            }
        }

        this.notifyDataSetChanged();
    }

    public final void setBooks(List<CollBookBeanWrapper> list) {
        this.books.clear();
        if (!this.editMode) {
            this.books.add(new CollBookBeanWrapper(new BookCollBean(), false, false));
        }

        this.books.addAll((Collection<CollBookBeanWrapper>) list);
        this.notifyDataSetChanged();
    }

    public final void removeCheckedBooks() {
        Iterator<CollBookBeanWrapper> iterator = this.books.iterator();

        while (iterator.hasNext()) {
            CollBookBeanWrapper book = iterator.next();
            if (book.isChecked()) {
                iterator.remove();
            }
        }

    }

    public final int countRecommended() {
        int count = 0;
        Iterator<CollBookBeanWrapper> iterator = this.books.iterator();

        while (iterator.hasNext()) {
            CollBookBeanWrapper book = iterator.next();
            if (book.isRecommend()) {
                ++count;
            }
        }

        return count;
    }

    public BookCollAdapter(Context context) {
        super();
        this.context = context;
        this.books = new ArrayList<>();
    }

    public static final void refreshSelection(BookCollAdapter adapter) {
        adapter.updateSelectionState();
    }

    public interface OnSelectionChangeListener {
        void onAllCheckedChanged(boolean allChecked);

        void onCountChanged(int count);
    }

    public interface OnBookClickListener {
        void onItemClick(View view, int position);

        void onItemChildClick(View view, int position);

    }

    public static final class Companion {
        private Companion() {
        }
    }

}
