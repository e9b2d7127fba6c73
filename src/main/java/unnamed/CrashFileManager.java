package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.PatchConfig;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CrashFileManager {
    private static int MAX_FILE_COUNT = 10;
    private static long MAX_AGE_MILLIS = 5*24*3600*1000L;

    private static Comparator<File> FILE_NAME_COMPARATOR = new Comparator<File>() {
        @Override
        public int compare(File left, File right) {
            return Long.compare(parseTimestamp(IoUtils.baseName(left.getName())),
                    parseTimestamp(IoUtils.baseName(right.getName())));
        }
    };

    public static void deleteAllCrashFiles(Context context) {
        List<File> remains = listOtherFiles(context);
        for (File file : remains) {
            try {
                IoUtils.deleteRecursively(file);
            } catch (IOException ignore) {
            }
        }

        File dataDir = CacheCleaner.getDataDir(context, false);
        if (dataDir.exists()) {
            try {
                IoUtils.deleteRecursively(dataDir);
            } catch (IOException | IllegalArgumentException ignore) {
            }
        }
    }

    public static long parseTimestamp(String fileName) {
        long timestamp = 0;
        if (fileName == null || fileName.length() < 5) return timestamp;
        try {
            int pos = fileName.lastIndexOf('_');
            String value = fileName.endsWith(StringDecoder.decode(""))
                    ? fileName.substring(pos + 1, fileName.length() - 4)
                    : fileName.substring(pos + 1);
            timestamp = Long.parseLong(value);
        } catch (NumberFormatException | IndexOutOfBoundsException ignore) {
        }
        return timestamp;
    }

    public static void cleanOldCrashFiles(Context context) {
        List<File> existent = listCrashFiles(context);
        long timeDividingLine = System.currentTimeMillis() - MAX_AGE_MILLIS;

        for (File file : existent) {
            long timestamp = parseTimestamp(IoUtils.baseName(file.getName()));
            if (timestamp < timeDividingLine) file.delete();
        }

        existent = listCrashFiles(context);
        int delta = existent.size() + 1 - MAX_FILE_COUNT;
        // 按连结符分割并转为数字之后，数值最小的是最旧的文件
        for (int i = 0; i < delta; ++i) {
            File file = existent.get(i);
            file.delete();
        }
    }

    public static void writeReport(
            Context context,
            CacheStore store,
            File target) {
        if (store == null) return;
        if (target.exists()) target.delete();
        try {
            ByteArrayPair archive = store.exportArchive(context);
            IoUtils.writeBytes(archive.first, target);
        } catch (IOException ignore) {
        }
    }

    public static List<File> listCrashFiles(Context context) {
        List<File> result = new ArrayList<>();
        File storeRoot = CacheCleaner.getRootDir(context);
        File[] files = storeRoot.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(StringDecoder.decode(""))) result.add(file);
            }
        }
        Collections.sort(result, FILE_NAME_COMPARATOR);
        return result;
    }

    static List<File> listOtherFiles(Context context) {
        List<File> result = new ArrayList<>();
        File storeRoot = CacheCleaner.getRootDir(context);
        File[] files = storeRoot.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile() || !file.getName().endsWith(StringDecoder.decode(""))) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    public static void cleanOldLogFiles(Context context) {
        List<File> existent = listLogFiles(context);
        long timeDividingLine = System.currentTimeMillis() - MAX_AGE_MILLIS;

        for (File file : existent) {
            try {
                long timestamp = Long.parseLong(IoUtils.baseName(file.getName()));
                timestamp *= 1000;
                if (timestamp < timeDividingLine) file.delete();
            } catch (NumberFormatException e) {
                file.delete();
            }
        }

        existent = listLogFiles(context);
        int delta = existent.size() + 1 - MAX_FILE_COUNT;
        // 按连结符分割并转为数字之后，数值最小的是最旧的文件
        for (int i = 0; i < delta; ++i) {
            File file = existent.get(i);
            file.delete();
        }
    }

    static List<File> listLogFiles(Context context) {
        List<File> result = new ArrayList<>();
        File storeRoot = CacheCleaner.getPrivateDir(context);
        if (!storeRoot.exists() || !storeRoot.isDirectory()) return result;
        File[] files = storeRoot.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(StringDecoder.decode(""))) result.add(file);
            }
        }
        Collections.sort(result, FILE_NAME_COMPARATOR);
        return result;
    }


    public static Iterator<ByteArrayPair> createReportIterator(final Context context, final PatchConfig patchConfig) {
        final List<File> files = CrashFileManager.listLogFiles(context);

        return new Iterator<ByteArrayPair>() {
            File currentFile;

            private Iterator<File> fileIterator = files.iterator();
            private AppInfoReporter appInfoReporter;
            private CacheFileReporter cacheFileReporter;
            private LogFileCrashHandler logFileHandler;
            private LogcatCollector logcatCollector;

            {
                appInfoReporter = new AppInfoReporter(context, new AppInfoReporter.AppInfoSource() {
                    @Override
                    public String getProcessName() {
                        return patchConfig.buildNumber;
                    }

                    @Override
                    public String getVersion() {
                        return patchConfig.channel;
                    }

                    @Override
                    public String getToken() {
                        return patchConfig.extra;
                    }

                    @Override
                    public String getStartTime() {
                        String filename = currentFile.getName();
                        int pos = filename.lastIndexOf(StringDecoder.decode(""));
                        return pos > 0 ? filename.substring(0, pos) : filename;
                    }
                });
                cacheFileReporter = new CacheFileReporter();
                logFileHandler = new LogFileCrashHandler(context);
                logcatCollector = new LogcatCollector();
            }

            @Override
            public boolean hasNext() {
                return fileIterator.hasNext();
            }

            @Override
            public ByteArrayPair next() {
                return nextArchive();
            }

            public ByteArrayPair nextArchive() {
                currentFile = fileIterator.next();

                ByteArrayPair archive = loadArchive(currentFile);
                return archive;
            }

            @Override
            public void remove() {
                currentFile.delete();
            }

            // 以日志文件内容作为异常堆栈，重新收集并打包报告
            private ByteArrayPair loadArchive(File file) {
                String content = IoUtils.readText(file);
                if (content == null || content.length() == 0) return null;

                final CacheStore store = new CacheStore(
                        CacheCleaner.getPrivateDir(context), null);

                Throwable throwable = new Throwable() {
                    @Override
                    public void printStackTrace(PrintWriter s) {
                        s.write(content);
                        s.write(StringDecoder.decode(""));
                    }
                };

                try {
                    appInfoReporter.collect(store, null, throwable);
                } catch (Throwable ignore) {
                }

                try {
                    cacheFileReporter.collect(store, null, throwable);
                } catch (Throwable ignore) {
                }

                try {
                    logFileHandler.collect(store, null, throwable);
                } catch (Throwable ignore) {
                }

                try {
                    logcatCollector.collect(store, null, throwable);
                } catch (Throwable ignore) {
                }

                ByteArrayPair result;

                try {
                    result = store.exportArchive(context);
                } catch (Throwable maybeIOE) {
                    result = null;
                }

                return result;
            }
        };
    }
}
