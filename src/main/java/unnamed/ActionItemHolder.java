package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.ShortcutEntryView;

public final class ActionItemHolder extends RecyclerView.ViewHolder {
    public ActionItemHolder(ShortcutEntryView view) {
        super((View) view);
    }

}
