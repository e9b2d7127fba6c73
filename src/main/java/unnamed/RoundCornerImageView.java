package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundCornerImageView extends AppCompatImageView {
    private Paint cornerPaint;
    private Paint bitmapPaint; // 确保新建Canvas后，可以正确绘制Bitmap

    private int cornerWidth = 0; // 需要裁切的角宽度
    private int cornerHeight = 0; // 需要裁切的角高度

    public RoundCornerImageView(Context context) {
        super(context);
        initPaints(context, null);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        cornerWidth = (int) DensityUtils.dpToPx(4, context);
        cornerHeight = (int) DensityUtils.dpToPx(4,context);

        // 设置画笔
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)); // 关键：离屏绘制

        // 恢复默认画笔
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas srcCanvas = new Canvas(bitmap);

        super.draw(srcCanvas); // 将View的内容绘制到自己的Bitmap上
        drawTopLeftCorner(srcCanvas);
        drawTopRightCorner(srcCanvas);
        drawBottomLeftCorner(srcCanvas);
        drawBottomRightCorner(srcCanvas);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint); // 注意，这里使用的画笔不能为cornerPaint
        bitmap.recycle();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerHeight);
        path.lineTo(0, 0);
        path.lineTo(cornerWidth, 0);

         RectF arcRect = new RectF(0, 0, cornerWidth * 2, cornerHeight * 2);
        path.arcTo(arcRect, -90, -90);
        path.close();

        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerHeight);
        path.lineTo(0, getHeight());
        path.lineTo(cornerWidth, getHeight());
         RectF rect= new RectF(0, getHeight() - cornerHeight *2 , 0 + cornerWidth *2 , getHeight());
        path.arcTo(rect, 90, 90);

        path.close();

        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerHeight);

         path.arcTo(new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2, getWidth(), getHeight()), 0, 90);


        path.close();

        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerWidth, 0);
        path.arcTo(new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), cornerHeight * 2), -90, 90);
        path.close();

        canvas.drawPath(path, cornerPaint);
    }
 


}
