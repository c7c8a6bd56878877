/*
 * Carries an install referrer string and two timestamps for one install. Gson writes the referrer
 * under the key installReferrer rather than under the field name. The fields are final and set
 * once by the constructor. The mask-based static copy decides which old values to keep and then
 * calls the instance copy to create the new object. equals and hashCode both cover the referrer
 * and both timestamps, so objects that compare equal also hash alike.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.Rd;
import com.google.internal.c9;

public final class GalaxyStoreReferrerDetails {

    @SerializedName("installReferrer")
    private final String referrer;

    /**
     * A primitive long, so unlike a boxed field it cannot be null, and equals compares it with ==.
     */
    @SerializedName("referrerClickTimestampSeconds")
    private final long referrerClickTimestampSeconds;

    @SerializedName("installBeginTimestampSeconds")
    private final long installBeginTimestampSeconds;

    public GalaxyStoreReferrerDetails(String referrer, long clickTimestamp, long beginTimestamp) {
        this.referrer = referrer;
        this.referrerClickTimestampSeconds = clickTimestamp;
        this.installBeginTimestampSeconds = beginTimestamp;
    }

    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static GalaxyStoreReferrerDetails copy(GalaxyStoreReferrerDetails galaxyStoreReferrerDetails, String referrer, long clickTimestamp, long beginTimestamp, int mask, Object marker) {
        // Example: mask 2 keeps the old click timestamp and takes the referrer and begin timestamp
        // from the arguments. The primitive arguments must still be passed even when their bit is
        // set, because they are then overwritten.
        if ((mask & 1) != 0) {
            referrer = galaxyStoreReferrerDetails.referrer;
        }

        if ((mask & 2) != 0) {
            clickTimestamp = galaxyStoreReferrerDetails.referrerClickTimestampSeconds;
        }

        if ((mask & 4) != 0) {
            beginTimestamp = galaxyStoreReferrerDetails.installBeginTimestampSeconds;
        }

        return galaxyStoreReferrerDetails.copy(referrer, clickTimestamp, beginTimestamp);
    }

    public final long getReferrerClickTimestampSeconds() {
        return this.referrerClickTimestampSeconds;
    }

    public final long getInstallBeginTimestampSeconds() {
        return this.installBeginTimestampSeconds;
    }

    /**
     * Mirrors getInstallBeginTimestampSeconds; getReferrerClickTimestampSecondsValue and
     * getReferrerValue likewise mirror their plain getters.
     */
    public final long getInstallBeginTimestampSecondsValue() {
        return this.installBeginTimestampSeconds;
    }

    public final String getReferrerValue() {
        return this.referrer;
    }

    @Override
    public boolean equals(Object o) {
        // The timestamps compare with == and the referrer through Kg0.b. Null or an object of
        // another class gives false.
        if (this != o) {
            if (o instanceof GalaxyStoreReferrerDetails) {
                GalaxyStoreReferrerDetails other = (GalaxyStoreReferrerDetails) o;
                if (Kg0.b(this.referrer, other.referrer)
                        && this.referrerClickTimestampSeconds == other.referrerClickTimestampSeconds
                        && this.installBeginTimestampSeconds == other.installBeginTimestampSeconds) {
                    return true;
                }

            }

            return false;
        } else {
            return true;
        }
    }

    public final long getReferrerClickTimestampSecondsValue() {
        return this.referrerClickTimestampSeconds;
    }

    @Override
    public int hashCode() {
        String value = this.referrer;
        // The referrer's hash, 0 when null, is multiplied by 31 before c9.b mixes in the click
        // timestamp with 31. The begin timestamp is then added through Long.hashCode, which XORs
        // the upper and lower 32 bits, so a small value such as 5 contributes 5.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        hash = c9.b(hash, 31, this.referrerClickTimestampSeconds);
        return hash + Long.hashCode(this.installBeginTimestampSeconds);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GalaxyStoreReferrerDetails(referrer=")
                .append(this.referrer)
                .append(", referrerClickTimestampSeconds=")
                .append(this.referrerClickTimestampSeconds)
                .append(", installBeginTimestampSeconds=");

        // The builder ends at "installBeginTimestampSeconds=" and goes to Rd.b with the begin
        // timestamp and the closing parenthesis.
        return Rd.b(this.installBeginTimestampSeconds, ")", builder);
    }

    /**
     * Creates a new object from exactly these arguments and reads nothing from this instance.
     */
    public final GalaxyStoreReferrerDetails copy(String referrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds) {
        return new GalaxyStoreReferrerDetails(referrer, referrerClickTimestampSeconds, installBeginTimestampSeconds);
    }

    public final String getReferrer() {
        return this.referrer;
    }

}
