package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.App;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.app.widget.banner.BannerUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.data.model.BookAuthor;
import com.dorvavik.reader.provider.data.model.DiscoveryBookBeanWrapper;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.model.VideoState;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class DiscoveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion();

    private ArrayList<DiscoveryBookBeanWrapper> items;

    private OnDiscoveryClickListener listener;

    private Context context;

    private ReaderStateView bookCardHelper;

    private VideoPresenter videoCardHelper;

    private int cardMargin;

    public final int getCardMargin() {
        return this.cardMargin;
    }

    public final void setListener(OnDiscoveryClickListener listener) {
        this.listener = listener;
    }

    public final OnDiscoveryClickListener getListener() {
        return this.listener;
    }

    public final void setItems(List<DiscoveryBookBeanWrapper> list) {
        this.items.clear();
        this.items.addAll((Collection<DiscoveryBookBeanWrapper>) list);
        this.notifyDataSetChanged();
    }

    public final void toggleVideo(int position) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + this.getItemViewType(position));
        }

        int viewType = this.getItemViewType(position);
        if (viewType == 4 || viewType == 5) {
            VideoState videoState = this.items.get(position).getVideoState();
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + videoState.getState());
            }

            switch (videoState.getState()) {
                case 1:
                    videoState.setState(0);
                    this.notifyItemChanged(position);
                    break;
                case 2:
                    videoState.setState(3);
                    this.notifyItemChanged(position);
            }
        }

    }

    public final void stopVideo(int position) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + this.getItemViewType(position));
        }

        int viewType = this.getItemViewType(position);
        if (viewType != 4 && viewType != 5) {
            return;
        }

        VideoState videoState = this.items.get(position).getVideoState();
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + videoState.getState());
        }

        videoState.setPrepared(false);
        videoState.setCardShowing(false);

        if (videoState.getState() != 0) {
            videoState.setState(0);
            this.notifyItemChanged(position);
        }

    }

    public final void startVideo(int position) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + this.getItemCount());
        }

        if (position >= this.getItemCount()) {
            return;
        }

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + this.getItemViewType(position));
        }

        int viewType = this.getItemViewType(position);
        if (viewType == 4 || viewType == 5) {
            VideoState videoState = this.items.get(position).getVideoState();
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + videoState.getState());
            }

            videoState.setCardShowing(true);
            videoState.setState(1);
            this.notifyItemChanged(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(this.context).inflate(R.layout.bp, parent, false);
                ReaderLayoutHelper.Companion.getInstance().applyBookCardLayout(view);
                holder = new BookListHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(this.context).inflate(R.layout.bq, parent, false);
                ReaderLayoutHelper.Companion.getInstance().applyCardLayout(view);
                holder = new EmptyHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(this.context).inflate(R.layout.bt, parent, false);
                ReaderLayoutHelper.Companion.getInstance().applyVideoCardLayout(view);
                holder = new FrameViewHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(this.context).inflate(R.layout.bs, parent, false);
                ReaderLayoutHelper.Companion.getInstance().applyVideoCardLayout(view);
                holder = new DiscoveryVideoExtraHolder(view);
                break;
            default:
                view = LayoutInflater.from(this.context).inflate(R.layout.br, parent, false);
                ReaderLayoutHelper.Companion.getInstance().applyCardLayout(view);
                holder = new TitleViewHolder(view);
                break;
        }

        BannerUtils.setupItemView(parent, view, this.cardMargin);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BannerUtils.setItemMargin(holder.itemView, position, this.getItemCount(), this.cardMargin, ReaderLayoutHelper.Companion.getInstance().getItemSpacing());
        final DiscoveryBookBeanWrapper wrapper = this.items.get(position);

        final TitleViewHolder footerHolder;
        if (holder instanceof BookListHolder) {
            this.bindBookItem((BookListHolder) holder, wrapper, position);
        } else if (holder instanceof FrameViewHolder) {
            this.videoCardHelper.bind((DiscoveryVideoHolder) holder, wrapper, position, this.listener);
        } else if (holder instanceof DiscoveryVideoExtraHolder) {
            this.bookCardHelper.bind((DiscoveryVideoHolder) holder, wrapper, position, this.listener);
        } else {
            if (holder instanceof TitleViewHolder) {
                footerHolder = (TitleViewHolder) holder;
                footerHolder.getTitleView().setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onClickAccepted() {
                        OnDiscoveryClickListener listener = DiscoveryAdapter.this.getListener();
                        if (listener != null) {
                            listener.onItemClick(position);
                        }

                    }
                });
            }

        }
    }

    private final void bindBookItem(BookListHolder holder, final DiscoveryBookBeanWrapper wrapper, final int position) {

        FindBookBean bookData = wrapper.getFindBookBean();
        TextView authorText = holder.getAuthorText();
        Boolean coverMatches = null;
        BookAuthor author;
        String authorName;
        if (bookData != null && (author = bookData.getBookauthor()) != null) {
            authorName = author.getAuthorName();
        } else {
            authorName = null;
        }

        CharSequence authorLabel;
        if (TextUtils.isEmpty(authorName)) {
            authorLabel = AppContextHolder.getContext().getString(R.string.ek);
        } else {
            authorLabel = authorName;
        }

        authorText.setText(authorLabel);
        String title;
        if (TextUtils.isEmpty(bookData != null ? bookData.getBookTitle() : null)) {
            title = AppContextHolder.getContext().getString(R.string.em);
        } else {
            title = bookData.getBookTitle();
        }

        holder.getNameText().setText(title);
        TextView countText = holder.getCountText();

        CharSequence phrase;
        if (TextUtils.isEmpty(bookData != null ? bookData.getRecommendPhrase() : null)) {
            phrase = AppContextHolder.getContext().getString(R.string.el);
        } else {
            phrase = bookData.getRecommendPhrase();
        }

        countText.setText(phrase);

        holder.getRankCover().setCover(bookData != null ? bookData.getBookcover() : null, ReaderLayoutHelper.Companion.getInstance().getCoverWidth(), ReaderLayoutHelper.Companion.getInstance().getCoverHeight());
        String bookCover = bookData != null ? bookData.getBookcover() : null;

        if (bookData != null) {
            String cover = bookData.getBookcover();
            if (cover != null) {
                coverMatches = StringsKt.contains(cover, StringDecoder.decode(""), false);
            }
        }

        if (!Boolean.TRUE.equals(coverMatches)) {
            String url = (bookData != null ? bookData.getBookcover() : null) + StringDecoder.decode("");
            bookCover = ReaderLayoutHelper.Companion.convertUrl(url, StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + bookData.getBookTitle() + StringDecoder.decode("") + bookCover);
        }

        Glide.with(this.context).load(bookCover).placeholder(2131230917).error(2131230917)
                .transform(new BitmapTransformation[]{new CenterCrop(this.context), new RoundCornerTransformation(App.Companion.getContext(), 4)})
                .into(holder.getThumbnailImage());

        holder.getStatusText().setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onClickAccepted() {
                OnDiscoveryClickListener listener = DiscoveryAdapter.this.getListener();
                if (listener != null) {
                    listener.onBookAction(wrapper, true, position);
                }

            }
        });

        holder.getCardView().setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onClickAccepted() {
                OnDiscoveryClickListener listener = DiscoveryAdapter.this.getListener();
                if (listener != null) {
                    listener.onBookAction(wrapper, false, position);
                }

            }
        });

        holder.getCountText().setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onClickAccepted() {
                OnDiscoveryClickListener listener = DiscoveryAdapter.this.getListener();
                if (listener != null) {
                    listener.onBookAction(wrapper, false, position);
                }

            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return position >= 0 && position < this.items.size() ? this.items.get(position).getCardType() : 2;
    }

    public DiscoveryAdapter(Context context) {
        super();
        this.context = context;
        this.bookCardHelper = new ReaderStateView(this.context);
        this.videoCardHelper = new VideoPresenter(this.context);
        this.cardMargin = (int) (DensityUtils.getScreenWidth(this.context) * 0.072222225F);
        this.items = new ArrayList<>();
    }

    public interface OnDiscoveryClickListener {

        void onItemClick(int position);

        void onBookAction(DiscoveryBookBeanWrapper wrapper, boolean isStatusClick, int position);
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
