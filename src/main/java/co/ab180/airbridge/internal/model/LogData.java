/*
 * Bundles one log record: an event UUID, the SDK version and development platform, nested LogInfo,
 * AppInfo and DeviceInfo objects, and an event timestamp, all under the Gson keys in the
 * annotations. The fields are final and are set only by the constructor. The static copy keeps the
 * old values selected by mask bits 1 through 64 in constructor order, then builds a new record
 * through the instance copy. hashCode folds in the nested objects' own hashCode results, so
 * AppInfo's field-by-field hash feeds into this one. toString likewise embeds each nested object's
 * own text.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.Rd;

public final class LogData {

    /**
     * Set from the constructor's eventUuid parameter. Gson writes it as eventUUID, while toString
     * labels it uuid.
     */
    @SerializedName("eventUUID")
    private final String eventUUID;

    @SerializedName("sdkVersion")
    private final String sdkVersion;

    @SerializedName("sdkDevelopmentPlatform")
    private final String sdkDevelopmentPlatform;

    @SerializedName("log")
    private final LogInfo log;

    @SerializedName("app")
    private final AppInfo app;

    @SerializedName("device")
    private final DeviceInfo device;

    @SerializedName("eventTimestamp")
    private final long eventTimestamp;

    /**
     * The nested objects are stored by reference as given. Equality and hashing of a LogData
     * therefore depend on their state at the time of the call.
     */
    public LogData(
            String eventUuid,
            String sdkVersion,
            String sdkDevelopmentPlatform,
            LogInfo log,
            AppInfo app,
            DeviceInfo device,
            long eventTimestamp
    ) {
        this.eventUUID = eventUuid;
        this.sdkVersion = sdkVersion;
        this.sdkDevelopmentPlatform = sdkDevelopmentPlatform;
        this.log = log;
        this.app = app;
        this.device = device;
        this.eventTimestamp = eventTimestamp;
    }


    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static LogData copy(LogData logData, String eventUuid, String sdkVersion, String sdkDevelopmentPlatform, LogInfo log, AppInfo app, DeviceInfo device, long eventTimestamp, int mask, Object marker) {
        // Example: passing mask 63 (every bit but 64) together with a new timestamp keeps the
        // first six fields and re-stamps the record. Mask 127 duplicates it, and mask 0 takes
        // every field from the arguments.
        if ((mask & 1) != 0) {
            eventUuid = logData.eventUUID;
        }

        if ((mask & 2) != 0) {
            sdkVersion = logData.sdkVersion;
        }

        if ((mask & 4) != 0) {
            sdkDevelopmentPlatform = logData.sdkDevelopmentPlatform;
        }

        if ((mask & 8) != 0) {
            log = logData.log;
        }

        if ((mask & 16) != 0) {
            app = logData.app;
        }

        if ((mask & 32) != 0) {
            device = logData.device;
        }

        if ((mask & 64) != 0) {
            eventTimestamp = logData.eventTimestamp;
        }

        return logData.copy(eventUuid, sdkVersion, sdkDevelopmentPlatform, log, app, device, eventTimestamp);
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getSdkDevelopmentPlatform() {
        return this.sdkDevelopmentPlatform;
    }

    /**
     * Returns the same object as getLogInfoValue. getAppInfo and getApp, and getDeviceInfo and
     * getDeviceInfoValue, are pairs of the same kind.
     */
    public final LogInfo getLogInfo() {
        return this.log;
    }

    public final AppInfo getAppInfo() {
        return this.app;
    }

    public final DeviceInfo getDeviceInfo() {
        return this.device;
    }

    public final long getEventTimestamp() {
        return this.eventTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        // The three strings and the three nested objects are checked through Kg0.b and the
        // timestamp with ==, in constructor order. The first mismatch stops the comparison.
        if (this != o) {
            if (o instanceof LogData) {
                LogData other = (LogData) o;
                if (Kg0.b(this.eventUUID, other.eventUUID)
                        && Kg0.b(this.sdkVersion, other.sdkVersion)
                        && Kg0.b(this.sdkDevelopmentPlatform,
                        other.sdkDevelopmentPlatform)
                        && Kg0.b(this.log, other.log)
                        && Kg0.b(this.app, other.app)
                        && Kg0.b(this.device, other.device)
                        && this.eventTimestamp == other.eventTimestamp) {
                    return true;
                }

            }

            return false;
        } else {
            return true;
        }
    }

    public final DeviceInfo getDeviceInfoValue() {
        return this.device;
    }

    public final long getEventTimestampValue() {
        return this.eventTimestamp;
    }

    public final LogInfo getLogInfoValue() {
        return this.log;
    }

    public final String getSdkDevelopmentPlatformValue() {
        return this.sdkDevelopmentPlatform;
    }

    public final String getSdkVersionValue() {
        return this.sdkVersion;
    }

    public final String getEventUuidValue() {
        return this.eventUUID;
    }

    @Override
    public int hashCode() {
        String value = this.eventUUID;
        // Each of the six reference fields adds its hash, or 0 when null, and is followed by a
        // multiply by 31. For example, with every reference null the sum stays 0 until the
        // timestamp is added.
        int first = (value != null ? value.hashCode() : 0) * 31;
        value = this.sdkVersion;
        int hash = (first + (value != null ? value.hashCode() : 0)) * 31;
        value = this.sdkDevelopmentPlatform;
        hash += (value != null ? value.hashCode() : 0);

        hash *= 31;

        LogInfo logInfo = this.log;
        hash += (logInfo != null ? logInfo.hashCode() : 0);

        hash *= 31;

        AppInfo appInfo = this.app;
        hash += (appInfo != null ? appInfo.hashCode() : 0);

        hash *= 31;

        DeviceInfo deviceInfo = this.device;
        hash += (deviceInfo != null ? deviceInfo.hashCode() : 0);

        hash *= 31;

        // The timestamp enters last through Long.hashCode, which XORs its high and low 32 bits.
        return hash + Long.hashCode(this.eventTimestamp);
    }

    public final AppInfo getApp() {
        return this.app;
    }

    public final String getEventUuid() {
        return this.eventUUID;
    }

    @Override
    public String toString() {
        // The labels here (uuid, platform, logInfo, appInfo, deviceInfo) differ from the JSON
        // keys. Each nested object is appended through its own toString, or as "null".
        StringBuilder builder = new StringBuilder("LogData(uuid=")
                .append(this.eventUUID).append(", sdkVersion=").append(this.sdkVersion)
                .append(", platform=").append(this.sdkDevelopmentPlatform)
                .append(", logInfo=").append(this.log).append(", appInfo=").append(this.app)
                .append(", deviceInfo=").append(this.device).append(", eventTimestamp=");

        return Rd.b(this.eventTimestamp, ")", builder);
    }

    /**
     * Builds the new record from exactly these arguments. This is the step the static copy ends
     * with once it has resolved the mask.
     */
    public final LogData copy(
            String eventUuid,
            String sdkVersion,
            String sdkDevelopmentPlatform,
            LogInfo log,
            AppInfo app,
            DeviceInfo device,
            long eventTimestamp
    ) {
        return new LogData(
                eventUuid,
                sdkVersion,
                sdkDevelopmentPlatform,
                log,
                app,
                device,
                eventTimestamp
        );
    }
}
