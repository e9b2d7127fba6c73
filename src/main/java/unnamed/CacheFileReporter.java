package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.CrashReport.CacheEditor;

import java.io.File;

public class CacheFileReporter extends CrashHandler2
{
    /**
     * Attaches a file to the crash report
     *
     * @param report The crash report being assembled
     * @param killerThread The thread that crashed
     * @param e The exception to be reported
     */
    @Override
    public void collect(CrashReport report, Thread killerThread, Throwable e)
    {
        File file = new File(StringDecoder.decode(""));
        try
        {
            CacheEditor editor = report.getEditor();
            editor.put(StringDecoder.decode(""), file);
        }
        catch (Throwable ex)
        {
            // Ignore
        }
    }
}
