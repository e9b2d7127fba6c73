/*
 * Deletes files and directory trees, creates directories, and checks whether a path resolves to a
 * different location. deleteFile and deleteEntry call each other through deleteChildren, which
 * lists a directory via listChildren and tries every child before rethrowing the last IOException,
 * so one failure does not stop the rest. deleteQuietly uses the same recursion but swallows every
 * exception and reports only the result of the final delete. isNotSymlink asks
 * ReflectiveFileChecker when it is available, and otherwise compares canonical and absolute paths.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;

public class FileUtils3 {
    /**
     * Each size constant is 1024 times the one before it. BigInteger is used because the largest
     * of them exceed the range of a long.
     */
    public static final BigInteger KILOBYTE = BigInteger.valueOf(1024);
    public static final BigInteger MEGABYTE = KILOBYTE.multiply(KILOBYTE);
    public static final BigInteger GIGABYTE = KILOBYTE.multiply(MEGABYTE);
    public static final BigInteger TERABYTE = KILOBYTE.multiply(GIGABYTE);
    public static final BigInteger PETABYTE = KILOBYTE.multiply(TERABYTE);
    public static final BigInteger EXABYTE = KILOBYTE.multiply(PETABYTE);
    public static final BigInteger ZETTABYTE = BigInteger.valueOf(1024).multiply(BigInteger.valueOf(1152921504606846976L));
    public static final BigInteger YOTTABYTE = KILOBYTE.multiply(ZETTABYTE);
    public static final File[] EMPTY_FILE_ARRAY = new File[0];

    /**
     * A missing file is ignored. Children are cleared first only when isNotSymlink returns false.
     * A false result from the final File.delete, which fails on a non-empty directory, is turned
     * into an IOException that names the file.
     */
    public static void deleteFile(File file) throws IOException {
        if (file.exists()) {
            if (!isNotSymlink(file)) {
                deleteChildren(file);
            }
            if (!file.delete()) {
                String encodedPath = StringDecoder.decode("");
                String encodedSuf = StringDecoder.decode("");
                throw new IOException(encodedPath + file + encodedSuf);
            }
        }
    }

    /**
     * Returns false for null. A failure while clearing children is ignored so the entry's own
     * delete is still tried, and that delete returns false if any child is left.
     */
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }
        try {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
        } catch (Exception ignored) {
        }
        try {
            return file.delete();
        } catch (Exception ignored2) {
            return false;
        }
    }

    /**
     * Every child is tried even after a failure. Only the last IOException is rethrown and earlier
     * ones are lost. An empty directory returns without error.
     */
    public static void deleteChildren(File file) throws IOException {
        File[] listChildren = listChildren(file);
        IOException lastError = null;
        for (File listChild : listChildren) {
            try {
                deleteEntry(listChild);
            } catch (IOException e) {
                lastError = e;
            }
        }
        if (lastError != null) {
            throw lastError;
        }
    }

    /**
     * A missing path or a non-directory raises IllegalArgumentException. File.listFiles returns
     * null on an I/O error, and that null becomes an IOException.
     */
    private static File[] listChildren(File file) throws IOException {
        if (!file.exists()) {
            String string = StringDecoder.decode("");
            throw new IllegalArgumentException(file + string);
        } else if (!file.isDirectory()) {
            String string2 = StringDecoder.decode("");
            throw new IllegalArgumentException(file + string2);
        } else {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                throw new IOException(StringDecoder.decode("") + file);
            }
            return listFiles;
        }
    }

    /**
     * Directories go back through deleteFile so they are handled recursively. For plain files,
     * existence is checked before the delete, so a failed delete reports FileNotFoundException
     * when the file was already gone and IOException otherwise.
     */
    public static void deleteEntry(File file) throws IOException {
        if (file.isDirectory()) {
            deleteFile(file);
        } else {
            boolean filePresent = file.exists();
            if (!file.delete()) {
                if (!filePresent) {
                    throw new FileNotFoundException(StringDecoder.decode("") + file);
                }
                throw new IOException(StringDecoder.decode("") + file);
            }
        }
    }

    /**
     * An existing non-directory is an error. mkdirs creates any missing ancestors. The isDirectory
     * recheck accepts a directory that some other process created after the exists check.
     */
    public static void ensureDirectory(File file) throws IOException {
        if (file.exists()) {
            if (!file.isDirectory()) {
                String encodedPath = StringDecoder.decode("");
                String encodedSuf = StringDecoder.decode("");
                throw new IOException(encodedPath + file + encodedSuf + StringDecoder.decode(""));
            }
        } else if (!file.mkdirs() && !file.isDirectory()) {
            throw new IOException(StringDecoder.decode("") + file);
        }
    }

    /**
     * A path with no parent component, such as a bare name, needs no directory created.
     */
    public static void ensureParentDirectory(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent == null) {
            return;
        }
        ensureDirectory(parent);
    }

    /**
     * Null throws only when ReflectiveFileChecker is unavailable. Only the parent is made
     * canonical, so the last name stays unresolved. If the canonical form then differs from the
     * absolute form, true is returned. When they match, the answer comes from isNewEntryInParent.
     */
    public static boolean isNotSymlink(File file) throws IOException {
        if (ReflectiveFileChecker.isAvailable()) {
            return ReflectiveFileChecker.isFileAllowed(file);
        }
        if (file == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else if (EmulationCheck.isEmulated()) {
            return false;
        } else {
            File parentFile = file.getParent() == null ? file : new File(file.getParentFile().getCanonicalFile(), file.getName());
            return parentFile.getCanonicalFile().equals(parentFile.getAbsoluteFile()) ? isNewEntryInParent(file) : true;
        }
    }

    /**
     * Returns true only for a path that does not exist while its canonical form still appears in
     * its parent's listing. An existing file, a path with no parent or a missing parent gives
     * false.
     */
    private static boolean isNewEntryInParent(File file) throws IOException {
        if (file.exists()) {
            return false;
        }
        final File canonicalFile = file.getCanonicalFile();
        File parent = canonicalFile.getParentFile();
        if (parent == null) {
            return false;
        }
        if (parent.exists()) {
            File[] files = parent.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.equals(canonicalFile);
                }
            });
            return files != null && files.length > 0;
        }
        return false;
    }
}
