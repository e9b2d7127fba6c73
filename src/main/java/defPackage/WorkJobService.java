package defPackage;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Analytics3;
import unnamed.ServiceStarter;

public class WorkJobService extends JobService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Statistics
        Analytics3.Tracker.track(67255413, Analytics3.Tracker.buildDetail(WorkJobService.class.getName()));

        final Context context = getApplicationContext();

        ensureProcessAlive(context);

        JobSchedulerImpl.sendCancel(context);

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        System.gc();
        return false;
    }

    private void ensureProcessAlive(Context context) {
        ServiceStarter.startAllServices(context);
    }
}
