package unnamed;

final class UpdateTask implements Runnable {

    private final String tag;
    private final boolean reportSource;

    UpdateTask(String tag, boolean reportSource) {
        this.tag = tag;
        this.reportSource = reportSource;
    }

    @Override
    public void run() {
        if (this.reportSource) {
            EventReporter2.reportSource(AppInfo3.getContext(), this.tag);
        }
        ConfigManager.getInstance().startHandlers();
    }
}
