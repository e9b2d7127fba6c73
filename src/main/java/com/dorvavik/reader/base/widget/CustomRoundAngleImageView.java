/*
 * An ImageView that clips its drawing to a rounded rectangle whose four corner radii come from
 * styled attributes; corners left unset take a shared radius. onLayout records the view size, and
 * onDraw rebuilds the clip path from it before letting the image draw. The clip is skipped when
 * the view is too small for the corners.
 */
package com.dorvavik.reader.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
        /**
         * Zero is both the fallback for the attributes and the marker for a corner left unset.
         */
        private int defaultRadius = 0;
        private int radius;//The four corners of the circle radius
        private int leftTopRadius;
        private int rightTopRadius;
        private int rightBottomRadius;
        private int leftBottomRadius;

        private Path clipPath;//Crop the path ImageView
        /**
         * Copied from the view size in onLayout and read in onDraw as the path coordinates.
         */
        float width,height;//ImageView wide high

        public CustomRoundAngleImageView(Context context) {
            this(context,null);
            init(context,null);
        }
        public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
            this(context, attrs,0);
            init(context,attrs);
        }
        public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context, attrs);
        }

        private void init(Context context, AttributeSet attrs){

            // Before API 18, hardware acceleration does not support Canvas.clipPath with a Path,
            // so older devices draw this view in software.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setLayerType(LAYER_TYPE_SOFTWARE,null);
            }
            clipPath = new Path();

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
            // A corner attribute equal to 0, whether omitted or written as 0, is replaced by
            // radius below, so a single corner cannot be made square while radius is non-zero.
            radius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius,defaultRadius);
            leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius,defaultRadius);
            rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius,defaultRadius);
            rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius,defaultRadius);
            leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius,defaultRadius);

            //Corners left at the default take the common radius
            if (defaultRadius == leftTopRadius) leftTopRadius = radius;
            if (defaultRadius == rightTopRadius) rightTopRadius = radius;
            if (defaultRadius == rightBottomRadius) rightBottomRadius = radius;
            if (defaultRadius == leftBottomRadius) leftBottomRadius = radius;

            typedArray.recycle();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            width = getWidth();
            height = getHeight();
        }
        @Override
        protected void onDraw(Canvas canvas) {
            //Minimum size needed to fit the corner curves
            int widthVertex = Math.max(leftTopRadius,leftBottomRadius)+Math.max(rightTopRadius,rightBottomRadius);
            // Each axis needs room for the larger corner on each side: radii of 20 on every corner
            // give a widthVertex and heightVertex of 40.
            int heightVertex = Math.max(leftTopRadius,rightTopRadius)+Math.max(leftBottomRadius,rightBottomRadius);

            // Width may equal its minimum but height must exceed it, so a 100 by 40 view with
            // radii of 20 is drawn without clipping, with square corners.
            if (width >= widthVertex && height > heightVertex){//Clip only when the view is large enough for all corners
                clipPath.reset();

                // The path starts after the top-left corner and runs clockwise. Each corner is a
                // quadratic curve with its control point at the view's corner, giving a rounded
                // corner that is close to, but not exactly, a circular arc.
                clipPath.moveTo(leftTopRadius,0);
                clipPath.lineTo(width-rightTopRadius, 0);//top
                clipPath.quadTo(width, 0, width, rightTopRadius);
                clipPath.lineTo(width, height - rightBottomRadius);//right
                clipPath.quadTo(width, height, width - rightBottomRadius, height);
                clipPath.lineTo(leftBottomRadius, height);//bottom
                clipPath.quadTo(0, height, 0, height - leftBottomRadius);
                clipPath.lineTo(0, leftTopRadius);//left
                clipPath.quadTo(0, 0, leftTopRadius, 0);
                // The clip is set before super.onDraw so the image drawing is confined to the
                // path.
                canvas.clipPath(clipPath);
            }
            super.onDraw(canvas);
        }
    }
