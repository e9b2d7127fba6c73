package unnamed;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long intervalMs = ((long) 1000);
    private long lastClickTime;

    protected void onClickAccepted() {
    }

    protected void onClickRejected() {
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastClickTime > this.intervalMs) {
            onClickAccepted();
            this.lastClickTime = currentTimeMillis;
            return;
        }
        onClickRejected();
    }
}
