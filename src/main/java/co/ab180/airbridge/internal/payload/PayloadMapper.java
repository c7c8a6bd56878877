/*
 * Turns device, event, referrer, location, screen and attribution sources into the payload objects
 * sent by the SDK. Each method is a stateless static conversion. buildRequestPayload builds the
 * largest object and calls buildScreenPayload and buildLocationPayload for its nested parts. The
 * referrer builders copy the getters of one store's details, field by field, into the matching
 * payload type. buildAttributionPayload differs from the rest, because it can return null and can
 * URL-encode some of its fields.
 */
package co.ab180.airbridge.internal.payload;

import android.text.TextUtils;

import co.ab180.airbridge.event.Event;
import co.ab180.airbridge.internal.coroutine.StringUtils;
import co.ab180.airbridge.internal.coroutine.UrlEncoder;
import co.ab180.airbridge.internal.model.AttributionPayload;
import co.ab180.airbridge.internal.model.EventPayload;
import co.ab180.airbridge.internal.payload.model.GalaxyStoreReferrerPayload;
import co.ab180.airbridge.internal.payload.model.GoogleReferrerPayload;
import co.ab180.airbridge.internal.model.HuaweiStoreReferrerDetails;
import co.ab180.airbridge.internal.model.LocationPayload;
import co.ab180.airbridge.internal.model.MetaInstallReferrerData;
import co.ab180.airbridge.internal.model.NetworkInfo2;
import co.ab180.airbridge.internal.model.NetworkType;
import co.ab180.airbridge.internal.payload.model.OneStoreReferrerPayload;
import co.ab180.airbridge.internal.model.RequestPayload;
import co.ab180.airbridge.internal.payload.model.ScreenPayload;
import co.ab180.airbridge.internal.referrer.DeviceInfoSource;
import co.ab180.airbridge.internal.referrer.InstallReferrerClient;
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider;

import java.util.Map;

public final class PayloadMapper {

    /**
     * campaignParams must be non-null, because isEmpty is called on it. An empty map is sent as
     * null rather than as an empty object.
     */
    public static final RequestPayload buildRequestPayload(
            DeviceInfoSource deviceInfoSource,
            String appToken,
            String sdkSignature,
            String deviceId,
            Boolean isFirstLaunch,
            String userId,
            Boolean isAccountLinked,
            String pushToken,
            Integer timezoneOffset,
            boolean includeLocation,
            Map<String, String> campaignParams) {
        // The orientation comes from this first getScreenInfo result, while the screen payload
        // below comes from a second, separate getScreenInfo call.
        DeviceInfoSource.ScreenInfo screenInfo = deviceInfoSource.getScreenInfo();
        // The network type is read once, so the mobile and Wi-Fi flags agree. Any other type sets
        // both flags to false.
        NetworkType networkType = deviceInfoSource.getNetworkType();
        // This is assigned only inside the location condition below. Because && short-circuits,
        // getGeoLocation is never called when includeLocation is false.
        DeviceInfoSource.GeoLocation geoLocation;
        return new RequestPayload(
                appToken,
                sdkSignature,
                deviceId,
                isFirstLaunch,
                userId,
                isAccountLinked,
                pushToken,
                timezoneOffset,
                deviceInfoSource.getAppName(),
                deviceInfoSource.getAppVersion(),
                StringUtils.VersionInfo.getVersion(),
                deviceInfoSource.getDeviceModel(),
                "Android",
                deviceInfoSource.getManufacturer(),
                deviceInfoSource.getLocale(),
                deviceInfoSource.getTimeZone(),
                screentOrientationToString(screenInfo.getOrientation()),
                buildScreenPayload(deviceInfoSource.getScreenInfo()),
                new NetworkInfo2(
                        deviceInfoSource.getCarrier(),
                        deviceInfoSource.getMobileCountryCode(),
                        deviceInfoSource.getMobileNetworkCode(),
                        networkType == NetworkType.MOBILE,
                        networkType == NetworkType.WIFI,
                        deviceInfoSource.isBluetoothEnabled()
                ),
                (includeLocation && (geoLocation = deviceInfoSource.getGeoLocation()) != null) ?
                        buildLocationPayload(geoLocation) : null,
                campaignParams.isEmpty() ? null : campaignParams);
    }

    /**
     * Copies the six event fields in the order that EventPayload's constructor expects, without
     * any filtering.
     */
    public static final EventPayload buildEventPayload(Event event) {
        return new EventPayload(
                event.getCategory(),
                event.getAction(),
                event.getLabel(),
                event.getSemanticAttributes(),
                event.getValue(),
                event.getCustomAttributes()
        );
    }

    /**
     * Despite its name, this copies Galaxy Store referrer text, click seconds and install-begin
     * seconds into a GalaxyStoreReferrerPayload.
     */
    public static final GalaxyStoreReferrerPayload buildNetworkPayload(InstallReferrerClient.GalaxyStoreReferrerDetails galaxyStoreReferrerDetails) {
        return new GalaxyStoreReferrerPayload(galaxyStoreReferrerDetails.getReferrerText(), galaxyStoreReferrerDetails.getReferrerClickSeconds(), galaxyStoreReferrerDetails.getInstallBeginSeconds());
    }

