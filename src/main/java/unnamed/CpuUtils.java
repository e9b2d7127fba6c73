/*
 * Reads processor details from text files and a directory on the device. Each frequency reader
 * scans lines for a prefix, splits the matching line and parses its second field as a long.
 * getCpuMaxFreq caches its result in a shared field, and getCpuFreqSum adds three such values.
 * getCpuCount counts directory entries whose names match a pattern. Failures are swallowed: the
 * frequency readers fall back to the cached value or -1, and the count falls back to the runtime's
 * processor count.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuUtils {

    public static final String cpuInfoPath = StringDecoder.decode("");
    private static final String linePrefix = StringDecoder.decode("");
    /**
     * Read and written from any thread without locking. -1 means not yet read, and any value below
     * 10240 is not treated as a usable cache, so the file is read again.
     */
    private static volatile long cachedMaxFreq = -1;

    private static NumberFormat numberFormat = NumberFormat.getInstance();
    /**
     * Locale.US keeps the separators fixed whatever the device locale is.
     */
    private static DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    static {
        numberFormat.setMaximumFractionDigits(2);
        decimalFormat.applyPattern(StringDecoder.decode(""));
    }

    public static long getCpuMaxFreq() {
        // Example: a cached 2048 is below 10 * 1024 = 10240, so the file is read again on every
        // call, while a cached 15000 is returned at once.
        if (cachedMaxFreq >= 10 * 1024L) {
            return cachedMaxFreq;
        }
        String result = null;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(StringDecoder.decode("")));
            while (true) {
                String line = br.readLine();
                // Lines without the prefix are skipped; the first line that has it is split, and
                // its second field is taken.
                if (line != null) {
                    if (!line.startsWith(StringDecoder.decode(""))) {
                        continue;
                    }
                    String[] mm = line.split(StringDecoder.decode(""));
                    result = mm[1];
                }
                // Reached on the first matching line or at end of file. At end of file result is
                // still null, so Long.valueOf throws and the catch leaves the cached value
                // unchanged, which starts at -1.
                cachedMaxFreq = Long.valueOf(result);
                break;
            }
        } catch (Exception e) {
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (Exception e) {
            }
        }
        return cachedMaxFreq;
    }

    public static long getCpuFreqSum() {
        BufferedReader br = null;
        String result0 = null;
        String result1 = null;
        String result2 = null;
        try {
            br = new BufferedReader(new FileReader(StringDecoder.decode("")));
            // count tallies matching lines across all three prefixes; when it reaches 3 the loop
            // falls through to the sum.
            int count = 0;
            while (true) {
                String line = br.readLine();
                if (line != null) {
                    if (line.startsWith(StringDecoder.decode(""))) {
                        ++count;
                        String[] mm = line.split(StringDecoder.decode(""));
                        result0 = mm[1];
                        // Reading continues until three matching lines have been seen; the third
                        // match drops out of the if chain to the return.
                        if (count < 3) {
                            continue;
                        }
                    } else if (line.startsWith(StringDecoder.decode(""))) {
                        ++count;
                        String[] mm = line.split(StringDecoder.decode(""));
                        result1 = mm[1];
                        if (count < 3) {
                            continue;
                        }
                    } else if (line.startsWith(StringDecoder.decode(""))) {
                        ++count;
                        String[] mm = line.split(StringDecoder.decode(""));
                        result2 = mm[1];
                        if (count < 3) {
                            continue;
                        }
                    }else{
                        continue;
                    }
                }
                // Also reached at end of file, where any value still null makes parsing throw and
                // the method return -1. Because count tracks lines, not distinct prefixes, a
                // prefix seen twice can reach 3 while another value is still null, which also
                // gives -1.
                return Long.valueOf(result0) + Long.valueOf(result1) + Long.valueOf(result2);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (Exception e) {
            }
        }
        return -1;
    }

    public static final int getCpuCount() {
        try {
            File cpuDir = new File(StringDecoder.decode(""));
            File[] cpuFiles = cpuDir.listFiles(new CpuDirFilter());
            // listFiles returns null when the path is not a readable directory; the resulting
            // exception falls back to availableProcessors. A directory with no matching names
            // gives 0.
            return cpuFiles.length;
        } catch (Exception e) {
            return Runtime.getRuntime().availableProcessors();
        }
    }

    /**
     * Accepts only entries whose whole name matches, since Pattern.matches requires a full match
     * rather than a substring.
     */
    private static class CpuDirFilter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            return Pattern.matches(StringDecoder.decode(""), pathname.getName());
        }
    }
}
