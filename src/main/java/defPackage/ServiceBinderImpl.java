/*
 * Creates the ReportServiceImpl binder on the first getIBinder call and returns that same instance
 * on each later call.
 */
package defPackage;

import android.app.Service;
import android.os.IBinder;

import unnamed.ReportServiceImpl;

// the binder BinderService hands out: the analytics event service
final class ServiceBinderImpl {
    private final Service service;
    private IBinder binder;

    ServiceBinderImpl(Service service) {
        this.service = service;
    }

    IBinder getIBinder() {
        if (this.binder == null) {
            this.binder = new ReportServiceImpl();
        }
        return this.binder;
    }
}
