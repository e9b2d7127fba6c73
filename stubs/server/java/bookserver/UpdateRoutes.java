/*
 * Part of the book server stand-in (stubs/server): the update server of the app's self-update SDK, which can't be had.
 * GET /nox/update?packageName=P&versionCode=V answers the update list of data/update.json: the entries of package P
 * whose versionCode is newer than V, each with the URL of its APK and the MD5 of that APK, computed from the file.
 * GET /apk/<fileName> serves the APK: a small zip built from its entry (a manifest text and the release notes).
 */
package bookserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class UpdateRoutes {
    private final List<JsonObject> updates = new ArrayList<>();
    /** file name -> the APK's bytes */
    private final Map<String, byte[]> apks = new LinkedHashMap<>();

    UpdateRoutes(Path dataDir) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataDir.resolve("update.json"))).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("updates")) {
            JsonObject entry = e.getAsJsonObject();
            updates.add(entry);
            apks.put(entry.get("fileName").getAsString(), apk(entry));
        }
    }

    /** /nox/update?packageName=&versionCode= (defPackage.DownloadNotifier.listenOnce): the newer versions. */
    Object list(BookServer.Call c) {
        String packageName = c.query("packageName");
        long versionCode = Long.parseLong(c.query("versionCode") != null ? c.query("versionCode") : "0");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject entry : updates) {
            if (entry.get("packageName").getAsString().equals(packageName) && entry.get("versionCode").getAsLong() > versionCode) {
                JsonObject offer = entry.deepCopy();
                String fileName = entry.get("fileName").getAsString();
                offer.addProperty("apkUrl", c.url("/apk/" + fileName));
                offer.addProperty("md5", md5(apks.get(fileName)));
                newer.add(offer);
            }
        }
        return newer;
    }

    void serveApk(HttpExchange ex, String fileName) throws IOException {
        byte[] apk = apks.get(fileName);
        byte[] body = apk != null ? apk : ("no such apk: " + fileName).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", apk != null ? "application/vnd.android.package-archive" : "text/plain");
        ex.sendResponseHeaders(apk != null ? 200 : 404, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A zip with fixed entry times, so the same entry always gives the same bytes. */
    private static byte[] apk(JsonObject entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String manifest = "package=" + entry.get("packageName").getAsString() + "\nversionCode=" + entry.get("versionCode")
                    + "\nversionName=" + entry.get("versionName").getAsString() + "\n";
            put(zip, "AndroidManifest.xml", manifest);
            put(zip, "assets/release-notes.txt", entry.get("description").getAsString() + "\n");
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setTime(0L);
        zip.putNextEntry(e);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
