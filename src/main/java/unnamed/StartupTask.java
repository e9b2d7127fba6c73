package unnamed;

final class StartupTask implements Runnable {

    @Override
    public void run() {
        ConfigManager.getInstance().start();
    }
}
