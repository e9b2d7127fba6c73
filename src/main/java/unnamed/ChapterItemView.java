/*
 * Binds one BookInfo to a list row: onViewHolderCreated looks up the seven child views once and
 * stores them in fields, then bindData fills them for each item and wires the two buttons. The
 * cover image loads asynchronously through Glide, while the text views are set directly from the
 * item. The buttons report to whatever OnItemActionListener is set at click time, so the listener
 * can be set before or after binding. bindData depends on onViewHolderCreated having run first,
 * since every field read goes through a check that throws if the view is still null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.zhufeng.reader.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterItemView extends AbstractItemViewDelegate<BookInfo> {
    public static final Companion Companion = new Companion(null);
    private static String TAG;

    static {
        // The tag is the runtime simple class name, checked for null before it is stored.
        String simpleName = ChapterItemView.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }


    private TextView countView;


    private ImageView coverView;
    private TextView percentView;

    private TextView downloadButton;
    private TextView readButton;
    private TextView sizeView;
    private TextView titleView;

    /**
     * Nullable; while it is null, button clicks are ignored rather than throwing.
     */
    private OnItemActionListener listener;

    /**
     * Callback for the two row buttons; n is the position captured by the last bindData call for
     * that row.
     */
    public interface OnItemActionListener {
        void onItemClick(BookInfo bookInfo, int n);

        void onActionClick(BookInfo bookInfo, int n);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker ignored) {
            this();
        }

    }

    /**
     * Can be called at any time, because the click handlers read this field on each click rather
     * than capturing it at bind time.
     */
    public final void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public final OnItemActionListener getListener() {
        return listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bc;
    }

    /**
     * Must run before bindData. A view of another type makes the cast throw here, and a missing id
     * leaves the field null, which bindData then reports by throwing.
     */
    @Override
    public void onViewHolderCreated() {
        this.coverView = (ImageView) findView(R.id.dv);
        this.titleView = (TextView) findView(R.id.mp);
        this.countView = (TextView) findView(R.id.ms);
        this.percentView = (TextView) findView(R.id.o2);
        this.sizeView = (TextView) findView(R.id.nj);
        this.downloadButton = (TextView) findView(R.id.mo);
        this.readButton = (TextView) findView(R.id.nl);
    }

    @Override
    public void bindData(final BookInfo item, final int position) {
        Intrinsics.checkParameterIsNotNull(item, StringDecoder.decode(""));
        // The same drawable serves as the placeholder during loading and as the fallback on
        // failure. Transforms apply in order, so the image is center-cropped to the view first and
        // then given rounded corners with radius 4.
        DrawableRequestBuilder<String> request = Glide.with(getContext()).load(item.realmGet$cover()).placeholder(R.mipmap.gm).error(R.mipmap.gm).transform(new CenterCrop(getContext()), new RoundCornerTransformation(getContext(), 4));
        ImageView imageView = this.coverView;
        // Each of these null checks throws an uninitialized-property exception, which can happen
        // only if bindData runs before onViewHolderCreated.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        request.into(imageView);
        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        textView.setText(item.getTitle());
        TextView textView2 = this.countView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The count is converted to text explicitly, because passing the int to setText would be
        // read as a string resource id.
        textView2.setText(String.valueOf(item.getChapterCount()));
        TextView textView3 = this.percentView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Status 100 selects one fixed string. Any other value is wrapped instead, so 42 becomes
        // "(42" followed by a suffix.
        textView3.setText(item.getStatus() == 100 ? StringDecoder.decode("") : "(" + item.getStatus() + StringDecoder.decode(""));
        TextView textView4 = this.sizeView;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The size view shows the item's update time, formatted by RelativeTimeUtils as relative
        // time.
        textView4.setText(RelativeTimeUtils.formatRelativeTime(item.getUpdateTime()));
        // Exactly one of the two buttons is visible. INVISIBLE rather than GONE keeps the hidden
        // button's space, so the row layout does not shift between the two states.
        if (item.isFinished()) {
            TextView textView5 = this.downloadButton;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            textView5.setVisibility(View.INVISIBLE);
            TextView textView6 = this.readButton;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            textView6.setVisibility(View.VISIBLE);
        } else {
            TextView textView7 = this.downloadButton;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            textView7.setVisibility(View.VISIBLE);
            TextView textView8 = this.readButton;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            textView8.setVisibility(View.INVISIBLE);
        }
        TextView textView9 = this.downloadButton;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Listeners are replaced on every bind and capture this item and position, so a recycled
        // row never reports its previous item. The download button forwards to onItemClick.
        textView9.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OnItemActionListener onItemActionListener = ChapterItemView.this.getListener();
                if (onItemActionListener != null) {
                    onItemActionListener.onItemClick(item, position);
                }
            }
        });

        TextView textView10 = this.readButton;
        if (textView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The read button forwards to onActionClick with the same captured item and position.
        textView10.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OnItemActionListener onItemActionListener = ChapterItemView.this.getListener();
                if (onItemActionListener != null) {
                    onItemActionListener.onActionClick(item, position);
                }
            }
        });
    }

    /**
     * Whole-row clicks do nothing here; only the two buttons report to the listener.
     */
    @Override
    public void onItemClicked(int position) {
    }
}
