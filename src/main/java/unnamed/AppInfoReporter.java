package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.CrashReport.CacheEditor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

/**
 * Adds app, package and device details to a crash report
 */
public class AppInfoReporter extends CrashHandler2
{
    /** Report key for the stack trace */
    public static final String stackTraceKey = StringDecoder.decode("");

    /** App info source */
    public interface AppInfoSource
    {
        /**
         * Gets the version
         * @return The version
         */
        String getVersion();

        /**
         * Gets the process name
         * @return The process name
         */
        String getProcessName();

        /**
         * Gets the start time
         * @return The start time
         */
        String getStartTime();

        /**
         * Gets the token
         * @return The token
         */
        String getToken();
    }

    /** Context */
    private Context context;

    /** App info source */
    private AppInfoSource infoProvider;

    /**
     * Constructs the reporter
     *
     * @param context The context for this app
     * @param infoProvider The application info provider
     */
    public AppInfoReporter(Context context, AppInfoSource infoProvider)
    {
        // Save the context
        this.context = context;
        this.infoProvider = infoProvider;
    }

    /**
     * Adds information about the app to the crash report
     *
     * @param report The crash report being assembled
     * @param killerThread The thread that crashed
     * @param e The exception to be reported
     */
    @Override
    public void collect(CrashReport report, Thread killerThread, Throwable e)
    {
        // Get the editor
        final CacheEditor editor = report.getEditor();

        // Collect some info
        final StringBuilder builder = new StringBuilder(400);
        final String packageName = context.getPackageName();
        editor.put(StringDecoder.decode(""), packageName);
        editor.put(StringDecoder.decode(""), ProviderUtils.describeSource(infoProvider));
        editor.put(StringDecoder.decode(""), context.getApplicationInfo().dataDir);

        // The time zone for the bug report
        editor.put(StringDecoder.decode(""), TimeZone.getDefault().getDisplayName());

        editor.put(StringDecoder.decode(""), IoUtils.getDeviceId());
        editor.put(StringDecoder.decode(""), StringDecoder.decode(""));
        editor.put(StringDecoder.decode(""), PrefsHelper.getString2(context, StringDecoder.decode("")) + StringDecoder.decode("") + PrefsHelper.getInt2(context, StringDecoder.decode(""), -1));
        editor.put(StringDecoder.decode(""), IoUtils.getDeviceId());
        builder.append( StringDecoder.decode("") + IoUtils.getDeviceId());

        // Launch count
        editor.put(StringDecoder.decode(""), String.valueOf(PrefsHelper.getLaunchCount(context)));

        // Secure setting
        try
        {
            String value = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            editor.put(StringDecoder.decode(""), value);
        }
        catch (Throwable ex)
        {
            // Ignore
        }

        // Stack trace and cause
        String trace = null;
        try
        {
            // Get the stack trace and all causes that might be present, and add this to the message
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);

            for (Throwable ex = e.getCause(); ex != null; ex = ex.getCause())
                ex.printStackTrace(printWriter);
            trace = writer.toString();
            printWriter.close();

            editor.put(stackTraceKey, trace);
        }
        catch (Throwable ex)
        {
            // Report the failure to build the stack trace instead
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            editor.put(stackTraceKey, StringDecoder.decode("") + writer.toString());
            printWriter.close();
        }

        // Available memory
        editor.put(StringDecoder.decode(""), String.valueOf(IoUtils.getAvailableMemory(context)));

        // Process name
        String processName = ProviderUtils.findProcessName(infoProvider);
        if (!TextUtils.isEmpty(processName))
            editor.put(StringDecoder.decode(""), processName);

        // Version
        editor.put(StringDecoder.decode(""), infoProvider.getVersion());
        builder.append( StringDecoder.decode("") + processName);
        builder.append( StringDecoder.decode("") + infoProvider.getVersion());

