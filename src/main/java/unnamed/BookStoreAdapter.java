/*
 * Turns one store page payload into RecyclerView rows: an optional banner row, a fixed shortcut
 * row, and one row per card that has enough books. bindStoreData rebuilds the parallel items and
 * cards lists together. headerCount records how many rows come before the first card, so a row
 * position minus headerCount indexes cards. onCreateViewHolder maps each row's type token to one
 * custom view, and onBindViewHolder feeds that view banners, rankItems or its card and forwards
 * clicks to the registered listeners. updateCard, setCardRefreshing and setRankItems change one
 * row in place and notify only that row.
 */
package unnamed;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BannerData;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookStoreData;
import com.dorvavik.reader.provider.model.bean.CardData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import defPackage.FourLargeCardView;
import defPackage.OneAndFourCardView;
import defPackage.OperationBannerView;
import defPackage.ShortcutEntryView;

public final class BookStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    private Context context;
    private String sourceName;
    private OnCardActionListener listener;
    private ShortcutEntryView.OnItemClickListener itemClickListener;
    /**
     * Number of rows before the first card: 1 without banners and 2 with them. Only bindStoreData
     * sets it.
     */
    private int headerCount;

    /**
     * Holds one type token per row, in row order. Its size is the item count.
     */
    private final ArrayList<Position> items;
    /**
     * Position of the shortcut row: 0 without banners and 1 with them.
     */
    private int listOffset;
    /**
     * Four shared tokens whose values 0 to 3 are the view types onCreateViewHolder switches on.
     * The same instance is added for every row of that type.
     */
    private final Position bannerViewType;
    private final Position titleViewType;
    private final Position largeCardViewType;
    private final Position smallCardViewType;
    /**
     * Holds only the cards that passed the size check, in the same order as their rows in items.
     */
    private ArrayList<CardData> cards;
    private ArrayList<BannerData> banners;
    private ArrayList<ReadProgress> rankItems;

    public BookStoreAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        this.context = context;
        this.sourceName = StringDecoder.decode("");
        this.items = new ArrayList();
        this.cards = new ArrayList();
        this.banners = new ArrayList();
        this.rankItems = new ArrayList();
        this.bannerViewType = new Position(0);
        this.titleViewType = new Position(1);
        this.largeCardViewType = new Position(2);
        this.smallCardViewType = new Position(3);
    }

    public interface OnCardActionListener {

        /**
         * cardIndex receives the adapter position of the card row, not its index in cards;
         * toCardIndex converts it.
         */
        public void onCardClick(CardData card, int cardIndex);

        public void onBookClick(BookData book, int bookIndex, String cardName);
    }

    public final void setCardClickListener(OnCardActionListener callback) {
        listener = callback;
    }

    public final OnCardActionListener getCardClickListener() {
        return listener;
    }

    public final void setItemClickListener(ShortcutEntryView.OnItemClickListener callback) {
        itemClickListener = callback;
    }

    public final ShortcutEntryView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public final void setSourceName(String name) {
        Intrinsics.checkParameterIsNotNull(name, StringDecoder.decode(""));
        sourceName = name;
    }

    @Override
    public int getItemViewType(int index) {
        Position token = items.get(index);
        return token.getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, StringDecoder.decode(""));
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                // Type 0 is the banner row, 1 the shortcut row, 2 a OneAndFourCardView card and 3
                // a FourLargeCardView card. An unknown type falls back to a shortcut view.
                holder = new ContentItemHolder(new OperationBannerView(context, null, 0, 6, null));
                break;
            case 1:
                holder = new ActionItemHolder(new ShortcutEntryView(context, null, 0, 6, null));
                break;
            case 2:
                holder = new SectionViewHolder(new OneAndFourCardView(context, null, 0, 6, null));
                break;
            case 3:
                holder = new EntryViewHolder(new FourLargeCardView(context, null, 0, 6, null));
                break;
            default:
                holder = new ActionItemHolder(new ShortcutEntryView(context, null, 0, 6, null));
                break;
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (holder instanceof ContentItemHolder) {
            View view = holder.itemView;
            if (view == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            OperationBannerView bannerView = (OperationBannerView) view;
            // Every banner row shows the whole banners list, and a click only logs the clicked
            // banner's type.
            bannerView.setData(banners);
            bannerView.setMOnBannerItemClickListener(new BannerClickListener() {

                @Override
                public final void onBannerClick(int position) {
                    LogUtils.log(StringDecoder.decode("") + banners.get(position).getBannerType(), new Object[0]);
                }
            });
        } else if (holder instanceof ActionItemHolder) {
            View view = holder.itemView;
            if (view == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            ShortcutEntryView et = (ShortcutEntryView) view;
            et.setData(this.rankItems);
            et.setMOnItemClickListener(new ShortcutEntryView.OnItemClickListener() {

                @Override
                public void onItemClick(int index) {
                    // The listener is read at click time, so a listener set after binding still
                    // receives clicks.
                    ShortcutEntryView.OnItemClickListener callback = getItemClickListener();
                    if (callback != null) {
                        callback.onItemClick(index);
                    }
                }
            });
        } else if (holder instanceof SectionViewHolder) {
            View view = holder.itemView;
            if (view == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            OneAndFourCardView oneAndFourCardView = (OneAndFourCardView) view;
            // For example, with banners headerCount is 2, so row 3 shows cards[1]. Rows and cards
            // line up only because bindStoreData adds to both lists together.
            Object item = cards.get(viewType - headerCount);
            Intrinsics.checkExpressionValueIsNotNull(item, StringDecoder.decode(""));
            CardData card = (CardData) item;
            oneAndFourCardView.setData(card);
            oneAndFourCardView.setMOnBookClickListener(new BookListener() {
                @Override
                public void onBookChanged(BookData book, int index) {
                    BookListener.DefaultImpls.logBookChange(this, book, index);
                    OnCardActionListener callback = getCardClickListener();
                    if (callback != null) {
                        // The card captured at bind time supplies the name passed along with the
                        // book click.
                        callback.onBookClick(book, index, card.getCardName());
                    }
                }
            });
            oneAndFourCardView.setMOnCardClickListener(new CardListener() {
                @Override
                public void onCardChanged(CardData card) {
                    CardListener.DefaultImpls.logCardChange(this, card);
                    OnCardActionListener callback = getCardClickListener();
                    if (callback != null) {
                        // Passes the row position, so the callback sees 3 rather than card index 1
                        // in the example above.
                        callback.onCardClick(card, viewType);
                    }
                }
            });
        } else if (holder instanceof EntryViewHolder) {
            View view = holder.itemView;
            if (view == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            FourLargeCardView fourLargeCardView = (FourLargeCardView) view;
            Object item = cards.get(viewType - headerCount);
            Intrinsics.checkExpressionValueIsNotNull(item, StringDecoder.decode(""));
            CardData card = (CardData) item;
            fourLargeCardView.setData(card);
            fourLargeCardView.setMOnBookClickListener(new BookListener() {
                @Override
                public void onBookChanged(BookData book, int index) {
                    BookListener.DefaultImpls.logBookChange(this, book, index);
                    OnCardActionListener callback = getCardClickListener();
                    if (callback != null) {
                        callback.onBookClick(book, index, card.getCardName());
                    }
                }
            });
            fourLargeCardView.setMOnCardClickListener(new CardListener() {
                @Override
                public void onCardChanged(CardData card) {
                    CardListener.DefaultImpls.logCardChange(this, card);
                    OnCardActionListener callback = getCardClickListener();
                    if (callback != null) {
                        callback.onCardClick(card, viewType);
                    }
                }
            });
        }
    }

    public final void updateCard(CardData data, int yPos) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));
        // yPos is a row position. The card is replaced at yPos minus headerCount and only that row
        // is rebound, so the row keeps its view type even if the new card's type differs.
        cards.set(yPos - headerCount, data);
        notifyItemChanged(yPos);
    }

    public final void setCardRefreshing(boolean isLoading, int position) {
        // Sets the refreshing flag on the card object itself and rebinds its row so the card view
        // can reflect it.
        cards.get(position - headerCount).setRefreshing(isLoading);
        notifyItemChanged(position);
    }

    public final void setRankItems(List<ReadProgress> list) {
        Intrinsics.checkParameterIsNotNull(list, StringDecoder.decode(""));
        rankItems.clear();
        rankItems.addAll(list);
        // listOffset is the shortcut row's position, so only that row is rebound with the new
        // rankItems.
        notifyItemChanged(this.listOffset);
    }

    public final void bindStoreData(BookStoreData storeData) {
        Intrinsics.checkParameterIsNotNull(storeData, StringDecoder.decode(""));

        // Clear existing state
        banners.clear();
        banners.addAll(storeData.getBanners());

        headerCount = 0;

        // Banner header row, only when there are banners
        listOffset = 0;
        items.clear();
        // This local shadows the banners field and refers to the payload's own list, which was
        // just copied into the field.
        Collection<BannerData> banners = storeData.getBanners();
        if (!banners.isEmpty()) {
            listOffset = listOffset + 1;
            headerCount = headerCount + 1;
            items.add(bannerViewType);
        }

        // The shortcut row is always present, placed after the banner row when there is one.
        headerCount = headerCount + 1;
        items.add(titleViewType);

        // Display each card that has enough books
        cards.clear();
        Collection<CardData> data = storeData.getCards();
        Iterator<CardData> iterator = data.iterator();
        while (iterator.hasNext()) {
            CardData cardData = iterator.next();
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + cardData.getCardName() + StringDecoder.decode("") + cardData.getCardType() + StringDecoder.decode("") + cardData.getData().size());
            }

            // Type 1 cards need at least 4 books and get the FourLargeCardView row; type 2 cards
            // need at least 5 and get the OneAndFourCardView row. Any other type, or a card with
            // too few books, gets neither a row nor a cards entry. For example, a type 2 card with
            // 4 books is dropped.
            switch (cardData.getCardType()) {
                case 1: {
                    List<BookData> books = cardData.getData();
                    if (books.size() >= 4) {
                        if (BuildConfig.DEBUG) {
                            Log.i(TAG, StringDecoder.decode(""));
                        }

                        items.add(smallCardViewType);
                        cards.add(cardData);
                    }
                    break;
                }
                case 2: {
                    List<BookData> books = cardData.getData();
                    if (books.size() >= 5) {
                        if (BuildConfig.DEBUG) {
                            Log.i(TAG, StringDecoder.decode(""));
                        }

                        items.add(largeCardViewType);
                        cards.add(cardData);
                    }

                    break;
                }
            }
        }

        // The whole list is rebound because the row count and every row type may have changed.
        notifyDataSetChanged();
    }

    public final CardData getCardAt(int position) {
        // Uses the same row-to-card mapping as onBindViewHolder. A header row position gives a
        // negative index and throws.
        Object card = this.cards.get(position - headerCount);
        Intrinsics.checkExpressionValueIsNotNull(card, StringDecoder.decode(""));
        return (CardData) card;
    }

    public final int toCardIndex(int viewType) {
        // For example, with headerCount 2, row 4 becomes card index 2.
        return viewType - headerCount;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
