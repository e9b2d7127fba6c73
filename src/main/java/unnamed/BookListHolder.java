/*
 * Holds a RecyclerView row for a book list entry. It resolves seven child views once in the
 * constructor and exposes them through getters, so the adapter can fill them on each bind without
 * looking them up again. Each lookup is null-checked right away, so a layout missing any of these
 * ids fails when the holder is created rather than during binding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import defPackage.BlurCoverView;

public final class BookListHolder extends RecyclerView.ViewHolder {
    private final CardView cardView;
    private final TextView authorText;
    private final TextView nameText;
    private final TextView countText;
    private final TextView statusText;
    private final BlurCoverView rankCover;
    private final ImageView thumbnailImage;

    /**
     * The itemView must be non-null. Each findViewById result is null-checked before its cast. A
     * missing view fails the null check, and a view of the wrong type throws ClassCastException;
     * both happen at construction.
     */
    public BookListHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
        View view = itemView.findViewById(R.id.f_);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        this.rankCover = (BlurCoverView) view;
        View view2 = itemView.findViewById(R.id.fs);
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
        this.thumbnailImage = (ImageView) view2;
        View view3 = itemView.findViewById(R.id.gz);
        Intrinsics.checkNotNullExpressionValue(view3, StringDecoder.decode(""));
        this.nameText = (TextView) view3;
        View view4 = itemView.findViewById(R.id.gu);
        Intrinsics.checkNotNullExpressionValue(view4, StringDecoder.decode(""));
        this.authorText = (TextView) view4;
        View view5 = itemView.findViewById(R.id.hc);
        Intrinsics.checkNotNullExpressionValue(view5, StringDecoder.decode(""));
        this.countText = (TextView) view5;
        View view6 = itemView.findViewById(R.id.hi);
        Intrinsics.checkNotNullExpressionValue(view6, StringDecoder.decode(""));
        this.statusText = (TextView) view6;
        View view7 = itemView.findViewById(R.id.fd);
        Intrinsics.checkNotNullExpressionValue(view7, StringDecoder.decode(""));
        this.cardView = (CardView) view7;
    }

    /**
     * Returns the same instance resolved in the constructor on every call, so callers share and
     * change that view directly.
     */
    public final BlurCoverView getRankCover() {
        return this.rankCover;
    }

    public final ImageView getThumbnailImage() {
        return this.thumbnailImage;
    }

    public final TextView getNameText() {
        return this.nameText;
    }

    public final TextView getAuthorText() {
        return this.authorText;
    }

    public final TextView getCountText() {
        return this.countText;
    }

    public final TextView getStatusText() {
        return this.statusText;
    }

    public final CardView getCardView() {
        return this.cardView;
    }
}