        try
        {
            // Get the package manager
            PackageManager packageManager = context.getPackageManager();

            // Get the package info
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            // Installer package name
            String installerPackageName = packageManager.getInstallerPackageName(packageName);
            editor.put(StringDecoder.decode(""), installerPackageName);

            // Package info
            if (packageInfo != null)
            {
                editor.put(StringDecoder.decode(""), String.valueOf(packageInfo.versionCode));
                builder.append( StringDecoder.decode("") + packageInfo.versionCode);
                final boolean isSystemApp = (packageInfo.applicationInfo.flags & 1) == 1;
                editor.put(StringDecoder.decode(""), String.valueOf(isSystemApp));

                // Signatures
                try
                {
                    // Add the signature hash
                byte[] certificate = IoUtils.getSignatureBytes(packageInfo.signatures);
                    String hash = IoUtils.hashString(certificate);
                    editor.put(StringDecoder.decode(""), hash);
                    builder.append( StringDecoder.decode("") + hash);

                }
                catch (Throwable ex)
                {
                    // Ignore
                }

                // Add the signature issuers
                try
                {
                    editor.put(StringDecoder.decode(""), URLEncoder.encode(String.valueOf(getSignatureIssuers(packageInfo.signatures)), StringDecoder.decode("")));
                }
                catch (Throwable ex)
                {
                    // Ignore
                }
                // Add the app checksum
                if (TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir))
                    editor.put(StringDecoder.decode(""), StringDecoder.decode(""));
                else
                {
                    File apkFile = new File(packageInfo.applicationInfo.publicSourceDir);
                    if (apkFile.isFile() && apkFile.canRead())
                        editor.put(StringDecoder.decode(""), String.valueOf(IoUtils.getFileChecksum(apkFile)));
                    else
                        editor.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }

            }
        }
        catch (Throwable ex)
        {
            // Ignore
        }

        // Add device information
        addDeviceInfo(report);

        // Version information
        addVersionInfo(report.getEditor());

        // Add timing information
        addTimingInfo(report);

        // Just add the collected information to the message
        Log.e(StringDecoder.decode(""), builder.toString());
    }

    /**
     * Adds version information of other packages to the crash report
     *
     * @param editor The editor
     */
    private void addVersionInfo(CacheEditor editor)
    {
        try
        {
            String versionValue;

            PackageManager packageManager = context.getPackageManager();
            try
            {
                PackageInfo firstInfo = packageManager.getPackageInfo(StringDecoder.decode(""), 0);
                versionValue = firstInfo.versionName + StringDecoder.decode("") + firstInfo.versionCode;
                editor.put(StringDecoder.decode(""), versionValue);
            }
            catch (Throwable ignored)
            {
            }

            // Get the package info
            PackageInfo secondInfo = packageManager.getPackageInfo(StringDecoder.decode(""), 0);
            versionValue = secondInfo.versionName + StringDecoder.decode("") + secondInfo.versionCode;
            editor.put(StringDecoder.decode(""), versionValue);
        }
        catch (Throwable ignored)
        {
            // Ignore
        }
    }

    /**
     * Adds timing information to the crash report
     */
    private void addTimingInfo(CrashReport report)
    {
        try
        {
            // Get the editor
            CacheEditor editor = report.getEditor();

            String upTimeStr = infoProvider.getToken();
            editor.put(StringDecoder.decode(""), upTimeStr);
            editor.put(StringDecoder.decode(""), String.valueOf(CrashHandler.startTimeSeconds));
            editor.put(StringDecoder.decode(""), String.valueOf(CrashHandler.startUptimeSeconds));
            editor.put(StringDecoder.decode(""), String.valueOf(StringDecoder.decode(CrashHandler.hasPendingReports ? "" : "")));
            editor.put(StringDecoder.decode(""), String.valueOf(PrefsHelper.getTimestamp(context) / 1000));

            // Convert and subtract the start times
            long startTimeDiff = -2;
            try
            {
                long upTime = Long.parseLong(upTimeStr);
                if (upTime > 1 && CrashHandler.startTimeSeconds > 1)
                    startTimeDiff = upTime - CrashHandler.startTimeSeconds;
                else
                    startTimeDiff = -1;
            }
            catch (NumberFormatException ignored)
            {
            }

            // Add the difference
            editor.put(StringDecoder.decode(""), String.valueOf(startTimeDiff));
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * Adds details about the device
     *
     * @param report The crash report
     */
    private void addDeviceInfo(CrashReport report)
    {
        try
        {
            CacheEditor editor = report.getEditor();

            editor.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            editor.put(StringDecoder.decode(""), Build.MODEL);
            editor.put(StringDecoder.decode(""), String.valueOf(Build.MANUFACTURER));
            editor.put(StringDecoder.decode(""), Build.CPU_ABI);
        }
        catch (Throwable ignored)
        {
            // Ignore
        }
    }

    /**
     * Gets the X.509 certificate issuers
     *
     * @param signatures The application's X.509 signing signatures
     * @return The application's X.509 issuers, or null on any failure
     */
    private String getSignatureIssuers(Signature[] signatures)
    {
        try
        {
            // Build a certificate factory
            CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));

            // Add each issuer
            StringBuilder builder = new StringBuilder();
            for (Signature signature : signatures)
            {
                X509Certificate certificate = (X509Certificate)certificateFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));

                builder.append(certificate.getIssuerDN().toString());
                builder.append(StringDecoder.decode(""));
            }

            return builder.toString().trim();
        }
        catch (Throwable ex)
        {
            return null;
        }
    }
}
