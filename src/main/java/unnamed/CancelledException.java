/*
 * Thrown when ApiRequest's cancelled flag is set; as an IOException, it passes through OkHttp's
 * callback paths.
 */
package unnamed;

import java.io.IOException;

public class CancelledException extends IOException {
}
