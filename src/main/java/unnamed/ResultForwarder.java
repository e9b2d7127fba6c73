package unnamed;

import android.os.Bundle;

import defPackage.ResultListener;

final class ResultForwarder implements ResultListener {
    public static final ResultForwarder INSTANCE = new ResultForwarder();

    @Override
    public final void onResult(int resMode, String path, Bundle bundle) {
        ChannelType.getInstance().handleResult(resMode, bundle);
    }
}
