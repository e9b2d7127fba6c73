/*
 * Plain holder of an active flag; TaskEvent wraps one task to pass it on.
 */
package unnamed;

public class MaintenanceTask {
    public boolean active;

    public static final class TaskEvent {
        public final MaintenanceTask task;

        public TaskEvent(MaintenanceTask task) {
            this.task = task;
        }
    }
}
