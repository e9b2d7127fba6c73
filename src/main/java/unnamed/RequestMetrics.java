/*
 * Collects the timings, sizes, addresses and trace steps of one ApiRequest, which writes them at
 * fixed points. markStart runs when a call begins, setUrl and setServerHeader while it is built,
 * the DNS values come from the resolver, recordResponse runs after the response arrives, and
 * markEnd runs just before listeners read the metrics. Most numeric fields start at -1 to mark
 * them unset. Elapsed times use SystemClock.elapsedRealtime, which keeps counting through sleep,
 * and wall-clock values use System.currentTimeMillis.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.net.InetAddress;
import java.util.List;

import okhttp3.Response;

public class RequestMetrics {

    private final Context context;

    private String url;

    private long totalElapsed = -1;

    private String id = "0";

    private String requestId = StringDecoder.decode("");
    private String serverHeader;
    private int networkType;

    private long processingTime;
    private Throwable error;

    private long startTime = -1;

    private long responseElapsed = -1;
    private long wallStart = -1;

    private List<InetAddress> dnsAddresses;

    private long totalDuration = -1;

    private long responseReceivedTime = -1;

    private long dnsTime = -1;

    private long dnsLatency = -1;
    private long waitTime = -1;

    private boolean finished;

    private long sentTime = -1;
    private int requestSize = -1;
    private long responseSize = -1;

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public int getNetworkType() {
        return networkType;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String id) {
        if (!TextUtils.isEmpty(id)) {
            this.requestId = id;
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * requestSize counts the URL's bytes in the platform charset before any trimming. The query is
     * cut off only when the URL contains a decoded marker and has a '?'; for example, a matching
     * h/p?a=1 is stored as h/p.
     */
    public void setUrl(String url) {
        if (url != null) {
            this.requestSize = url.getBytes().length;
            boolean debug = url.contains(StringDecoder.decode(""));
            if (!debug || url.indexOf('?') < 0) {
                this.url = url;
            } else {
                this.url = url.substring(0, url.indexOf('?'));
            }
        }
    }

    /**
     * Negative, unset values count as 0; for example, a requestSize of 40 and a dnsTime of -1 give
     * 40.
     */
    public long getTotalSize() {
        return (long) Math.max(0, this.requestSize) + (long) Math.max(0L, this.dnsTime);
    }

    /**
     * Only the first positive value sticks; once it is above 0, later calls such as a resend's are
     * ignored.
     */
    public void setDnsTime(long dnsTime) {
        if (this.dnsTime <= 0) {
            this.dnsTime = dnsTime;
        }
    }

    /**
     * Calling it again restarts both clocks.
     */
    public void markStart() {
        this.startTime = SystemClock.elapsedRealtime();
        this.startWallTime = System.currentTimeMillis();
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public void setDnsAddresses(List<InetAddress> addresses) {
        this.dnsAddresses = addresses;
    }

    public String getServerHeader() {
        return serverHeader;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDnsLatency() {
        return dnsLatency;
    }

    public long getResponseSize() {
        return responseSize;
    }

    public long getTotalElapsed() {
        return totalElapsed;
    }

    public RequestMetrics(Context context) {
        this.context = context;
    }

    /**
     * totalElapsed runs from markStart to now and totalDuration from recordResponse to now, each
     * only when its start was recorded. If recordResponse did not set dnsLatency, it falls back to
     * the wall time since markResponse.
     */
    public final void markEnd() {
        if (this.startTime > 0) {
            this.totalElapsed = SystemClock.elapsedRealtime() - this.startTime;
        }

        if (this.responseReceivedTime >= 0) {
            this.totalDuration = SystemClock.elapsedRealtime() - this.responseReceivedTime;
        }


        if (this.dnsLatency == -1 && wallStart > 0) {
            this.dnsLatency = System.currentTimeMillis() - wallStart;
        }

    }

    /**
     * Sets the wall-clock reference used by recordResponse and markEnd, stores the elapsed time
     * since markStart, and samples the connection type.
     */
    public void markResponse() {
        this.wallStart = System.currentTimeMillis();
        if (this.startTime > 0) {
            this.responseElapsed = (SystemClock.elapsedRealtime() - this.startTime);
        }
        networkType = NetworkUtils2.getConnectionType(this.context);
    }

    public long getResponseElapsed() {
        return responseElapsed;
    }

    public long getSentTime() {
        return sentTime;
    }

    private long startWallTime = -1;

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * OkHttp's sent and received timestamps are both wall-clock milliseconds. responseSize gets
     * their difference (sent at 1000 and received at 1250 give 250). dnsLatency gets the gap from
     * markResponse to sending. The server header replaces the earlier device-id value only when
     * the response header is present and non-empty.
     */
    public void recordResponse(Response response) {
        long ft = response.sentRequestAtMillis();

        this.responseSize = response.receivedResponseAtMillis() - ft;
        if (wallStart > 0) {
            this.dnsLatency = ft - this.wallStart;
        }

        this.responseReceivedTime = SystemClock.elapsedRealtime();

        final String server = response.headers().get(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(server)) {
            this.serverHeader = server;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public long getProcessingTime() {
        return processingTime;
    }

    public void setProcessingTime(long processingTime) {
        this.processingTime = processingTime;
    }

    public void setServerHeader(String serverHeader) {
        this.serverHeader = serverHeader;
    }

    public void markFinished() {
        this.finished = true;
    }

    /**
     * Entries are kept as step/timestamp with '_' between them, for example s1/1000_s2/1005.
     */
    private StringBuilder trace = new StringBuilder();

    public void addTrace(String str) {
        if (this.trace.length() > 0) {
            this.trace.append('_');
        }

        this.trace.append(str).append('/');


        this.trace.append(System.currentTimeMillis());
    }

    /**
     * ApiRequest uses this to skip reporting cancelled requests.
     */
    public boolean isCancelled() {
        return error != null && error instanceof CancelledException;
    }
}
