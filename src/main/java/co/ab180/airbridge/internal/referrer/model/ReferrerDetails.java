/*
 * Immutable install-referrer record holding the referrer text, a timestamp and a custom-tab flag,
 * each nullable. Gson maps it to JSON through the SerializedName keys, and equals, hashCode and
 * copy treat it as a value made of all three fields.
 */
package co.ab180.airbridge.internal.referrer.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.c8;

final public class ReferrerDetails {
    public ReferrerDetails(String installReferrer, Long actualTimestampSeconds, Integer isCustomTab) {
        this.installReferrer = installReferrer;
        this.actualTimestampSeconds = actualTimestampSeconds;
        this.isCt = isCustomTab;
    }

    // Copies with the defaults taken from the source wherever the matching mask bit is set
    public static ReferrerDetails copy$default(ReferrerDetails details, String installReferrer, Long actualTimestampSeconds, Integer isCustomTab, int mask, Object unused) {
        // Example: mask 5 keeps the source's installReferrer and isCt and uses the passed
        // actualTimestampSeconds, while mask 0 uses every argument.
        return details.copy(
                (mask & 1) != 0 ? details.installReferrer : installReferrer,
                (mask & 2) != 0 ? details.actualTimestampSeconds : actualTimestampSeconds,
                (mask & 4) != 0 ? details.isCt : isCustomTab
        );
    }

    /**
     * JSON keys differ from the field names: installReferrer here, and actualTimestamp and isCT
     * below.
     */
    @SerializedName("installReferrer")
    final private String installReferrer;

    public String getInstallReferrerText() {
        return installReferrer;
    }

    @SerializedName("actualTimestamp")
    final private Long actualTimestampSeconds;

    public Long getActualTimestampSeconds() {
        return actualTimestampSeconds;
    }

    @SerializedName("isCT")
    final private Integer isCt;

    /**
     * Returns the same field as getActualTimestampSeconds, with no unit conversion.
     */
    public Long getActualTimestamp() {
        return actualTimestampSeconds;
    }

    public Integer getIsCt() {
        return isCt;
    }

    /**
     * Positional accessors for the first and third constructor arguments.
     */
    public String component1() {
        return installReferrer;
    }

    public Integer component3() {
        return isCt;
    }

    public ReferrerDetails copy(String installReferrer, Long actualTimestampSeconds, Integer isCustomTab) {
        return new ReferrerDetails(installReferrer, actualTimestampSeconds, isCustomTab);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReferrerDetails) {
                ReferrerDetails details = (ReferrerDetails) other;
                // Two objects are equal only when all three fields match under Kg0.b. A different
                // type or null falls through to false.
                if (Kg0.b(installReferrer, details.installReferrer)
                        && Kg0.b(actualTimestampSeconds, details.actualTimestampSeconds)
                        && Kg0.b(isCt, details.isCt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0 and each step multiplies by 31, so the result is (h1*31 + h2)*31 +
        // h3. All-null fields give 0.
        int result = (installReferrer != null ? installReferrer.hashCode() : 0) * 31;
        result = (result + (actualTimestampSeconds != null ? actualTimestampSeconds.hashCode() : 0)) * 31;
        return result + (isCt != null ? isCt.hashCode() : 0);
    }

    @Override
    public String toString() {
        return c8.b(new StringBuilder("ReferrerDetails(installReferrer=").append(installReferrer)
                .append(", actualTimestampSeconds=").append(actualTimestampSeconds)
                .append(", isCT="), isCt, ")");
    }
}
