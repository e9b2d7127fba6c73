package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DigestUtil {
    public static final String ALGORITHM_NAME = StringDecoder.decode("");
    public static final  String DEFAULT_ALGORITHM = StringDecoder.decode("");

    public static byte[] digest(String algorithm, byte[] source) {
        try {
            MessageDigest alga = MessageDigest.getInstance(algorithm);
            alga.update(source);
            byte[] byteArray = alga.digest();
            return byteArray;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] digest(String algorithm, File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            return digest(algorithm, in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static byte[] digest(String algorithm, InputStream in) {
        byte[] buffer = new byte[1024];
        int read;
        try {
            MessageDigest digester = MessageDigest.getInstance(algorithm);
            do {
                read = in.read(buffer);
                if (read > 0) {
                    digester.update(buffer, 0, read);
                }
            } while (read != -1);
            return digester.digest();
        } catch (Exception e) {
            return null;
        }
    }
}
