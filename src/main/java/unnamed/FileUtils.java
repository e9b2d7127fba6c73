/*
 * Reads and writes whole text files, given either a path string or a File, and reports failure as
 * false or null instead of throwing. Before writing, writeFile makes sure the parent directories
 * and the file exist. readFile reads line by line and joins the lines with LINE_SEPARATOR. Caught
 * IOExceptions are printed and turned into the failure result. The private helpers handle blank
 * paths and the existence checks for both directions.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * Read from the system properties under a decoded key, falling back to System.lineSeparator()
     * when that property is not set. readFile both appends and trims this value.
     */
    private static final String LINE_SEPARATOR = System.getProperties().getProperty(StringDecoder.decode(""), System.lineSeparator());
    private static int bufferSize = 8192;

    /**
     * Overwrites the file rather than appending. A blank path becomes a null File, so the call
     * returns false.
     */
    public static boolean writeFile(String path, String content) {
        File file = toFile(path);
        return writeFile(file, content, false);
    }

    /**
     * Returns false when file or content is null, when the file cannot be created or is not a
     * regular file, or when the write throws. It returns true once write has completed. The writer
     * is closed in finally on every path.
     */
    public static boolean writeFile(File file, String content, boolean append) {
        if (file == null || content == null) {
            return false;
        }

        if (!ensureFileExists(file)) {
            return false;
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file, append));
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    public static String readFile(String path) {
        File file = toFile(path);
        return readFile(file, null);
    }

    /**
     * A null or blank encoding falls back to the platform default charset. Returns null when the
     * file is missing or reading throws; a directory passes the existence check but fails on
     * opening and also yields null. Example: a file containing "a\nb\n" gives "a" + LINE_SEPARATOR
     * + "b", because readLine drops each terminator and the final separator is trimmed.
     */
    public static String readFile(File file, String encoding) {
        if (fileExists(file)) {
            BufferedReader reader = null;
            try {
                final StringBuilder text = new StringBuilder();
                if (isBlank(encoding)) {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                } else {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
                }
                String lineTxt = null;
                while ((lineTxt = reader.readLine()) != null) {
                    text.append(lineTxt).append(LINE_SEPARATOR);
                }
                // drop the separator appended after the last line; an empty file has none
                return text.length() == 0 ? "" : text.delete(text.length() - LINE_SEPARATOR.length(), text.length()).toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(reader);
            }
            return null;
        }
        return null;
    }

    private static File toFile(String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * An existing path counts only if it is a regular file. Otherwise the parent directories are
     * created first, since createNewFile needs them, and then the file itself.
     */
    private static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile() == true ? true : false;
        }
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean ensureDirectory(File file) {
        // True for an existing directory or when mkdirs succeeds. An existing regular file at that
        // path gives false.
        return file == null ? false : (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    private static boolean fileExists(File file) {
        return file == null ? false : file.exists();
    }

    /**
     * True for null, "" or text made only of whitespace, as judged by Character.isWhitespace. For
     * example, " \t" is blank, while " a" is not.
     */
    private static boolean isBlank(String data) {
        if (data == null) {
            return true;
        }
        int len = data.length();
        for (int i = 0; i < len; i++) {
            if ((!Character.isWhitespace(data.charAt(i)))) {
                return false;
            }
        }
        return true;
    }
}
