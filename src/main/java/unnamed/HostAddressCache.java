package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;

public class HostAddressCache {
    private static Random random = new Random(System.currentTimeMillis());
    private static Map<String, String> hostCache = new HashMap<>();

    static String getCachedAddress(String host) {
        return hostCache.get(host);
    }

    public static List<InetAddress> resolve(String filterHost, String str, List<InetAddress> addresses) {
        if (!filterHost.startsWith(StringDecoder.decode(""))) {
            return addresses;
        }
        if (CacheUtils.isDisabled()) {
            return addresses;
        }
        CacheUtils.logUsage(StringDecoder.decode("") + filterHost);
        if (!filterHost.contains(str)) {
            try {
                str = HttpUrl.get(filterHost).host();
            } catch (Exception e) {
                // keep the given host when the URL can't be parsed
            }
        }
        List<InetAddress> randomCachedAddress = new ArrayList<>();
        List<InetAddress> cachedAddresses = loadAddresses(str);
        if (!(cachedAddresses == null || addresses == null)) {
            for (InetAddress inetAddress : cachedAddresses) {
                if (addresses.contains(inetAddress)) {
                    randomCachedAddress.add(inetAddress);
                    CacheUtils.logUsage(StringDecoder.decode("") + filterHost);
                    break;
                }
            }
        }
        if (randomCachedAddress.isEmpty() && addresses != null) {
            if (!addresses.isEmpty()) {
                InetAddress randomAddress = addresses.get(random.nextInt(addresses.size()));
                randomCachedAddress.add(randomAddress);
                if (cachedAddresses == null) {
                    cachedAddresses = new ArrayList<>();
                }
                cachedAddresses.add(randomAddress);
                saveAddresses(str, cachedAddresses);
            }
        }
        if (!randomCachedAddress.isEmpty()) {
            hostCache.put(str, randomCachedAddress.get(0).getHostAddress());
        }
        return randomCachedAddress;
    }

    private static String cacheKey(String filterHost) {
        return String.valueOf(CacheUtils.checksum((ProcessInfo.getProcessName() + StringDecoder.decode("") + filterHost).getBytes()));
    }

    private static void saveAddresses(String str, List<InetAddress> list) {
        while (list.size() > CacheUtils.getMaxEntries()) {
            list.remove(0);
        }
        File cacheFile = CacheUtils.cacheFile(cacheKey(str));
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(cacheFile));
            objectOutputStream.writeObject(list);
        } catch (IOException e) {
            return;
        } finally {
            IoUtils2.closeQuietly(objectOutputStream);
        }
    }

    private static List<InetAddress> loadAddresses(String str) {
        File cacheFile = CacheUtils.cacheFile(cacheKey(str));
        if (!cacheFile.exists()) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(cacheFile));
            return (ArrayList<InetAddress>) objectInputStream.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils2.closeQuietly(objectInputStream);
        }
    }
}
