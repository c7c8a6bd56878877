/*
 * Contract for the device and user state the SDK keeps: tokens and keys, device ID, aliases and
 * attributes, advertising ID, user ID and email, install, session and last-event times, and
 * tracking, opt-out and first-launch flags. Only the method shapes are fixed here. Storage and the
 * effect of the clear and reset calls belong to implementations.
 */
package co.ab180.airbridge.internal.settings;

import java.util.Map;

public interface DeviceInfoProvider {

    void setAppToken(String appToken);

    Map<String, Object> getCustomAttributes();

    String getSdkKey();

    void setSdkKey(String sdkKey);

    String getSignature();

    void setSignature(String signature);

    Map<String, String> getPendingEvents();

    String getAppName();

    String getAppVersion();

    String getDeviceId();

    void setDeviceId(String deviceId);

    Map<String, String> getDeviceAliases();

    void setDeviceAliases(Map<String, String> deviceAliases);

    Map<String, String> getDeviceAttributes();

    String getAdvertisingId();

    void setAdvertisingId(String advertisingId);

    String getDeviceModel();

    void setDeviceModel(String deviceModel);

    void setPushToken(String pushToken);

    String getUserEmail();

    void setUserEmail(String userEmail);

    void setInstallReferrer(String installReferrer);

    /**
     * Times are passed as long values, and their unit is set by the implementation.
     */
    long getInstallTime();

    void setInstallTime(long installTime);

    long getSessionStartTime();

    void setSessionStartTime(long sessionStartTime);

    /**
     * Unlike the plain setters, putAttribute, setPreference and setDeviceAlias return a boolean
     * result to the caller.
     */
    boolean putAttribute(String key, Object value);

    boolean setPreference(String preferenceKey, String value);

    void clearSession();

    void clearTokens();

    void setTracking(boolean enabled);

    boolean isTracking();

    void setUserId(String userId);

    void resetAll();

    boolean isInitialized();

    long getLastEventTime();

    void setLastEventTime(long lastEventTimestamp);

    void setOptedOut(boolean optOut);

    boolean isFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    void removeDeviceAlias(String key);

    boolean setDeviceAlias(String key, String value);

    void clearDeviceAlias();
}
