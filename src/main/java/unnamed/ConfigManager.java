package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.Continuation;
import bolts.Task;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private ServiceConfig config;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean initialized = false;
    private ReaderEventReceiver receiver;
    private List<PrefWatcher> handlers;
    private final Class<?>[] handlerClasses = {
            PackageSyncTask.class,
            ConfigSyncTask.class,
    };

    private ConfigManager() {

    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ServiceConfig getConfig() {
        return INSTANCE.config;
    }

    public void init(ServiceConfig config) {
        synchronized (this) {
            if (initialized) {
                return;
            }
            this.config = config;
            initialized = true;
        }
        Task.call(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Context context = AppInfo3.getContext();
                IdServiceConnection connection = new IdServiceConnection(context);
                connection.resolveIds();
                defPackage.ActionReceiver2.register(context);
                defPackage.InstallReferrerFetcher.fetch(context);
                return true;
            }
        }, Task.BACKGROUND_EXECUTOR);

        if (AppInfo3.isMainProcess()) executor.execute(new StartupTask());

        AdjustLauncher.getMetaDataToken();
    }

    private void registerReceiver() {
        if (AppInfo3.isEnabled()) {
            long prevVersionCode = AppInfo3.getFirstTime();
            if (prevVersionCode != 0 && AppInfo3.getVersionCode() != prevVersionCode) {
                return;
            }
        }
        Context context = AppInfo3.getContext();
        receiver = new ReaderEventReceiver();
        IntentFilter filter = new IntentFilter(com.dorvavik.reader.app.StringDecoder.decode(""));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        ConfigManager.sendIntent(com.dorvavik.reader.app.StringDecoder.decode(""), "");

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(com.dorvavik.reader.app.StringDecoder.decode(""));
        filter1.addAction(com.dorvavik.reader.app.StringDecoder.decode(""));
        context.registerReceiver(receiver, filter1);
    }

    public void start() {
        registerReceiver();
        Task.delay(3000L)
                .continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        UpdateReceiver.register();
                        JobHelper.setExecutor(executor);
                        JobHelper.registerConfig(config);
                        startHandlers();
                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR);
    }

    void startHandlers() {
        if (handlers == null) {
            synchronized (this) {
                if (handlers == null) {
                    List<PrefWatcher> list = new ArrayList<>();
                    for (int i = 0; i < handlerClasses.length; i++) {
                        Class<?> clazz = handlerClasses[i];

                        if (clazz.getName().equals(ConfigSyncTask.class.getName())) {
                            if (!getConfig().isEnabled()) {
                                continue;
                            }
                        }
                        try {
                            PrefWatcher handler = (PrefWatcher) clazz.newInstance();
                            list.add(handler);
                        } catch (Exception ignored) {

                        }
                    }
                    handlers = list;
                }
            }
        }
        synchronized (this) {
            for (PrefWatcher task : handlers) {
                task.refresh();
            }
        }
    }

    void dispatch(String tag, boolean reportSource) {
        executor.execute(new UpdateTask(tag,reportSource));
    }

    public static void notifyTag(final String tag) {
        if (ConfigManager.getInstance().receiver == null) {
            Task.delay(3000L)
                    .continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            ConfigManager.broadcast(tag);
                            return null;
                        }
                    });
            return;
        }

        broadcast(tag);
    }

    private static void broadcast(String tag) {
        Context mContext = AppInfo3.getContext();
        EventReporter2.reportSource(mContext, tag);
        Intent intent = new Intent(com.dorvavik.reader.app.StringDecoder.decode(""));
        intent.putExtra(com.dorvavik.reader.app.StringDecoder.decode(""), tag);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }


    public static void sendIntent(String key, String value) {
        Intent intent = new Intent(com.dorvavik.reader.app.StringDecoder.decode(""));
        intent.setPackage(AppInfo3.getContext().getPackageName());
        intent.putExtra(com.dorvavik.reader.app.StringDecoder.decode(""), key);
        intent.putExtra(com.dorvavik.reader.app.StringDecoder.decode(""), value);
        LocalBroadcastManager.getInstance(AppInfo3.getContext()).sendBroadcast(intent);
    }
}
