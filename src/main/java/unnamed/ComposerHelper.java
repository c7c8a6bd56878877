/*
 * Small static helpers for hashing, string building and paired writes, plus a retry strategy that
 * follows redirects. When the response carries a URL, a new request is built for it with the old
 * body and c; otherwise null means no retry.
 */
package unnamed;

import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.internal.Ey$a$a;
import com.google.internal.Ny;
import com.google.internal.XG1;
import com.google.internal.uf;
import com.google.internal.ys;

import java.net.URL;

public final class ComposerHelper implements RetryStrategy {
   public static int combineHash(int base, int multiplier, XG1 value) {
      // Example: base 3, multiplier 31 and a hash of 5 give (3 + 5) * 31 = 248.
      return (base + value.hashCode()) * multiplier;
   }

   public static String joinWithInt(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix).toString();
   }

   public static String concat3(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third).toString();
   }

   public static void writeTwoFields(int first, Ny target, int key, Ey$a$a value) {
      // D is called before a, keeping this order for target.
      target.D(first);
      target.a(key, value);
   }

   @Override
   public Object shouldRetry(Object request, Object response) {
      ys.a httpRequest = (ys.a)request;
      ys.b httpResponse = (ys.b)response;
      URL redirectUrl = httpResponse.b;
      if (redirectUrl != null) {
         Logging.d("CctTransportBackend", "Following redirect to: %s", redirectUrl);
         uf body = (uf)httpRequest.b;
         return new ys.a(httpResponse.b, body, httpRequest.c);
      } else {
         return null;
      }
   }
}
