package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Service;

public abstract class BaseService extends Service {

    private CompositeDisposable disposables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }

}
