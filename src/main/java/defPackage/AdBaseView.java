package defPackage;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public abstract class AdBaseView extends FrameLayout {

    private HashMap viewCache;

    public View getView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public abstract void hideAd();

    public abstract void setPageStyle(PageStyle pageStyle);

    protected AdBaseView(Context context) {
        super(context);
    }
}
