/*
 * Closeable provider of attribution data, which can be fetched once by int argument or observed
 * through Si0. DefaultArgs supplies an omitted int argument.
 */
package co.ab180.airbridge.internal;

import com.google.internal.Si0;
import com.google.internal.TC;

import java.io.Closeable;
import java.util.Map;

public interface Tracker extends Closeable {

    Object getAttributionData(int i, TC<? super Map<String, String>> tc);

    Si0 observeAttribution();

    public static final class DefaultArgs {
        /**
         * Bit 0 of i2 means i was omitted, and it becomes 0. A non-null obj is rejected before any
         * defaulting happens.
         */
        public static Object getAttributionData$default(Tracker tracker, int i, TC tc, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAttributionData");
            }
            if ((i2 & 1) != 0) {
                i = 0;
            }
            return tracker.getAttributionData(i, tc);
        }
    }
}
