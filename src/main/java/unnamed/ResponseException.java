/*
 * Exception whose message is built from an HTTP status; ApiRequest passes it to the callback's
 * failure method and the failure report for statuses of 400 and above.
 */
package unnamed;

public class ResponseException extends Exception {

    public ResponseException(String message) {
        super(message);
    }

}
