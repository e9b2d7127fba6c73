package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.OperationBannerView;

public final class ContentItemHolder extends RecyclerView.ViewHolder {
    public ContentItemHolder(OperationBannerView view) {
        super((View) view);



    }
}
