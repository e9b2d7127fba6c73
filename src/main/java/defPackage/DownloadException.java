/*
 * A checked exception that carries a numeric download status. create turns an HTTP response code
 * into such a status.
 */
package defPackage;

public class DownloadException extends Exception {
    private final int statusCode;

    public DownloadException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public DownloadException(int statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static DownloadException create(int code, String message) {
        // 4xx and 5xx codes pass through unchanged. A 3xx code such as 301 becomes 493, and
        // anything else, for example 200 or 0, becomes 494.
        if (code >= 400 && code < 600) {
            return new DownloadException(code, message);
        } else if (code >= 300 && code < 400) {
            return new DownloadException(493, message);
        }
        return new DownloadException(494, message);
    }
}
