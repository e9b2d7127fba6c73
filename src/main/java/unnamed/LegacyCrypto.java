package unnamed;

@Deprecated
public class LegacyCrypto {
    public static byte[] digest(String data, String key) {
        return CryptoUtils.desEncrypt(data, key);
    }

    public static String toHex(byte[] bytes) {
        return CryptoUtils.base64Encode(bytes);
    }
}
