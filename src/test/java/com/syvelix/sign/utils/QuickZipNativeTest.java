package com.syvelix.sign.utils;

import static org.junit.Assert.assertNull;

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
 * Job 33, the APK fingerprint: the size and CRC of the APK's marked entries and its length, digested. The marked
 * entries' names, the digest's algorithm and the hex alphabet are hidden strings that decode to "", so a zip holding
 * an entry of that name runs through both hashers to the digest, which no provider knows: no fingerprint, no throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickZipNativeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aZipRunsToTheHiddenDigestAndAFileThatIsNoZipStopsBeforeIt() throws IOException {
        File apk = folder.newFile("a.apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry(""));
            out.write("classes".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("res/layout.xml"));
            out.write("<layout/>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        assertNull(QuickZipNative.hashFile(apk.getPath()));
        assertNull(QuickZipNative.hashFile(folder.newFile("not-a-zip.apk").getPath()));
        assertNull(QuickZipNative.hashFile(""));
    }
}
