/*
 * Contract for a crash report under construction: callers set an Action for each named policy and
 * write data through a key-value editor or a named file store.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public interface CrashReport {

    enum Action {
        PRIMARY, SECONDARY, COMBINED, BOTH, HEAP_DUMP, SUCCESS
    }

    interface CacheEditor {
        void put(String key, String value);

        void putUtf8(String key, String value);

        void putStream(String key, InputStream stream);

        /**
         * Unlike the other put methods, the File form declares FileNotFoundException.
         */
        void put(String key, File file) throws FileNotFoundException;

        byte[] getBytes2(String key);
    }

    interface FileStore {
        void store(String name, File file) throws IOException;

        File fileFor(String name);
    }

    void setPolicy(String name, Action action);

    CacheEditor getEditor();

    FileStore getFileStore();
}
