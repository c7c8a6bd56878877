/*
 * Implements AirbridgeDeviceInfo as a no-op. Callback-style methods never invoke their callback,
 * and the alias methods ignore their arguments. Continuation-style methods return a fixed value at
 * once without using the continuation: an empty string for the UUID, one shared AdvertisingIdInfo
 * for both advertising ID kinds, and null for attribution and every install referrer.
 */
package co.ab180.airbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.internal.TC;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class AirbridgeDeviceInfoNullImpl implements AirbridgeDeviceInfo {
    /**
     * One instance with an empty ID and false flag, returned by both the Google and Huawei
     * continuation methods.
     */
    private final AdvertisingIdInfo advertisingIdInfo = new AdvertisingIdInfo("", false);

    @Override
    public String getAirbridgeGeneratedUUID() {
        return "";
    }

    /**
     * The callback is dropped, so a caller waiting on it never receives a UUID.
     */
    @Override
    public void getUUID(@NotNull AirbridgeCallback<String> callback) {}

    @Nullable
    @Override
    public Object getUUID(@NonNull TC<? super String> completion) {
        // The value is returned directly rather than delivered through completion, which stays
        // unused.
        return "";
    }

    @Override
    public void getGoogleAdvertisingIdInfo(@NotNull AirbridgeCallback<AdvertisingIdInfo> callback) {

    }

    @Nullable
    @Override
    public Object getGoogleAdvertisingIdInfo(@NonNull TC<? super AdvertisingIdInfo> completion) {
        return advertisingIdInfo;
    }

    @Override
    public void getHuaweiAdvertisingIdInfo(@NotNull AirbridgeCallback<AdvertisingIdInfo> callback) {

    }

    @Nullable
    @Override
    public Object getHuaweiAdvertisingIdInfo(@NonNull TC<? super AdvertisingIdInfo> completion) {
        return advertisingIdInfo;
    }

    @Override
    public void getAttributionResult(@NotNull AirbridgeCallback<Map<String, String>> callback) {

    }

    @Nullable
    @Override
    public Object getAttributionResult(@NonNull TC<? super Map<String, String>> completion) {
        // Null here, and in the four install referrer methods below, is the only result a
        // continuation caller gets.
        return null;
    }

    @Override
    public void getGoogleInstallReferrerDetails(
            @NotNull AirbridgeCallback<ReferrerDetails> callback) {

    }

    @Nullable
    @Override
    public Object getGoogleInstallReferrerDetails(
            @NonNull TC<? super ReferrerDetails> completion) {
        return null;
    }

    @Override
    public void getHuaweiInstallReferrerDetails(
            @NotNull AirbridgeCallback<ReferrerDetails> callback) {

    }

    @Nullable
    @Override
    public Object getHuaweiInstallReferrerDetails(
            @NonNull TC<? super ReferrerDetails> completion) {
        return null;
    }

    @Override
    public void getGalaxyStoreInstallReferrerDetails(
            @NotNull AirbridgeCallback<ReferrerDetails> callback) {

    }

    @Nullable
    @Override
    public Object getGalaxyStoreInstallReferrerDetails(
            @NonNull TC<? super ReferrerDetails> completion) {
        return null;
    }

    @Override
    public void getOneStoreInstallReferrerDetails(
            @NotNull AirbridgeCallback<ReferrerDetails> callback) {

    }

    @Nullable
    @Override
    public Object getOneStoreInstallReferrerDetails(
            @NonNull TC<? super ReferrerDetails> completion) {
        return null;
    }

    @Override
    public void setDeviceAlias(@NotNull String key, @Nullable String value) {

    }

    @Override
    public void removeDeviceAlias(@NotNull String key) {

    }

    @Override
    public void clearDeviceAlias() {

    }
}
