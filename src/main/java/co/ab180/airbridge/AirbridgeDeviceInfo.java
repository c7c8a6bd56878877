package co.ab180.airbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.internal.TC;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public interface AirbridgeDeviceInfo {
    /**
     * Get Airbridge generated UUID
     *
     * @return Airbridge generated UUID.
     */
    String getAirbridgeGeneratedUUID();

    /**
     * Get UUID.
     *
     * @param callback {@link AirbridgeCallback} with UUID.
     */
    @NotNull
    void getUUID(@NotNull AirbridgeCallback<String> callback);

    /**
     * Get UUID.
     *
     * @return UUID.
     */
    @Nullable
    Object getUUID(@NonNull TC<? super String> completion);

    /**
     * Get Google advertising ID info
     *
     * @param callback {@link AirbridgeCallback} with {@link AdvertisingIdInfo}.
     */
    @NotNull
    void getGoogleAdvertisingIdInfo(@NotNull AirbridgeCallback<AdvertisingIdInfo> callback);

    /**
     * Get Google advertising ID info
     *
     * @param completion continuation receiving the {@link AdvertisingIdInfo}.
     */
    @Nullable
    Object getGoogleAdvertisingIdInfo(@NonNull TC<? super AdvertisingIdInfo> completion);

    /**
     * Get Huawei advertising ID info
     *
     * @param callback {@link AirbridgeCallback} with {@link AdvertisingIdInfo}.
     */
    @NotNull
    void getHuaweiAdvertisingIdInfo(@NotNull AirbridgeCallback<AdvertisingIdInfo> callback);

    /**
     * Get Huawei advertising ID info
     *
     * @param completion continuation receiving the {@link AdvertisingIdInfo}.
     */
    @Nullable
    Object getHuaweiAdvertisingIdInfo(@NonNull TC<? super AdvertisingIdInfo> completion);

    /**
     * Get attribution result
     *
     * @param callback {@link AirbridgeCallback} with {@link Map} of attribution informations
     */
    @NotNull
    void getAttributionResult(@NotNull AirbridgeCallback<Map<String, String>> callback);

    /**
     * Get attribution result
     *
     * @param completion continuation receiving the {@link Map} of attribution informations
     */
    @Nullable
    Object getAttributionResult(@NonNull TC<? super Map<String, String>> completion);

    /** Get Google Install Referrer value */
    @NotNull
    void getGoogleInstallReferrerDetails(@NotNull AirbridgeCallback<ReferrerDetails> callback);
    /** Get Google Install Referrer value */
    @Nullable
    Object getGoogleInstallReferrerDetails(@NonNull TC<? super ReferrerDetails> completion);

    /** Get Huawei Install Referrer value */
    @NotNull
    void getHuaweiInstallReferrerDetails(@NotNull AirbridgeCallback<ReferrerDetails> callback);
    /** Get Huawei Install Referrer value */
    @Nullable
    Object getHuaweiInstallReferrerDetails(@NonNull TC<? super ReferrerDetails> completion);

    /** Get Samsung Install Referrer value */
    @NotNull
    void getGalaxyStoreInstallReferrerDetails(@NotNull AirbridgeCallback<ReferrerDetails> callback);
    /** Get Samsung Install Referrer value */
    @Nullable
    Object getGalaxyStoreInstallReferrerDetails(@NonNull TC<? super ReferrerDetails> completion);

    /** Get OneStore Install Referrer value */
    @NotNull
    void getOneStoreInstallReferrerDetails(@NotNull AirbridgeCallback<ReferrerDetails> callback);
    /** Get OneStore Install Referrer value */
    @Nullable
    Object getOneStoreInstallReferrerDetails(@NonNull TC<? super ReferrerDetails> completion);

    /**
     * Bind device-level information to device aliases
     *
     * @param key   Alias key
     * @param value Alias value
     */
    void setDeviceAlias(@NotNull String key, @Nullable String value);

    /**
     * Remove the device alias bound to the key
     *
     * @param key Alias key
     */
    void removeDeviceAlias(@NotNull String key);

    /** Remove all alias in device-level */
    void clearDeviceAlias();
}
