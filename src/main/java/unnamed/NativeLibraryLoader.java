package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibraryLoader {
    private static String cachedAbi;

    public static void loadLibrary(Context context, String name) {
        if (context == null) return;
        if (StringDecoder.decode("").equals(NativeLibraryLoader.getAbi())) {
            loadLibraryFromFallback(context, name);
        } else {
            try {
                System.loadLibrary(name);
            } catch (Throwable e) {
                loadLibraryFromFallback(context, name);
            }
        }
    }

    private static final void loadLibraryFromFallback(Context ctx, String name) {
        String libName = System.mapLibraryName(name);
        String libPath = null;
        if (ctx.getFilesDir() != null) {
            libPath = findLibraryFile(libName, ctx.getFilesDir().getAbsolutePath());
        }
        if(TextUtils.isEmpty(libPath)) {
            libPath = NativeLibraryLoader.extractLibraryFromZip(ctx.getApplicationInfo().publicSourceDir, ctx.getFileStreamPath(libName).getAbsolutePath(), libName);
        }

        if (TextUtils.isEmpty(libPath)) {
            try {
                System.loadLibrary(name);
            } catch (Throwable t) {
                Log.e(StringDecoder.decode(""), "", t);
            }
        } else {
            try {
                System.load(libPath);
            } catch (Throwable t) {
                Log.e(StringDecoder.decode(""), "", t);
            }
        }
    }

    private static String getAbi() {
        if (NativeLibraryLoader.cachedAbi != null) {
            return NativeLibraryLoader.cachedAbi;
        }

        String abi = NativeLibraryLoader.getSystemProperty(StringDecoder.decode(""));
        if (TextUtils.isEmpty(abi)) {
            abi = StringDecoder.decode("");
        }
        NativeLibraryLoader.cachedAbi = abi;
        return abi;
    }

    public static String getArchSuffix() {
        String abi = NativeLibraryLoader.getAbi();
        String result;
        if (StringDecoder.decode("").equalsIgnoreCase(abi) || StringDecoder.decode("").equalsIgnoreCase(abi)) {
            result = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equalsIgnoreCase(abi)) {
            result = StringDecoder.decode("");
        } else {
            result = StringDecoder.decode("");
        }
        return result;
    }

    static String extractLibraryFromZip(String zipPath, String extractedPath, String libname) {
        ZipFile zipFile = null;
        File extractedLib = null;
        FileOutputStream fos = null;
        InputStream input = null;
        String relPath = StringDecoder.decode("") + NativeLibraryLoader.getArchSuffix() + StringDecoder.decode("") + libname;
        try {
            zipFile = new ZipFile(zipPath);
            extractedLib = new File(extractedPath);
            if (extractedLib.exists()) {
                extractedLib.delete();
            }
            ZipEntry entry = zipFile.getEntry(relPath);
            if (entry == null) {
                return null;
            }
            input = zipFile.getInputStream(entry);
            fos = new FileOutputStream(extractedPath);
            byte[] buffer = new byte[4096];
            int count = 0;
            while ((count = input.read(buffer)) >= 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            extractedLib.setReadable(true, false);
            extractedLib.setExecutable(true, false);
            return extractedPath;
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e2) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e2) {
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    static String findLibraryFile(String name, String paths) {
        if(!TextUtils.isEmpty(paths)) {
            String[] strs = paths.split(StringDecoder.decode(""));
            for (String path : strs) {
                File f = new File(path, name);
                if (f.canRead()) {
                    return f.getAbsolutePath();
                }
            }
        }
        return null;
    }

    private static String getSystemProperty(String key) {
        if (TextUtils.isEmpty(key)) return null;
        try {
            Class spc = Class.forName(StringDecoder.decode(""));
            Method method = spc.getDeclaredMethod(StringDecoder.decode(""), String.class);
            method.setAccessible(true);
            return (String) method.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }

}
