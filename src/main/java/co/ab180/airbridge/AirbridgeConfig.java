/*
 * Holds one immutable set of SDK settings, built through the nested Builder. Callers create a
 * Builder with name and token, chain setters (some of which validate their argument), then call
 * build, which hands the builder to the private constructor to copy every field. Defaults live in
 * the builder's field initializers, so any setting never touched keeps them. Getters return the
 * stored values, except two: the app market identifier getter falls back to manifest meta-data
 * when no identifier was set, and the custom domain getter exposes the list read-only.
 */
package co.ab180.airbridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AirbridgeConfig {
    private final String name;
    private final String token;

    private final String secretId;
    private final String secretKey;
    private final int logLevel;
    private final long sessionTimeoutMillis;
    private final boolean userInfoHashEnabled;
    private final boolean autoStartTrackingEnabled;
    private final boolean trackInSessionLifeCycleEventEnabled;
    private final boolean trackAirbridgeLinkOnly;
    private final boolean transmitEventOnBackgroundEnabled;
    private final boolean locationCollectionEnabled;
    private final boolean facebookDeferredAppLinkEnabled;
    private final boolean errorLogCollectionEnabled;
    private final boolean resetEventBufferEnabled;
    private final boolean sdkEnabled;
    private final String platform;
    private final String appMarketIdentifier;
    private final int eventMaximumBufferCount;
    private final long eventMaximumBufferSize;
    private final long eventTransmitIntervalMillis;
    private final List<String> customDomains;
    private final String facebookId;
    private final OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
    private final OnDeferredDeeplinkDetermineListener onDeferredDeeplinkDetermineListener;
    private final OnAttributionResultReceiveListener onAttributionResultReceiveListener;
    private final AirbridgeLifecycleIntegration lifecycleIntegration;

    /**
     * Only Builder.build reaches this constructor, so every config carries the builder's defaults
     * for anything left unset.
     */
    private AirbridgeConfig(Builder builder) {
        name = builder.name;
        token = builder.token;
        secretId = builder.secretId;
        secretKey = builder.secretKey;
        logLevel = builder.logLevel;
        sessionTimeoutMillis = builder.sessionTimeoutMillis;
        userInfoHashEnabled = builder.userInfoHashEnabled;
        autoStartTrackingEnabled = builder.autoStartTrackingEnabled;
        trackInSessionLifeCycleEventEnabled = builder.trackInSessionLifeCycleEventEnabled;
        trackAirbridgeLinkOnly = builder.trackAirbridgeLinkOnly;
        transmitEventOnBackgroundEnabled = builder.transmitEventOnBackgroundEnabled;
        locationCollectionEnabled = builder.locationCollectionEnabled;
        facebookDeferredAppLinkEnabled = builder.facebookDeferredAppLinkEnabled;
        errorLogCollectionEnabled = builder.errorLogCollectionEnabled;
        resetEventBufferEnabled = builder.resetEventBufferEnabled;
        sdkEnabled = builder.sdkEnabled;
        platform = builder.platform;
        appMarketIdentifier = builder.appMarketIdentifier;
        eventMaximumBufferCount = builder.eventMaximumBufferCount;
        eventMaximumBufferSize = builder.eventMaximumBufferSize;
        eventTransmitIntervalMillis = builder.eventTransmitIntervalMillis;
        // This holds the same list instance the builder fills in setCustomDomains;
        // getCustomDomains only wraps it read-only.
        customDomains = builder.customDomains;
        facebookId = builder.facebookId;
        onDeferredDeeplinkReceiveListener = builder.onDeferredDeeplinkReceiveListener;
        onDeferredDeeplinkDetermineListener = builder.onDeferredDeeplinkDetermineListener;
        onAttributionResultReceiveListener = builder.onAttributionResultReceiveListener;
        lifecycleIntegration = builder.lifecycleIntegration;
    }

    /**
     * Name and token are fixed when the builder is created; every other setting is optional and
     * returns this so calls can be chained.
     */
    public static class Builder {
        private final String name;
        private final String token;
        private String secretId = null;
        private String secretKey = null;
        /**
         * Defaults to android.util.Log.INFO; the value is stored as given, with no range check in
         * the setter.
         */
        private int logLevel = Log.INFO;
        /**
         * Five minutes, i.e. 300000 ms.
         */
        private long sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5);
        private boolean userInfoHashEnabled = true;
        private boolean autoStartTrackingEnabled = true;
        private boolean trackInSessionLifeCycleEventEnabled = false;
        private boolean trackAirbridgeLinkOnly = false;
        private boolean transmitEventOnBackgroundEnabled = true;
        private boolean locationCollectionEnabled = false;
        private boolean facebookDeferredAppLinkEnabled = false;
        private boolean errorLogCollectionEnabled = true;
        private boolean resetEventBufferEnabled = false;
        private boolean sdkEnabled = true;
        /**
         * An empty string means no identifier was set, which makes getAppMarketIdentifier read the
         * manifest meta-data instead.
         */
        private String appMarketIdentifier = "";
        private String platform = "native";
        /**
         * Both buffer limits start at the largest value their type can hold, so there is no
         * practical cap until a setter lowers them.
         */
        private int eventMaximumBufferCount = Integer.MAX_VALUE;
        private long eventMaximumBufferSize = Long.MAX_VALUE;
        /**
         * Evaluates to 0 ms, the smallest value setEventTransmitInterval accepts.
         */
        private long eventTransmitIntervalMillis = TimeUnit.MILLISECONDS.toMillis(0);
        /**
         * Final and mutated in place, so setCustomDomains replaces its contents rather than the
         * reference.
         */
        private final List<String> customDomains = new ArrayList<>();
        private String facebookId = null;
        private OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
        private OnDeferredDeeplinkDetermineListener onDeferredDeeplinkDetermineListener;
        private OnAttributionResultReceiveListener onAttributionResultReceiveListener;
        private AirbridgeLifecycleIntegration lifecycleIntegration;

        public Builder(@NonNull String name, @NonNull String token) {
            this.name = name;
            this.token = token;
        }

        public Builder setSDKSignatureSecret(@NonNull String secretId, @NonNull String secretKey) {
            if (secretId == null || secretKey == null) {
                throw new IllegalArgumentException("Signature secret has invalid format");
            }
            this.secretId = secretId;
            this.secretKey = secretKey;

            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * The value is converted from seconds, e.g. 30 becomes 30000 ms; TimeUnit saturates at
         * Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
         */
        public Builder setSessionTimeoutSeconds(long seconds) {
            this.sessionTimeoutMillis = TimeUnit.SECONDS.toMillis(seconds);
            return this;
        }

        public Builder setUserInfoHashEnabled(boolean userInfoHashEnabled) {
            this.userInfoHashEnabled = userInfoHashEnabled;
            return this;
        }

        public Builder setAutoStartTrackingEnabled(boolean autoStartTrackingEnabled) {
            this.autoStartTrackingEnabled = autoStartTrackingEnabled;
            return this;
        }

        public Builder setTrackInSessionLifeCycleEventEnabled(
                boolean trackInSessionLifeCycleEventEnabled) {
            this.trackInSessionLifeCycleEventEnabled = trackInSessionLifeCycleEventEnabled;
            return this;
        }

        public Builder setTrackAirbridgeLinkOnly(boolean trackAirbridgeLinkOnly) {
            this.trackAirbridgeLinkOnly = trackAirbridgeLinkOnly;
            return this;
        }

        public Builder setTransmitEventOnBackgroundEnabled(
                boolean transmitEventOnBackgroundEnabled) {
            this.transmitEventOnBackgroundEnabled = transmitEventOnBackgroundEnabled;
            return this;
        }

        public Builder setLocationCollectionEnabled(boolean locationCollectionEnabled) {
            this.locationCollectionEnabled = locationCollectionEnabled;
            return this;
        }

        public Builder setFacebookDeferredAppLinkEnabled(boolean facebookDeferredAppLinkEnabled) {
            this.facebookDeferredAppLinkEnabled = facebookDeferredAppLinkEnabled;
            return this;
        }

        public Builder setErrorLogCollectionEnabled(boolean errorLogCollectionEnabled) {
            this.errorLogCollectionEnabled = errorLogCollectionEnabled;
            return this;
        }

        public Builder setResetEventBufferEnabled(boolean resetEventBufferEnabled) {
            this.resetEventBufferEnabled = resetEventBufferEnabled;
            return this;
        }

        public Builder setSdkEnabled(boolean sdkEnabled) {
            this.sdkEnabled = sdkEnabled;

            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Passing an empty string brings back the manifest meta-data lookup in
         * getAppMarketIdentifier.
         */
        public Builder setAppMarketIdentifier(String appMarketIdentifier) {
            this.appMarketIdentifier = appMarketIdentifier;
            return this;
        }

        /**
         * Anything below 1 is rejected, e.g. 0 throws IllegalArgumentException and the previous
         * value stays; 1 is the smallest accepted count.
         */
        public Builder setEventMaximumBufferCount(int eventMaximumBufferCount) {
            if (eventMaximumBufferCount < 1) {
                throw new IllegalArgumentException(
                        "Event maximum buffer count cannot be less than 1");
            }

            this.eventMaximumBufferCount = eventMaximumBufferCount;

            return this;
        }

        /**
         * The same lower bound as the count setter applies here: values below 1 throw and leave
         * the default Long.MAX_VALUE in place.
         */
        public Builder setEventMaximumBufferSize(long eventMaximumBufferSize) {
            if (eventMaximumBufferSize < 1) {
                throw new IllegalArgumentException(
                        "Event maximum buffer size cannot be less than 1");
            }

            this.eventMaximumBufferSize = eventMaximumBufferSize;

            return this;
        }

        /**
         * Zero is allowed and matches the default; only negative intervals throw.
         */
        public Builder setEventTransmitInterval(long eventTransmitIntervalMillis) {
            if (eventTransmitIntervalMillis < 0) {
                throw new IllegalArgumentException(
                        "Event transmit interval millisecond cannot be less than 0");
            }

            this.eventTransmitIntervalMillis = eventTransmitIntervalMillis;

            return this;
        }

        /**
         * Clears first, then adds, so a second call replaces the earlier domains. A null argument
         * throws from addAll after the list has already been emptied.
         */
        public Builder setCustomDomains(List<String> domains) {
            customDomains.clear();
            customDomains.addAll(domains);
            return this;
        }

        /**
         * Rejects null with IllegalArgumentException; otherwise the ID is stored as given and
         * later returned by getFacebookId.
         */
        public Builder setMetaInstallReferrer(@NonNull String facebookId) {
            if (facebookId == null) {
                throw new IllegalArgumentException("Facebook App ID has invalid format");
            }

            this.facebookId = facebookId;

            return this;
        }

        /**
         * Same effect as setMetaInstallReferrer, including its null check.
         */
        public Builder setFacebookOnDeviceAttribution(@NonNull String facebookId) {
            return setMetaInstallReferrer(facebookId);
        }

        public Builder setLifecycleIntegration(AirbridgeLifecycleIntegration lifecycleIntegration) {
            this.lifecycleIntegration = lifecycleIntegration;

            return this;
        }

        public Builder setOnDeferredDeeplinkReceiveListener(
                OnDeferredDeeplinkReceiveListener listener) {
            onDeferredDeeplinkReceiveListener = listener;

            return this;
        }

        public Builder setOnDeferredDeeplinkDetermineListener(
                OnDeferredDeeplinkDetermineListener listener) {
            onDeferredDeeplinkDetermineListener = listener;

            return this;
        }

        public Builder setOnAttributionResultReceiveListener(
                OnAttributionResultReceiveListener listener) {
            onAttributionResultReceiveListener = listener;

            return this;
        }

        /**
         * Each call creates a new config from the builder's current values; configs built from one
         * builder share its customDomains list.
         */
        public AirbridgeConfig build() {
            return new AirbridgeConfig(this);
        }
    }

    /**
     * Manifest meta-data key read by getAppMarketIdentifier when no identifier was set on the
     * builder.
     */
    private static final String appMarketIdentifierMetaKey =
            "co.ab180.airbridge.app_market_identifier";

    /**
     * Returns the builder value when it is non-empty. Otherwise it queries the package manager for
     * this app's meta-data and returns the string under the key, or null if the key is absent. Any
     * exception also yields null, including a missing package and a null metaData bundle (the case
     * when the manifest declares no meta-data). A non-string value under the key comes back as
     * null from getString.
     */
    public String getAppMarketIdentifier(Context context) {
        if (appMarketIdentifier.isEmpty()) {
            try {
                BaseBundle metaData =
                        context.getPackageManager().getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA).metaData;
                if (!metaData.containsKey(appMarketIdentifierMetaKey)) {
                    return null;
                }
                return metaData.getString(appMarketIdentifierMetaKey);
            } catch (Exception e) {
                return null;
            }
        } else {
            return appMarketIdentifier;
        }
    }

    /**
     * The view is read-only, but it reflects the backing list, which the builder can still change.
     */
    public List<String> getCustomDomains() {
        return Collections.unmodifiableList(customDomains);
    }

    public int getEventMaximumBufferCount() {
        return eventMaximumBufferCount;
    }

    public long getEventMaximumBufferSize() {
        return eventMaximumBufferSize;
    }

    public long getEventTransmitIntervalMillis() {
        return eventTransmitIntervalMillis;
    }

    /**
     * Null unless setMetaInstallReferrer or setFacebookOnDeviceAttribution was called.
     */
    @Nullable
    public String getFacebookId() {
        return facebookId;
    }

    @Nullable
    public OnDeferredDeeplinkReceiveListener getOnDeferredDeeplinkReceiveListener() {
        return onDeferredDeeplinkReceiveListener;
    }

    @Nullable
    public OnDeferredDeeplinkDetermineListener getOnDeferredDeeplinkDetermineListener() {
        return onDeferredDeeplinkDetermineListener;
    }

    @Nullable
    public OnAttributionResultReceiveListener getOnAttributionResultReceiveListener() {
        return onAttributionResultReceiveListener;
    }

    @Nullable
    public AirbridgeLifecycleIntegration getLifecycleIntegration() {
        return lifecycleIntegration;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Null unless setSDKSignatureSecret was called, as is getSecretKey.
     */
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public long getSessionTimeoutMillis() {
        return sessionTimeoutMillis;
    }

    public String getToken() {
        return token;
    }

    public boolean isAutoStartTrackingEnabled() {
        return autoStartTrackingEnabled;
    }

    public boolean isErrorLogCollectionEnabled() {
        return errorLogCollectionEnabled;
    }

    public boolean isFacebookDeferredAppLinkEnabled() {
        return facebookDeferredAppLinkEnabled;
    }

    public boolean isLocationCollectionEnabled() {
        return locationCollectionEnabled;
    }

    public boolean isResetEventBufferEnabled() {
        return resetEventBufferEnabled;
    }

    /**
     * Returns a boxed Boolean. It is true only when both secret parts are non-null, which in
     * practice means setSDKSignatureSecret ran.
     */
    public Boolean isSDKSignatureSecretEnabled() {
        return secretId != null && secretKey != null;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public boolean isTrackAirbridgeLinkOnly() {
        return trackAirbridgeLinkOnly;
    }

    public boolean isTrackInSessionLifeCycleEventEnabled() {
        return trackInSessionLifeCycleEventEnabled;
    }

    public boolean isTransmitEventOnBackgroundEnabled() {
        return transmitEventOnBackgroundEnabled;
    }

    public boolean isUserInfoHashEnabled() {
        return userInfoHashEnabled;
    }
}
