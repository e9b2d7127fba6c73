package unnamed;

import android.view.Window;

interface StatusBarApi {
    void setColor(Window window, int color);

    void hide(Window window);
}
