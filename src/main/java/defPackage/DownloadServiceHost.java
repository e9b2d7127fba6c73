package defPackage;

public class DownloadServiceHost {

    public void removeTask(long id) {
        DownloadQueue.getInstance().remove(id);
    }
}
