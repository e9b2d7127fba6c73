/*
 * Grid divider drawn with a solid Paint. After the base onDraw, it paints a strip of dividerHeight
 * under each visible child across the parent's padded width, then a strip of dividerWidth to the
 * right of each child down the padded height. getItemOffsets reserves the same thicknesses,
 * dropping the bottom gap on the last row and the right gap on the last column. The span count
 * from the layout manager drives both tests.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvavik.reader.app.StringDecoder;

public class PaintDividerDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Pixel thickness of the right-hand strip and the right offset; dividerHeight plays the same
     * role for the bottom.
     */
    private final int dividerWidth;
    private final int dividerHeight;
    private final Paint mPaint;

    public PaintDividerDecoration(Context context, int dividerColor, int width, int height) {
        dividerWidth = width;

        dividerHeight = height;

        // A new Paint fills by default, so drawRect yields solid bars of dividerColor.
        mPaint = new Paint();
        mPaint.setColor(dividerColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);


        drawVertical(c, parent);

    }

    /**
     * 绘制右边分割线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Top and bottom come from the parent, not the child, so every child's strip spans the
        // full padded height. In a grid with several rows, the strips of one column overlap each
        // other.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int right = child.getRight() + params.rightMargin;
            c.drawRect(right, top, right + dividerWidth, bottom, mPaint);
        }
    }

    /**
     * 绘制底部分割线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {

        // Likewise, each bottom strip runs the parent's full padded width whatever the child's
        // column.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getBottom() + params.bottomMargin;

            final int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }


    /**
     * 判断是否为最后一列
     *
     * @param spanCount  列数
     * @param childCount 子元素总数
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // With 3 spans, positions 2, 5 and 8 close a row and get no right gap.
        if (manager instanceof GridLayoutManager) {
            //最后一列
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            //如果是垂直排列
            if (((StaggeredGridLayoutManager) manager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                //最后一列
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {//水平排列
                //最后一列
                if (pos >= childCount - childCount % spanCount) {
                    // In a horizontal staggered grid the trailing items form the last column: 10
                    // items in 4 spans give 10 - 2 = 8, so positions 8 and 9 match.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否为最后一行
     *
     * @param spanCount  列数
     * @param childCount 子元素总数
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            if (pos >= childCount - childCount % spanCount) {
                return true;
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) manager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Overwrites only the local copy with the start of the trailing partial row, e.g.
                // 7 - 7 % 3 = 6.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private int getSpanCount(RecyclerView parent) {

        // 列数
        int spanCount = -1;
        // Stays -1 for other managers; the row and column tests then fall through to false, so
        // such items get both offsets.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Position comes from the view's layout params, matching what the layout pass sees.
        final int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        final int spanCount = getSpanCount(parent);


        int childCount = parent.getAdapter().getItemCount();


        boolean isLastRow = isLastRow(parent, pos, spanCount, childCount);//最后一行
        boolean isLastColumn = isLastColumn(parent, pos, spanCount, childCount);//最后一列

        // The last row takes priority: an item that is also in the last column keeps its right
        // gap.
        if (isLastRow) {
            outRect.set(0, 0, dividerWidth, 0);
        } else if (isLastColumn) {
            outRect.set(0, 0, 0, dividerHeight);
        } else
            outRect.set(0, 0, dividerWidth, dividerHeight);

    }
}
