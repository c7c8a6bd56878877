/*
 * Bundles unrelated single-method adapters: a data-transport transformer that serializes a
 * PerfMetric to bytes, and a Km1 step that builds a Jm1 from input state. It also holds a Facebook
 * post-request factory that delegates to FacebookSdk.e, along with static hash and string helpers.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.datatransport.Transformer;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.internal.Ey$a$a;
import com.google.internal.Gm1;
import com.google.internal.IF;
import com.google.internal.Iy;
import com.google.internal.Jm1;
import com.google.internal.Km1;
import com.google.internal.yr1;

import org.json.JSONObject;

public final class MetricEncoder implements FacebookSdk.GraphRequestCreator, Transformer, Km1 {
   public static int hashDouble(int base, int multiplier, double value) {
      // Example: base 2, multiplier 31 and value 0.0, whose hash is 0, give (0 + 2) * 31 = 62.
      return (Double.hashCode(value) + base) * multiplier;
   }

   public static String concat4(String first, String second, String third, String fourth) {
      return new StringBuilder(first).append(second).append(third).append(fourth).toString();
   }

   public static void writeTwoFieldsWithBuffer(int first, Iy target, int key, Ey$a$a value) {
      target.D(first);
      target.a(key, value);
   }

   @Override
   public Object apply(Object metric) {
      return ((PerfMetric)metric).toByteArray();
   }

   @Override
   public Jm1 b(yr1 input) {
      Gm1 state = input.e;
      // The third flag is true only when input.b() is IF.CROSSED; the first two values come from
      // state.a applied to the state's c and d.
      return new Jm1(state.a(state.c), state.a(state.d), input.b() == IF.CROSSED);
   }

   @Override
   public GraphRequest createPostRequest(AccessToken accessToken, String publishUrl, JSONObject publishParams, GraphRequest.Callback callback) {
      return FacebookSdk.e(accessToken, publishUrl, publishParams, callback);
   }
}
