package com.syvelix.sign.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Job 33, the APK fingerprint: the size and CRC of the APK's marked entries and its length, digested. The entries'
 * names are hidden and decode to "", so the zips made here hold an entry of that name; a zip without one (such as
 * the app's own APK, whose entries are named) has no fingerprint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickZipNativeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aZipGetsAFingerprintThatStaysTheSameForTheSameFile() throws IOException {
        File apk = zip("a.apk", "classes");
        String digest = QuickZipNative.hashFile(apk.getPath());
        assertTrue(digest, digest.matches("[0-9a-f]{32}"));
        assertEquals(digest, QuickZipNative.hashFile(apk.getPath()));
    }

    @Test
    public void anotherFileGetsAnotherFingerprint() throws IOException {
        assertNotEquals(QuickZipNative.hashFile(zip("a.apk", "classes").getPath()),
                QuickZipNative.hashFile(zip("b.apk", "classes, repacked").getPath()));
    }

    private File zip(String name, String markedContent) throws IOException {
        File file = folder.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(""));
            out.write(markedContent.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("res/layout.xml"));
            out.write("<layout/>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return file;
    }
}
