/*
 * Starts an external process from six decoded arguments and attaches the process's standard output
 * stream to the crash report under a decoded key. Any Throwable while starting the process or
 * getting its stream is swallowed, so the report then simply lacks that entry.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.dorvavik.reader.app.StringDecoder;

public class LogcatCollector extends CrashHandler2 {
    @Override
    public void collect(CrashReport report, Thread uncaughtThread, Throwable exception) {
        List<String> args = new ArrayList<>();
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        args.add(StringDecoder.decode(""));
        Process process;
        try {
            process = Runtime.getRuntime().exec(args.toArray(new String[args.size()]));
            InputStream stream = process.getInputStream();
            report.getEditor().putStream(StringDecoder.decode(""), stream);
        } catch (Throwable ignore) {
        }
    }
}
