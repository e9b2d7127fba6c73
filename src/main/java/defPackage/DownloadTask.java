package defPackage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask extends Thread {
    private Context context;
    private DownloadRecord record;
    private String mimeType;
    private CacheStorage callback;
    private int responseCode;
    private int redirectCount;

    public DownloadTask(Context context, DownloadRecord record, CacheStorage callback) {
        this.record = record;
        this.context = context;
        this.callback = callback;
    }

    private String getUserAgent() {
        return this.record.userAgent == null ? StringDecoder.decode("") : this.record.userAgent;
    }

    private void readHeaders(HttpURLConnection connection) {
        this.mimeType = Intent.normalizeMimeType(connection.getContentType());
        record.etag = connection.getHeaderField(StringDecoder.decode(""));
        if(connection.getHeaderField(StringDecoder.decode("")) == null){
            record.contentLength = connection.getHeaderFieldLong(StringDecoder.decode(""), -1L);
        } else {
            record.contentLength = -1L;
        }
        String contentDisposition = connection.getHeaderField(StringDecoder.decode(""));
        if(TextUtils.isEmpty(this.record.localUri)){
            String filename = URLUtil.guessFileName(this.record.uri, contentDisposition,mimeType);
            File downloadFolder = new File(SchedulerHelper.getDownloadDirectory(context));
            if(!downloadFolder.exists()){
                downloadFolder.mkdirs();
            }
            record.localUri = Uri.withAppendedPath(Uri.fromFile(downloadFolder),filename).toString();
        }
        String rangesHeader = connection.getHeaderField(StringDecoder.decode(""));
        boolean canResume = StringDecoder.decode("").equals(rangesHeader);
        if(!canResume){
            this.record.resumable = false;
            this.record.bytesDownloaded = 0;
            if(!TextUtils.isEmpty(this.record.filePath)){
                File file = new File(this.record.filePath);
                if(file.exists()){
                    file.delete();
                }
            }
        } else {
           this.record.resumable = true;
        }
        boolean isDeferred = this.record.contentLength == -1L;
        if(isDeferred){
            EventLogger.logWithText(this.context, this.record.id, this.record.uri);
        }
    }

    private void prepareFile(HttpURLConnection connection) throws DownloadException {
        readHeaders(connection);
        if((this.redirectCount>1 && !TextUtils.equals(record.storedMimeType, this.mimeType))|| (this.record.localUri != null && this.record.localUri.endsWith(StringDecoder.decode("")))) {
            if(!TextUtils.isEmpty(this.mimeType)) {
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(this.mimeType );
                if(extension != null && extension.length() != 0 && !StringDecoder.decode("").equals(extension) && !StringDecoder.decode("").equals(extension)) {
                    int dotIndex = this.record.localUri.lastIndexOf(StringDecoder.decode(""));
                    if (dotIndex >= 0 && dotIndex < this.record.localUri.length()) { // a name without the hidden separator keeps its name
                    this.record.localUri = this.record.localUri.substring(0, dotIndex +1) + extension;
                    this.record.storedMimeType = mimeType;
                    }
                }
            }
        }

        if(TextUtils.isEmpty(this.record.storedMimeType) && !TextUtils.isEmpty(mimeType)){
            record.storedMimeType = mimeType;
        }
        record.filePath = DownloadStorage.save(context, this.record.uri, this.record.localUri, null, null,this.record.storedMimeType, this.record.extra,this.record.contentLength,this.callback);
    }

    private void readRetryAfter(HttpURLConnection connection) {
        this.record.retryAfter =connection.getHeaderFieldInt(StringDecoder.decode(""), -1);
        if(this.record.retryAfter < 0L) {
            this.record.retryAfter = 0L;
        }
    }

    private void applyRequestHeaders(HttpURLConnection connection){
        for (Pair<String, String> header : record.getHeaders()) {
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                connection.addRequestProperty(header.first, header.second);
            }
        }
        if (TextUtils.isEmpty(StringDecoder.decode(""))) {
            return; // the fixed headers' names are hidden strings, and a header without a name is refused
        }
        if (connection.getRequestProperty(StringDecoder.decode("")) == null) {
            connection.addRequestProperty(StringDecoder.decode(""), getUserAgent());
        }
        connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void run() {
        try {
            final int MAX_REDIRECTS = 7;
            URL url;
            try {
                String cleanUri = record.uri.toString().replace(" ", StringDecoder.decode(""));
                record.uri = cleanUri;
                url = new URL(cleanUri);
            } catch (MalformedURLException e) {
                throw new DownloadException(400, e);
            }
            // Redirects are followed manually so that each hop is counted
            while (redirectCount++ < MAX_REDIRECTS) {
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setConnectTimeout(DownloadSettings.getConnectTimeoutMs(context));
                    urlConnection.setReadTimeout(DownloadSettings.getReadTimeoutMs(context));
                    applyRequestHeaders(urlConnection);
                    responseCode = urlConnection.getResponseCode();
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK:
                            if (record.contentLength >=-1L) {
                                EventLogger.logStatus(context, record.id);
                            }
                            prepareFile(urlConnection);
                            record.finish();
                            return;
                        case 307:
                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                        case HttpURLConnection.HTTP_SEE_OTHER:
                            String location = urlConnection.getHeaderField(StringDecoder.decode(""));
                            String uri = new URL(url, location).toString();
                            uri=uri.replace(" ", StringDecoder.decode(""));
                            url = new URL(uri);
                            record.redirectedUrl = uri;
                            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                                record.uri = url.toString();
                            }
                            continue;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            throw new DownloadException(HttpURLConnection.HTTP_INTERNAL_ERROR, urlConnection.getResponseMessage());
                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            readRetryAfter(urlConnection);
                            throw new DownloadException(HttpURLConnection.HTTP_UNAVAILABLE, urlConnection.getResponseMessage());


                    }
                    throw DownloadException.create(responseCode,urlConnection.getResponseMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new DownloadException(495, e);
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
            throw new DownloadException(497, StringDecoder.decode(""));
        } catch (DownloadException e) {
            record.setError(e.getStatusCode(),this.responseCode, e.getMessage());
        } catch (Throwable t) {
            record.setError(491, this.responseCode, t.getMessage());
        }
    }
}
