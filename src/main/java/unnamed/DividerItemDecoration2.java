/*
 * Draws a list divider drawable between RecyclerView children and reserves space for it. The
 * constructor reads the theme's listDivider drawable once. getItemOffsets then adds the drawable's
 * intrinsic height below each item in vertical lists, or its intrinsic width to the right in
 * horizontal ones. onDraw paints the drawable into that reserved gap after each attached child.
 * Both paths call getOrientation, so the RecyclerView must use a LinearLayoutManager.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

	private static final String TAG = StringDecoder.decode("");

	private static final int[] ATTRS = {android.R.attr.listDivider};

	private Drawable divider;

	/**
	 * Throws IllegalArgumentException for any layout manager that is not a LinearLayoutManager,
	 * including when none is set, so drawing and offset calls fail at once instead of guessing an
	 * orientation.
	 */
	private int getOrientation(RecyclerView parent) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if(!(layoutManager instanceof LinearLayoutManager)) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		} else {
			return ((LinearLayoutManager)layoutManager).getOrientation();
		}
	}

	/**
	 * The divider spans the parent's width inside its horizontal padding; for each attached child
	 * it starts just below the child's bottom margin and is as tall as the drawable's intrinsic
	 * height. Example: a child ending at y=200 with bottomMargin 8 and a 2px drawable gets top 208
	 * and bottom 210.
	 */
	public void drawVertical(Canvas c, RecyclerView parent) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();
		int childCount = parent.getChildCount();

		for(int i = 0; i < childCount; ++i) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
			int top = child.getBottom() + params.bottomMargin;
			int bottom = this.divider.getIntrinsicHeight() + top;
			this.divider.setBounds(left, top, right, bottom);
			this.divider.draw(c);
		}

	}

	/**
	 * Mirror of drawVertical: the divider spans the parent's height inside its vertical padding
	 * and starts right of each child's right margin, as wide as the drawable's intrinsic width.
	 */
	public void drawHorizontal(Canvas c, RecyclerView parent) {
		int top = parent.getPaddingTop();
		int bottom = parent.getHeight() - parent.getPaddingBottom();
		int childCount = parent.getChildCount();

		for(int i = 0; i < childCount; ++i) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
			int left = child.getRight() + params.rightMargin;
			int right = this.divider.getIntrinsicWidth() + left;
			this.divider.setBounds(left, top, right, bottom);
			this.divider.draw(c);
		}

	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		// 1 is LinearLayoutManager.VERTICAL; any other orientation value takes the horizontal
		// path.
		if(this.getOrientation(parent) == 1) {
			this.drawVertical(c, parent);
		} else {
			this.drawHorizontal(c, parent);
		}

	}

	/**
	 * The offset must match what onDraw paints, or dividers would be drawn over item content; only
	 * the bottom edge (vertical) or right edge (horizontal) grows.
	 */
	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		if(this.getOrientation(parent) == 1) {
			outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
		}

	}

	/**
	 * ATTRS holds just the one attribute, so the divider drawable is read from index 0 of the
	 * styled attributes of the context's theme.
	 */
	public DividerItemDecoration2(Context context) {
		TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
		this.divider = styledAttributes.getDrawable(0);
		// Recycling returns the TypedArray for reuse; the drawable read before this call stays in
		// the field.
		styledAttributes.recycle();
	}
}