    /**
     * Copies the Google referrer details, including the server-side timestamps, the instant flag
     * and the install version, into a GoogleReferrerPayload.
     */
    public static final GoogleReferrerPayload buildAppPayload(InstallReferrerClient.GoogleReferrerDetails googleReferrerDetails) {
        return new GoogleReferrerPayload(googleReferrerDetails.getReferrerValue(), googleReferrerDetails.getReferrerClickSeconds(), googleReferrerDetails.getReferrerClickServerSeconds(), googleReferrerDetails.getInstallBeginSeconds(), googleReferrerDetails.getInstallBeginServerSeconds(), googleReferrerDetails.isGooglePlayInstantParam(), googleReferrerDetails.getInstallVersionText());
    }

    public static final HuaweiStoreReferrerDetails buildDevicePayload(InstallReferrerClient.HuaweiReferrerDetails huaweiReferrerDetails) {
        return new HuaweiStoreReferrerDetails(huaweiReferrerDetails.getReferrerText(), huaweiReferrerDetails.getReferrerClickSeconds(), huaweiReferrerDetails.getInstallBeginSeconds());
    }

    public static final MetaInstallReferrerData buildSessionPayload(InstallReferrerClient.MetaReferrerDetails metaReferrerDetails) {
        return new MetaInstallReferrerData(metaReferrerDetails.getReferrerText(), metaReferrerDetails.getActualTimestamp(), metaReferrerDetails.getIsCTValue(), metaReferrerDetails.getErrorMessage());
    }

    public static final OneStoreReferrerPayload buildUserPayload(InstallReferrerClient.OneStoreReferrerDetails onestoreReferrerDetails) {
        return new OneStoreReferrerPayload(onestoreReferrerDetails.getPidValue(), onestoreReferrerDetails.getReferrerText(), onestoreReferrerDetails.getReferrerClickSeconds(), onestoreReferrerDetails.getInstallBeginSeconds());
    }

    public static final LocationPayload buildLocationPayload(DeviceInfoSource.GeoLocation geoLocation) {
        return new LocationPayload(geoLocation.getLatitude(), geoLocation.getLongitude(), geoLocation.getAccuracy(), geoLocation.getTimestamp());
    }

    public static final ScreenPayload buildScreenPayload(DeviceInfoSource.ScreenInfo screenInfo) {
        return new ScreenPayload(screenInfo.getWidth(), screenInfo.getHeight(), screenInfo.getDensity());
    }

    /**
     * Returns null unless at least one of these is true: the email, country code or app name is
     * non-empty, or the aliases or custom attributes map has entries. Here, x ^ true is simply !x.
     */
    public static final AttributionPayload buildAttributionPayload(DeviceInfoProvider deviceInfoProvider, boolean needUrlEncoding) {
        Map<String, String> deviceAliases = deviceInfoProvider.getDeviceAliases();
        Map map = deviceInfoProvider.getCustomAttributes();
        if (!TextUtils.isEmpty(deviceInfoProvider.getUserEmail()) || !TextUtils.isEmpty(deviceInfoProvider.getCountryCode()) || !TextUtils.isEmpty(deviceInfoProvider.getAppName()) || (deviceAliases.isEmpty() ^ true) || (map.isEmpty() ^ true)) {
            // The email is passed through as read, so it is neither nulled when empty nor encoded.
            String userEmail = deviceInfoProvider.getUserEmail();
            String encodedCountryCode = deviceInfoProvider.getCountryCode();
            // Empty country codes and app names become null, so they are never encoded. For
            // example, country "KR" with needUrlEncoding true is encoded, while "" becomes null.
            if (TextUtils.isEmpty(encodedCountryCode)) {
                encodedCountryCode = null;
            }
            if (encodedCountryCode != null && needUrlEncoding) {
                encodedCountryCode = UrlEncoder.encode(encodedCountryCode);
            }
            String encodedAppName = deviceInfoProvider.getAppName();
            if (TextUtils.isEmpty(encodedAppName)) {
                encodedAppName = null;
            }
            if (encodedAppName != null && needUrlEncoding) {
                encodedAppName = UrlEncoder.encode(encodedAppName);
            }
            // Empty maps become null. The encoding flag is recorded in the payload, so a reader
            // knows whether to decode the fields.
            return new AttributionPayload(userEmail, encodedCountryCode, encodedAppName, deviceAliases.isEmpty() ^ true ? deviceAliases : null, map.isEmpty() ^ true ? map : null, Boolean.valueOf(needUrlEncoding));
        }
        return null;
    }

    /**
     * Only 1 maps to "portrait", and every other value, such as 0 or 2, reports "landscape".
     */
    private static String screentOrientationToString(int orientation) {
        return orientation == 1 ? "portrait" : "landscape";
    }
}
