/*
 * Holds a RecyclerView row for a video entry. It resolves its ten child views once in the
 * constructor and exposes each through a getter for the adapter to fill. Every lookup is
 * null-checked before its cast, so a layout lacking any of these ids fails at construction. The
 * class is open, and DiscoveryVideoExtraHolder inherits this whole setup.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DiscoveryVideoView;
import com.zhufeng.reader.R;
import kotlin.jvm.internal.Intrinsics;

public class DiscoveryVideoHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are not final, but only the constructor assigns them, so after construction
     * they behave like the final fields below.
     */
    private ProgressBar loadingBar;
    private ImageView badgeImage;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView coverImage;

    /**
     * A second ProgressBar, resolved from a different id than loadingBar; callers must use the
     * matching getter to reach the right one.
     */
    private ProgressBar progressBar;

    private final View dividerView;
    private final CardView cardView;
    private final FrameLayout containerLayout;
    private final DiscoveryVideoView videoView;

    /**
     * The itemView must be non-null and its layout must contain every id looked up here. The
     * title, subtitle and card ids are the same ids BookListHolder reads for its count, status and
     * card views.
     */
    public DiscoveryVideoHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
        View view = itemView.findViewById(R.id.g3);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        this.coverImage = (ImageView) view;
        View view2 = itemView.findViewById(R.id.hc);
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
        this.titleView = (TextView) view2;
        View view3 = itemView.findViewById(R.id.hi);
        Intrinsics.checkNotNullExpressionValue(view3, StringDecoder.decode(""));
        this.subtitleView = (TextView) view3;
        View view4 = itemView.findViewById(R.id.fd);
        Intrinsics.checkNotNullExpressionValue(view4, StringDecoder.decode(""));
        this.cardView = (CardView) view4;
        View view5 = itemView.findViewById(R.id.fn);
        Intrinsics.checkNotNullExpressionValue(view5, StringDecoder.decode(""));
        this.containerLayout = (FrameLayout) view5;
        View view6 = itemView.findViewById(R.id.g0);
        Intrinsics.checkNotNullExpressionValue(view6, StringDecoder.decode(""));
        this.badgeImage = (ImageView) view6;
        View view7 = itemView.findViewById(R.id.gd);
        Intrinsics.checkNotNullExpressionValue(view7, StringDecoder.decode(""));
        this.loadingBar = (ProgressBar) view7;
        View view8 = itemView.findViewById(R.id.hl);
        Intrinsics.checkNotNullExpressionValue(view8, StringDecoder.decode(""));
        // The divider is kept as a plain View, so unlike the other lookups no cast can fail here.
        this.dividerView = view8;
        View view9 = itemView.findViewById(R.id.gb);
        Intrinsics.checkNotNullExpressionValue(view9, StringDecoder.decode(""));
        this.progressBar = (ProgressBar) view9;
        View view10 = itemView.findViewById(R.id.hm);
        Intrinsics.checkNotNullExpressionValue(view10, StringDecoder.decode(""));
        this.videoView = (DiscoveryVideoView) view10;
    }

    public final ImageView getCoverImage() {
        return this.coverImage;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    public final FrameLayout getContainerLayout() {
        return this.containerLayout;
    }

    public final ImageView getBadgeImage() {
        return this.badgeImage;
    }

    public final ProgressBar getLoadingBar() {
        return this.loadingBar;
    }

    public final View getDividerView() {
        return this.dividerView;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    /**
     * Returns the video view as it was resolved; the holder itself never starts or stops it.
     */
    public final DiscoveryVideoView getVideoView() {
        return this.videoView;
    }
}
