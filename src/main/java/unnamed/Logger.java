package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.dorvavik.reader.app.StringDecoder;

public class Logger {
    public static String tag = StringDecoder.decode("");
    public static boolean loggable = Log.isLoggable(tag, Log.VERBOSE);

    public static void verbose(final String fmt, final Object... args) {
        if (loggable)
            Log.v(tag, buildMessage(fmt, args));
    }

    public static void debug(final String fmt, final Object... args) {
        Log.d(tag, buildMessage(fmt, args));
    }

    public static void error(final String fmt, final Object... args) {
        Log.e(tag, buildMessage(fmt, args));
    }

    public static void exception(final Throwable throwable, final String fmt, final Object... args) {
        Log.e(tag, buildMessage(fmt, args), throwable);
    }

    public static void fatal(final String fmt, final Object... args) {
    	Log.wtf(tag, buildMessage(fmt, args));
    }

    private static String buildMessage(String fmt, final Object... args) {
        if (args != null)
            fmt = String.format(Locale.US, fmt, args);

        final StackTraceElement[] stackTraceElements = new Throwable()
                .fillInStackTrace().getStackTrace();

        String caller = StringDecoder.decode("");

        for (int i = 2; i < stackTraceElements.length; ++i) {
            final Class<?> clazz = stackTraceElements[i].getClass();
            if (clazz.equals(Logger.class)) {
                continue;
            }

            final String callingClass = stackTraceElements[i].getClassName();
            final String shortCallingClass = callingClass.substring(callingClass
                    .lastIndexOf('.') + 1);
            final String finalCallingClass = shortCallingClass.substring(shortCallingClass
                    .lastIndexOf('$') + 1);
            final String callingMethod = stackTraceElements[i].getMethodName();
            caller = new StringBuilder(
                    String.valueOf(String.valueOf(finalCallingClass)).length() + 1
                            + String.valueOf(String.valueOf(callingMethod)).length())
                    .append(finalCallingClass).append(StringDecoder.decode(""))
                    .append(callingMethod).toString();
            break;
        }

        return String.format(Locale.US, StringDecoder.decode(""), Thread.currentThread()
                .getId(), caller, fmt);
    }

    /** Collects timed splits and logs them when dumped. */
    static class TimingTrace {
        public static final boolean enabled = loggable;
        private final List<Split> splits = new ArrayList<>();
        private boolean finished = false;

        private static class Split {
            public final String label;
            public final long duration;
            public final long timestamp;

            public Split(final String label, final long duration, final long timestamp) {
                this.label = label;
                this.duration = duration;
                this.timestamp = timestamp;
            }
        }

        public synchronized void addSplit(final String label, final long duration) {
            if (finished)
                throw new IllegalStateException(StringDecoder.decode(""));

            splits.add(new Split(label, duration, SystemClock.elapsedRealtime()));
        }

        public synchronized void dump(final String msg) {
            finished = true;
            final long totalDuration = totalDuration();

            if (totalDuration <= 0)
                return;

            long lastTimestamp = splits.get(0).timestamp;
            debug(StringDecoder.decode(""), totalDuration, msg);

            for (final Split split : splits) {
                final long rawDuration = split.timestamp - lastTimestamp;
                debug(StringDecoder.decode(""), rawDuration, split.duration,
                        split.label);
                lastTimestamp = split.timestamp;
            }
        }

        @Override
        protected void finalize() throws Throwable {
            if (!finished) {
                dump(StringDecoder.decode(""));
                error(StringDecoder.decode(""));
            }
        }

        private long totalDuration() {
            if (splits.size() == 0)
                return 0;

            return splits.get(splits.size() - 1).timestamp - splits.get(0).timestamp;
        }
    }
}
