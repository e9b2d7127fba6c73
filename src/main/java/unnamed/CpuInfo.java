/*
 * Reads CPU facts from sysfs: the first core's maximum frequency as raw text, and the number of
 * cpuN entries.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.regex.Pattern;

public final class CpuInfo {
    private static final String CPU_DIR = "/sys/devices/system/cpu/";

    public static String getCpuMaxFrequency() {
        try (BufferedReader reader = new BufferedReader(new FileReader(CPU_DIR + "cpu0/cpufreq/cpuinfo_max_freq"))) {
            String line = reader.readLine();
            // A missing file, an empty read or any other failure gives an empty string; the text
            // is returned trimmed but not parsed.
            return line == null ? "" : line.trim();
        } catch (Throwable t) {
            return "";
        }
    }

    public static int getCpuCount() {
        // Matches names such as cpu0 and cpu12, but not entries such as cpufreq or cpuidle.
        final Pattern cpuName = Pattern.compile("cpu[0-9]+");
        File[] cpus = new File(CPU_DIR).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return cpuName.matcher(file.getName()).matches();
            }
        });
        // If the directory cannot be listed or holds no cpuN entry, the count falls back to
        // availableProcessors.
        return cpus == null || cpus.length == 0 ? Runtime.getRuntime().availableProcessors() : cpus.length;
    }
}
