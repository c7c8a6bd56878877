/*
 * Declares the storage operations the SDK uses for the device id, device info, session state and
 * events, user attributes, push tokens, errors, seeds and attribution results. Most operations
 * take a final TC argument and return Object, and a few are plain synchronous calls. DefaultArgs
 * fills in omitted arguments before it calls the matching interface method. In each helper, a bit
 * set in the int mask marks an argument the caller left out, and a non-null last argument is
 * always rejected.
 */
package co.ab180.airbridge.internal;

import co.ab180.airbridge.event.Seed;
import co.ab180.airbridge.internal.model.SessionEventType;

import com.google.internal.H40;
import com.google.internal.J40;
import com.google.internal.OM1;
import com.google.internal.TC;

import java.util.Map;

public interface AirbridgeStore {

    String getDeviceId();

    Object loadDeviceInfo(TC<? super OM1> tc);

    Object loadSessionState(TC<? super OM1> tc);

    Object saveSessionEvent(SessionEventType sessionEventType, String str, TC<? super SessionEventType> tc);

    Object loadStringValue(TC<? super String> tc);

    Object loadString(String str, TC<? super String> tc);

    void observeDeviceToken(H40<Boolean> condition, J40<? super String, OM1> callback);

    void saveUserAttributes(String str, String str2, String str3, Map<String, String> map, Map<String, ? extends Object> map2);

    Object updateEventTransmitIntervalTimestamp(long j, TC<? super Long> tc);

    Object loadLongValue(long j, TC<? super Long> tc);

    Object clearAll(TC<? super OM1> tc);

    void clearCache();

    Object saveError(int i, String str, String str2, Throwable th, TC<? super OM1> tc);

    /**
     * The long argument is passed straight through to the implementation.
     */
    Object isExpired(long j, TC<? super Boolean> tc);

    Object saveSeed(Seed seed, TC<? super OM1> tc);

    Object getAttributionResult(int i, TC<? super Map<String, String>> tc);

    void registerPushToken(String str, H40<OM1> onComplete);

    boolean isReady();

    void close();

    public static final class DefaultArgs {
        /**
         * Bit 0 of i2 means the caller omitted i, so it becomes 0. For example, a mask of 1 turns
         * any i into 0. A mask of 0 keeps the caller's value.
         */
        public static Object getAttributionResult$default(AirbridgeStore airbridgeStore, int i, TC tc, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAttributionResult");
            }
            if ((i2 & 1) != 0) {
                i = 0;
            }
            return airbridgeStore.getAttributionResult(i, tc);
        }

        /**
         * When bit 0 of the mask is set, j is replaced by the current wall-clock time in
         * milliseconds, read at the moment of the call.
         */
        public static Object updateEventTransmitIntervalTimestamp$default(AirbridgeStore airbridgeStore, long j, TC tc, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateEventTransmitIntervalTimestamp");
            }
            if ((i & 1) != 0) {
                j = System.currentTimeMillis();
            }
            return airbridgeStore.updateEventTransmitIntervalTimestamp(j, tc);
        }

        /**
         * Only bit 1 (value 2) matters here. It drops onComplete to null, while str is always
         * forwarded as given.
         */
        public static void registerPushToken$default(AirbridgeStore airbridgeStore, String str, H40 onComplete, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerPushToken");
            }
            if ((i & 2) != 0) {
                onComplete = null;
            }
            airbridgeStore.registerPushToken(str, onComplete);
        }
    }
}
