package com.dorvavik.reader.base.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draggable scroll bars for a RecyclerView: a track and a thumb at the right edge (and at the bottom when the
 * list scrolls sideways), shown while the content is longer than the list. Dragging a thumb scrolls the list.
 */
public class FastScroller extends RecyclerView.ItemDecoration {
    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;
    private static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE_SET = new int[]{};

    private final RecyclerView recyclerView;
    private final int scrollbarMinimumRange;
    private final int margin;
    private final int verticalThumbWidth;
    private final int horizontalThumbHeight;
    private StateListDrawable verticalThumbDrawable;
    private final Drawable verticalTrackDrawable;
    private StateListDrawable horizontalThumbDrawable;
    private final Drawable horizontalTrackDrawable;

    private int verticalThumbHeight;
    private int verticalThumbCenterY;
    private int horizontalThumbWidth;
    private int horizontalThumbCenterX;
    private boolean needVerticalScrollbar;
    private boolean needHorizontalScrollbar;
    private int dragState = DRAG_NONE;
    private float lastDragPosition;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable,
                        StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth,
                        int scrollbarMinimumRange, int margin) {
        this.recyclerView = recyclerView;
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.scrollbarMinimumRange = scrollbarMinimumRange;
        this.margin = margin;
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                return interceptTouch(event);
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {
                handleTouch(event);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                updateScrollPosition();
            }
        });
    }

    public void setVerticalThumbDrawable(StateListDrawable drawable) {
        this.verticalThumbDrawable = drawable;
        recyclerView.invalidate();
    }

    public void setHorizontalThumbDrawable(StateListDrawable drawable) {
        this.horizontalThumbDrawable = drawable;
        recyclerView.invalidate();
    }

    private void updateScrollPosition() {
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        int verticalRange = recyclerView.computeVerticalScrollRange();
        needVerticalScrollbar = verticalRange - height > 0 && height >= scrollbarMinimumRange;
        if (needVerticalScrollbar) {
            float middleY = recyclerView.computeVerticalScrollOffset() + height / 2.0f;
            verticalThumbCenterY = (int) (height * middleY / verticalRange);
            verticalThumbHeight = Math.min(height, height * height / verticalRange);
        }
        int horizontalRange = recyclerView.computeHorizontalScrollRange();
        needHorizontalScrollbar = horizontalRange - width > 0 && width >= scrollbarMinimumRange;
        if (needHorizontalScrollbar) {
            float middleX = recyclerView.computeHorizontalScrollOffset() + width / 2.0f;
            horizontalThumbCenterX = (int) (width * middleX / horizontalRange);
            horizontalThumbWidth = Math.min(width, width * width / horizontalRange);
        }
        recyclerView.invalidate();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (needVerticalScrollbar) {
            int left = width - verticalThumbWidth;
            int top = verticalThumbCenterY - verticalThumbHeight / 2;
            verticalTrackDrawable.setBounds(left, 0, width, height);
            verticalTrackDrawable.draw(canvas);
            verticalThumbDrawable.setState(dragState == DRAG_Y ? PRESSED_STATE_SET : EMPTY_STATE_SET);
            verticalThumbDrawable.setBounds(left, top, width, top + verticalThumbHeight);
            verticalThumbDrawable.draw(canvas);
        }
        if (needHorizontalScrollbar) {
            int top = height - horizontalThumbHeight;
            int left = horizontalThumbCenterX - horizontalThumbWidth / 2;
            horizontalTrackDrawable.setBounds(0, top, width, height);
            horizontalTrackDrawable.draw(canvas);
            horizontalThumbDrawable.setState(dragState == DRAG_X ? PRESSED_STATE_SET : EMPTY_STATE_SET);
            horizontalThumbDrawable.setBounds(left, top, left + horizontalThumbWidth, height);
            horizontalThumbDrawable.draw(canvas);
        }
    }

    private boolean isPointInsideVerticalThumb(float x, float y) {
        return needVerticalScrollbar && x >= recyclerView.getWidth() - verticalThumbWidth - margin
                && Math.abs(y - verticalThumbCenterY) <= verticalThumbHeight / 2.0f;
    }

    private boolean isPointInsideHorizontalThumb(float x, float y) {
        return needHorizontalScrollbar && y >= recyclerView.getHeight() - horizontalThumbHeight - margin
                && Math.abs(x - horizontalThumbCenterX) <= horizontalThumbWidth / 2.0f;
    }

    private boolean interceptTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isPointInsideVerticalThumb(event.getX(), event.getY())) {
                dragState = DRAG_Y;
                lastDragPosition = event.getY();
            } else if (isPointInsideHorizontalThumb(event.getX(), event.getY())) {
                dragState = DRAG_X;
                lastDragPosition = event.getX();
            }
            if (dragState != DRAG_NONE) {
                recyclerView.invalidate();
            }
        }
        return dragState != DRAG_NONE;
    }

    private void handleTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE && dragState == DRAG_Y) {
            float y = Math.max(0, Math.min(event.getY(), recyclerView.getHeight()));
            int range = recyclerView.computeVerticalScrollRange();
            recyclerView.scrollBy(0, (int) ((y - lastDragPosition) * range / recyclerView.getHeight()));
            lastDragPosition = y;
        } else if (action == MotionEvent.ACTION_MOVE && dragState == DRAG_X) {
            float x = Math.max(0, Math.min(event.getX(), recyclerView.getWidth()));
            int range = recyclerView.computeHorizontalScrollRange();
            recyclerView.scrollBy((int) ((x - lastDragPosition) * range / recyclerView.getWidth()), 0);
            lastDragPosition = x;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragState = DRAG_NONE;
            recyclerView.invalidate();
        }
    }
}
