/*
 * Km1 implementation that hands its input to Nm1.a with Km1$a$b.a. It also holds static helpers
 * for float hashing, building an EK0 through a target and assembling key strings.
 */
package unnamed;

import com.google.internal.EK0;
import com.google.internal.Iy;
import com.google.internal.Jm1;
import com.google.internal.Km1;
import com.google.internal.Km1$a$b;
import com.google.internal.Nm1;
import com.google.internal.yr1;

public final class InteractionSourceFactory implements Km1 {
   public static int hashFloat(float value, int base, int multiplier) {
      return (Float.hashCode(value) + base) * multiplier;
   }

   public static EK0 createEkFrom(Iy target) {
      EK0 result = new EK0();
      target.D(result);
      return result;
   }

   public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
      // Appends to the caller's builder, so the builder keeps the added text after this returns.
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static StringBuilder buildKeyString(int first, int second, String prefix, String middle, String suffix) {
      // Example: 2, 5, "a", "-", "]" gives "a2-5]".
      return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
   }

   @Override
   public Jm1 b(yr1 input) {
      return Nm1.a(input, Km1$a$b.a);
   }
}
