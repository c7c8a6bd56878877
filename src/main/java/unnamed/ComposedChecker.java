/*
 * Several single-method adapters in one class. A Km1 step delegates to Nm1.a with Km1$a$a.a, a kG1
 * check asks whether the first nb1 answers f for the second, and a feature callback forwards its
 * flag to FacebookSdk.b.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.internal.Iy;
import com.google.internal.Jm1;
import com.google.internal.Kg0;
import com.google.internal.Km1;
import com.google.internal.Km1$a$a;
import com.google.internal.Nm1;
import com.google.internal.cJ0;
import com.google.internal.kG1;
import com.google.internal.nb1;
import com.google.internal.yr1;

public final class ComposedChecker implements FeatureManager.Callback, Km1, kG1 {
   public static StringBuilder buildKey(int value, String prefix, String suffix) {
      // Example: 7, "k", ";" gives a builder holding "k7;".
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   public static void applyConfig(Number number, cJ0 value, String name, Iy target, int key) {
      number.intValue();
      Kg0.g(value, name);
      // Kg0.g runs on value and name before target.I receives key.
      target.I(key);
   }

   @Override
   public Jm1 b(yr1 input) {
      return Nm1.a(input, Km1$a$a.a);
   }

   @Override
   public boolean d(nb1 first, nb1 second) {
      return first.f(second);
   }

   @Override
   public void onCompleted(boolean enabled) {
      FacebookSdk.b(enabled);
   }
}
