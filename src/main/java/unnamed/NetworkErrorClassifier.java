/*
 * Maps a Throwable to 1 when it is, or extends, one of five network or HTTP failure types, and to
 * 0 otherwise.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class NetworkErrorClassifier {

    public static final NetworkErrorClassifier instance = new NetworkErrorClassifier();

    private NetworkErrorClassifier() {
    }


    // 网络相关的异常返回 1，其他返回 0
    public static final int classifyNetworkError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
        // Only the error itself is tested, not its cause. An IOException wrapping a
        // ConnectException gives 0, as does javax.net.ssl.SSLException.
        return !(error instanceof UnknownHostException) && !(error instanceof SocketTimeoutException) &&
            !(error instanceof ConnectException) && !(error instanceof ResponseException)
            && !(error instanceof HttpException) ? 0 : 1;
    }
}
