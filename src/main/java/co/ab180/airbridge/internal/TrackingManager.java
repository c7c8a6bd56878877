/*
 * Controls event tracking. It covers start, pause, resume and flush, user and device identity, the
 * referrer, per-event tracking and an enabled switch. It can be closed when done. DefaultArgs
 * holds helpers that fill in omitted arguments and then call the real method. In these helpers the
 * int mask marks the omitted arguments, and a non-null last argument always throws.
 */
package co.ab180.airbridge.internal;

import co.ab180.airbridge.event.Event;
import co.ab180.airbridge.internal.model.SessionEventType;
import co.ab180.airbridge.internal.model.Source;

import java.io.Closeable;
import java.util.Map;

public interface TrackingManager extends Closeable {

    void startTracking();

    void pause();

    void resume();

    void flush();

    void setCurrentUser(String str, String str2, String str3, Map<String, String> map, Map<String, ? extends Object> map2);

    void setDeviceId(String str);

    void setReferrer(String str);

    void trackEvent(SessionEventType sessionEventType, Source source, Event event);

    void setTrackingEnabled(boolean z);

    boolean isEnabled();

    public static final class DefaultArgs {
        /**
         * Bit 1 (value 2) marks source as omitted, and it then defaults to Source.USER. The
         * session event type and the event are always forwarded as given.
         */
        public static void trackEvent$default(TrackingManager trackingManager, SessionEventType sessionEventType, Source source, Event event, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackEvent");
            }
            if ((i & 2) != 0) {
                source = Source.USER;
            }
            trackingManager.trackEvent(sessionEventType, source, event);
        }

        /**
         * Mask bits 1, 2, 4, 8 and 16 null out str, str2, str3, map and map2, in that order. For
         * example, a mask of 6 nulls str2 and str3 and keeps the rest. A mask of 31 clears all
         * five arguments.
         */
        public static void setCurrentUser$default(TrackingManager trackingManager, String str, String str2, String str3, Map map, Map map2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCurrentUser");
            }
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            if ((i & 4) != 0) {
                str3 = null;
            }
            if ((i & 8) != 0) {
                map = null;
            }
            if ((i & 16) != 0) {
                map2 = null;
            }
            trackingManager.setCurrentUser(str, str2, str3, map, map2);
        }
    }
}
