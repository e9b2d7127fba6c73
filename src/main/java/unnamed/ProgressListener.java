package unnamed;

public interface ProgressListener {

    void onStart(long taskId);

    void onCode(long taskId, int code);

    void onProgress(long taskId, long curProgress, long totalProgress);

    void onStateText(long taskId, String state);

    void onPause(long taskId);

    void onError(long taskId, String errorText);

    void onFinish(long taskId);

    void onInstalled(long taskId, String packageName);

    class ProgressListenerAdapter implements ProgressListener {
        @Override
        public void onStart(long taskId) {

        }

        @Override
        public void onCode(long taskId, int code) {

        }

        @Override
        public void onProgress(long taskId, long curProgress, long totalProgress) {

        }

        @Override
        public void onStateText(long taskId, String state) {

        }

        @Override
        public void onPause(long taskId) {

        }

        @Override
        public void onError(long taskId, String errorText) {

        }

        @Override
        public void onFinish(long taskId) {

        }

        @Override
        public void onInstalled(long taskId, String packageName) {

        }
    }
}
