/*
 * Grid divider that paints one drawable under each visible child and another to its right, and
 * reserves matching space through item offsets. onDraw runs both passes each frame. getItemOffsets
 * uses the span count and adapter size to drop the bottom gap for the last row and the right gap
 * for the last column. Both tests depend on the layout manager type, so with a LinearLayoutManager
 * or no manager every item gets both gaps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mHorizontalDivider;
    private Drawable mVerticalDivider;
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * @param hDrawableId 水平方向的 divider 资源
     * @param vDrawableId 垂直方向的 divider 资源
     */
    public DividerItemDecoration(Context context, int hDrawableId, int vDrawableId) {
        // Resources.getDrawable throws NotFoundException for an unknown id. The intrinsic sizes of
        // these two drawables set both the painted thickness and the offsets.
        mHorizontalDivider = context.getResources().getDrawable(hDrawableId);
        mVerticalDivider = context.getResources().getDrawable(vDrawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        // -1 marks a layout manager that is neither grid type; the row and column tests then
        // return false before using it.
        int spanCount = -1;

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        }

        return spanCount;
    }

    /**
     * 是否为最后一行
     * @param spanCount 列数
     * @param childCount 子元素总数
     */
    private boolean isLastRow(RecyclerView parent,int pos,int spanCount,int childCount){
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Positions from the last full multiple of spanCount onward form the trailing row: 7 items
        // in 3 spans give 7 - 7 % 3 = 6, so only position 6 qualifies.
        if(manager instanceof GridLayoutManager){
            //最后一行
            if(pos >= childCount - childCount % spanCount){
               return true;
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            //如果是垂直排列
            if(((StaggeredGridLayoutManager) manager).getOrientation() == StaggeredGridLayoutManager.VERTICAL){
                if(pos >= childCount - childCount % spanCount){
                    return true;
                }
            }else{//水平排列
                //最后一行
                if((pos + 1)%spanCount == 0){
                   // In a horizontal staggered grid the spans run down the screen, so the row test
                   // here and the column test in isLastColumn swap formulas.
                   return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否为最后一列
     * @param spanCount 列数
     * @param childCount 子元素总数
     */
    private boolean isLastColumn(RecyclerView parent,int pos,int spanCount,int childCount){
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Every spanCount-th position ends a row: with 3 spans, positions 2, 5 and 8 match.
        if(manager instanceof GridLayoutManager){
            //最后一列
            if((pos + 1)%spanCount == 0){
                return true;
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            //如果是垂直排列
            if(((StaggeredGridLayoutManager) manager).getOrientation() == StaggeredGridLayoutManager.VERTICAL){
                //最后一列
                if((pos + 1)%spanCount == 0){
                    return true;
                }
            }else{//水平排列
                //最后一列
                if(pos  >= childCount - childCount % spanCount){
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * 绘制水平的 divider
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams ip = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - ip.leftMargin;
            // The right edge is stretched by the vertical divider's width, so the strip also
            // covers the corner where the two dividers meet.
            final int right = child.getRight() + ip.rightMargin + mHorizontalDivider.getIntrinsicWidth();
            final int top = child.getBottom() + ip.bottomMargin;
            final int bottom = top + mHorizontalDivider.getIntrinsicHeight();
            mHorizontalDivider.setBounds(left, top, right, bottom);
            mHorizontalDivider.draw(c);
        }
    }

    /**
     * 绘制垂直的 divider
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams ip = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - ip.topMargin;
            final int bottom = child.getBottom() + ip.bottomMargin;
            // Starts just past the child's right margin, the same x where getItemOffsets leaves
            // room of the vertical divider's width.
            final int left = child.getRight() + ip.rightMargin;
            final int right = left + mVerticalDivider.getIntrinsicWidth();
            mVerticalDivider.setBounds(left, top, right, bottom);
            mVerticalDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int pos, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();

        if (isLastRow(parent, pos, spanCount, childCount))//是最后一行，不需要绘制下边
        {
            outRect.set(0, 0, mVerticalDivider.getIntrinsicWidth(), 0);

        }else if(isLastColumn(parent,pos,spanCount,childCount)){//是最后一列，不需要绘制右边
            outRect.set(0, 0, 0, mHorizontalDivider.getIntrinsicHeight());
        }else
        {
            //右边和下边都绘制
            outRect.set(0, 0, mVerticalDivider.getIntrinsicWidth(), mHorizontalDivider.getIntrinsicHeight());
        }
    }
}
