/*
 * Lets JavaScript in a WebView read fixed version values and a web token, set user identity
 * fields, and send events. Each entry point is marked @JavascriptInterface. setUser parses JSON
 * into a UserPayload and copies each present field into the DeviceInfoProvider. trackEvent parses
 * JSON into an Event and passes it to the TrackingManager. Both collaborators come from the
 * constructor and are shared by every call from the page, and WebView makes these calls on a
 * background thread rather than the main thread.
 */
package co.ab180.airbridge.internal.hybrid;

import android.webkit.JavascriptInterface;

import co.ab180.airbridge.event.Event;
import co.ab180.airbridge.internal.AirbridgeLogger;
import co.ab180.airbridge.internal.TrackingManager;
import co.ab180.airbridge.internal.hybrid.parser.HybridEventParser;
import co.ab180.airbridge.internal.hybrid.parser.UserPayload;
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider;
import co.ab180.airbridge.internal.model.SessionEventType;
import co.ab180.airbridge.internal.model.Source;

import java.util.Map;

public final class AirbridgeJavascriptInterface {
    private final String webToken;
    /**
     * Despite its name, this field holds the DeviceInfoProvider; setUser writes every user field
     * through it.
     */
    private final DeviceInfoProvider userManager;
    private final TrackingManager eventTracker;

    public AirbridgeJavascriptInterface(String webToken, DeviceInfoProvider deviceInfoProvider, TrackingManager eventTracker) {
        this.webToken = webToken;
        userManager = deviceInfoProvider;
        this.eventTracker = eventTracker;
    }

    @JavascriptInterface
    public final int getJsonSchemaVersion() {
        return 4;
    }

    @JavascriptInterface
    public final String getSdkVersion() {
        return "M_A_v2.24.3";
    }

    @JavascriptInterface
    public final String getWebToken() {
        return webToken;
    }

    @JavascriptInterface
    public final void setUser(String json) {
        AirbridgeLogger.logger.debug("<-- Javascript Interface - SET USER");
        AirbridgeLogger.logger.debug(json);

        UserPayload payload = new UserPayload(json);

        // Each field is written only when the payload reports it present, so keys the page omits
        // leave earlier values unchanged.
        if (payload.hasId()) {
            userManager.setUserId(payload.getId());
        }
        if (payload.hasEmail()) {
            userManager.setUserEmail(payload.getEmail());
        }
        if (payload.hasPhone()) {
            userManager.setUserPhone(payload.getPhone());
        }
        if (payload.hasAlias()) {
            Map<String, String> propertyMap = payload.getAlias();
            // Aliases are replaced, not merged: the old set is cleared first, so a present key
            // whose map is null leaves the user with no aliases.
            userManager.clearUserAlias();
            if (propertyMap != null) {
                for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    userManager.setUserAlias(entry.getKey(), entry.getValue());
                }
            }
        }
        if (payload.hasAttributes()) {
            Map<String, Object> attributeMap = payload.getAttributes();
            // Attributes follow the same replace-all rule as aliases: clear first, then add each
            // entry if the map is non-null.
            userManager.clearUserAttributes();
            if (attributeMap != null) {
                for (Map.Entry<String, Object> entry : attributeMap.entrySet()) {
                    userManager.setUserAttribute(entry.getKey(), entry.getValue());
                }
            }
        }
        AirbridgeLogger.logger.debug("<-- END");
    }

    @JavascriptInterface
    public final void clearUser() {
        AirbridgeLogger.logger.debug("<-- Javascript Interface - CLEAR USER");
        // The whole effect of this call is a flush of the TrackingManager; no DeviceInfoProvider
        // method is called here.
        eventTracker.flush();
        AirbridgeLogger.logger.debug("<-- END");
    }

    @JavascriptInterface
    public final void trackEvent(String json) {
        AirbridgeLogger.logger.debug("<-- Javascript Interface - TRACK EVENT");
        AirbridgeLogger.logger.debug(json);

        Event event = new HybridEventParser(json).toEvent();
        // A null result from the parser drops the event silently, and the closing END line is not
        // logged.
        if (event != null) {
            // UNDEFINED session type and WEB_SDK source tag the event as coming from the web page
            // rather than from native calls.
            eventTracker.trackEvent(SessionEventType.UNDEFINED, Source.WEB_SDK, event);
            AirbridgeLogger.logger.debug("<-- END");
        }
    }
}
