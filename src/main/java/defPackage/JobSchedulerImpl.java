/*
 * Cancels this app's pending jobs that target WorkJobService, leaving jobs of other services
 * scheduled.
 */
package defPackage;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

final class JobSchedulerImpl {
    private JobSchedulerImpl() {
    }

    // drops the pending WorkJobService jobs once one has run
    static void sendCancel(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        // getAllPendingJobs lists only the calling app's jobs, and the match is made on the job
        // service's class name.
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (WorkJobService.class.getName().equals(job.getService().getClassName())) {
                scheduler.cancel(job.getId());
            }
        }
    }
}
