package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {

    private DisposableContainer disposables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

}
