package defPackage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvavik.reader.app.AppR;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.zhufeng.reader.R;

import java.util.HashMap;

import unnamed.AnalyticsLogger;
import androidx.core.content.ContextCompat;
import unnamed.DividerHelper;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StatusBarHelper;

public final class OverlayActivity extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarColor = ContextCompat.getColor((Context) this, R.color.gd);
        StatusBarHelper.setColor((Activity) this, statusBarColor);
        Intrinsics.checkNotNull((Object) this.getWindow(), StringDecoder.decode(""));

        android.view.WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.dimAmount = (float) 0;
        Intrinsics.checkNotNull((Object) this.getWindow(), StringDecoder.decode(""));
        this.getWindow().setAttributes(attributes);
        this.setContentView(R.layout.aa);

        Intrinsics.checkNotNull((Object) this.getWindow(), StringDecoder.decode(""));
        View decorView = this.getWindow().getDecorView();
        if (decorView == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            ViewGroup decorGroup = (ViewGroup) decorView;
            if (Build.VERSION.SDK_INT >= 21) { //Android 5.0+
                Drawable divider = ContextCompat.getDrawable((Context) this, R.drawable.ew);
                DividerHelper.INSTANCE.setDivider((Context) this, decorGroup, false, divider);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.finish();
        if (event != null && event.getAction() == 0) {
            this.reportBookClick(StringDecoder.decode(""));
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.reportBookClick(StringDecoder.decode(""));
    }

    private final void reportBookClick(String area) {
        BookOverlayView readOverlay = (BookOverlayView) this.getCachedView(AppR.id.read_overlay);
        FindBookBean book = readOverlay.getMBookFind();
        if (book != null) {
            String coverType = StringDecoder.decode("");
            int hasNoPromotionCover = TextUtils.isEmpty(book.getPromotionCover()) ? 1 : 0;
            if (hasNoPromotionCover != 0) {
                coverType = StringDecoder.decode("");
            }
            Integer recommendIndex = book.getRecommendIndex();
            String position = recommendIndex != null ? String.valueOf(recommendIndex.intValue()) : null;

            AnalyticsLogger.INSTANCE.logSixFieldEvent(
                    StringDecoder.decode(""),
                    book.getBookId(),
                    position,
                    coverType,
                    area,
                    StringDecoder.decode("")
            );
        }

    }

    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
