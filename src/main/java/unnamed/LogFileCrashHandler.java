package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

public class LogFileCrashHandler extends CrashHandler2 {
    private Context context;

    public LogFileCrashHandler(Context ctx) {
        context = ctx;
    }

    public static boolean isLogFile(String fname) {
        return fname != null && fname.startsWith(StringDecoder.decode(""));
    }

    @Override
    public void collect(CrashReport report, Thread thread, Throwable th) {
        final String packageName = context.getPackageName();
        File from = new File(StringDecoder.decode(""));
        boolean ok = false;
        if (from.exists()) {
            File at = null;
            try {
                at = report.getFileStore().fileFor(StringDecoder.decode(""));
                report.setPolicy(StringDecoder.decode(""), CrashReport.Action.SUCCESS);
                String line;
                BufferedReader reader = new BufferedReader(new FileReader(from));
                FileWriter fwriter = new FileWriter(at);
                String prev = "";
                boolean isthisProcess = false;
                while ((line = reader.readLine()) != null) {
                    if (!isthisProcess && line.contains(StringDecoder.decode("")) &&
                            line.contains(packageName)) {
                        isthisProcess = true;
                        ok = true;
                    }
                    if (isthisProcess) {
                        fwriter.write(prev + "\n");
                    }
                    if (isthisProcess && line.contains(StringDecoder.decode(""))) {
                        isthisProcess = false;
                        fwriter.write(line + "\n");
                    }
                    prev = line;
                }
                fwriter.flush();
                IoUtils.closeQuietly(fwriter);
                IoUtils.closeQuietly(reader);
                if (!ok && at.exists()) {
                    at.delete();
                }
            } catch (Throwable e0) {
            }
        }
        if (ok) {
            return;
        }
        File logDir = new File(StringDecoder.decode(""));
        if (logDir.exists()) {
            File[] logs = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    return s.contains(packageName);
                }
            });
            if (logs == null) {
                return;
            }
            for (File logFile : logs) {
                try {
                    String fname = logFile.getName();
                    if (!fname.startsWith(StringDecoder.decode(""))) {
                        fname = StringDecoder.decode("") + fname;
                    }
                    report.getFileStore().store(fname, logFile);
                    report.setPolicy(StringDecoder.decode(""), CrashReport.Action.SUCCESS);
                } catch (Throwable e1) {
                }
            }
        }
    }
}
