package unnamed;

import android.app.Service;

import defPackage.ForegroundGuardService;
import defPackage.KeepAliveService;

public final class ServiceProviderFactory {

    private static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

    private ServiceProviderFactory() {
    }

    public static ServiceProviderFactory create() {
        return INSTANCE;
    }

    public Class<? extends Service> getMonitorServiceClass() {
        return KeepAliveService.class;
    }

    public Class<? extends Service> getDaemonServiceClass() {
        return ForegroundGuardService.class;
    }
}
