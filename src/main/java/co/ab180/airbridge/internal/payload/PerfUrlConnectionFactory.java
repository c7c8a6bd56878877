/*
 * Opens HTTP connections through Firebase Performance URL instrumentation and converts the result
 * to HttpURLConnection. Any failure is rethrown unchanged, even checked exceptions, which the
 * method does not declare.
 */
package co.ab180.airbridge.internal.payload;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import co.ab180.airbridge.internal.coroutine.HttpConnectionUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class PerfUrlConnectionFactory implements ConnectionFactory {

    @Override
    public HttpURLConnection open(URL url) {
        try {
            return HttpConnectionUtils.toHttpConnection((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()));
        } catch (Throwable throwable) {
            // sneakyThrow always throws itself. This throw is never reached and only satisfies
            // Java's rule that every path must return or throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is never checked at runtime. The original throwable, such
        // as an IOException, reaches the caller as is.
        throw (T) thrown;
    }
}
