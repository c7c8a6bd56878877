/*
 * Holds a store PID, an install referrer string and two timestamps, which Gson writes under
 * oneStorePID, installReferrer, referrerClickTimestampSeconds and installBeginTimestampSeconds.
 * Unlike the other referrer models, the PID comes first, both in the constructor and in the mask
 * order used by the static copy. The fields are final. The static copy resolves the mask and then
 * delegates to the instance copy. equals, hashCode and toString all follow the order PID,
 * referrer, click timestamp, begin timestamp.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.Rd;
import com.google.internal.c9;

public final class OneStoreReferrerDetails {

    @SerializedName("oneStorePID")
    private final String oneStorePID;

    @SerializedName("installReferrer")
    private final String referrer;

    @SerializedName("referrerClickTimestampSeconds")
    private final long referrerClickTimestampSeconds;

    @SerializedName("installBeginTimestampSeconds")
    private final long installBeginTimestampSeconds;

    /**
     * The argument order is PID first, then referrer, so two strings passed in swapped order are
     * accepted silently and stored in the wrong fields.
     */
    public OneStoreReferrerDetails(String pid, String referrer, long clicktimestampSeconds, long beginTimestampSeconds) {
        this.oneStorePID = pid;
        this.referrer = referrer;
        this.referrerClickTimestampSeconds = clicktimestampSeconds;
        this.installBeginTimestampSeconds = beginTimestampSeconds;
    }

    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static OneStoreReferrerDetails copy(OneStoreReferrerDetails details, String pid, String referrer, long clickTimestampSeconds, long beginTimestampSeconds, int mask, Object marker) {
        // Bit 1 is the PID here, not the referrer. For example, mask 2 keeps only the old
        // referrer, and mask 12 keeps both old timestamps.
        if ((mask & 1) != 0) pid = details.oneStorePID;

        if ((mask & 2) != 0) referrer = details.referrer;

        if ((mask & 4) != 0) clickTimestampSeconds = details.referrerClickTimestampSeconds;

        if ((mask & 8) != 0) beginTimestampSeconds = details.installBeginTimestampSeconds;

        return details.copy(pid, referrer, clickTimestampSeconds, beginTimestampSeconds);
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final long getReferrerClickTimestampSeconds() {
        return this.referrerClickTimestampSeconds;
    }

    public final long getInstallBeginTimestampSeconds() {
        return this.installBeginTimestampSeconds;
    }

    /**
     * Mirrors getInstallBeginTimestampSeconds. The other ...Value accessors below likewise return
     * the same fields as getOneStorePid, getReferrer and getReferrerClickTimestampSeconds.
     */
    public final long getInstallBeginTimestampSecondsValue() {
        return this.installBeginTimestampSeconds;
    }

    public final String getOneStorePidValue() {
        return this.oneStorePID;
    }

    public final String getReferrerValue() {
        return this.referrer;
    }

    public final long getReferrerClickTimestampSecondsValue() {
        return this.referrerClickTimestampSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OneStoreReferrerDetails) {
                OneStoreReferrerDetails other = (OneStoreReferrerDetails) o;
                // Both strings go through Kg0.b and both timestamps through ==. The same reference
                // is equal without any field being compared.
                if (Kg0.b(this.oneStorePID, other.oneStorePID) &&
                        Kg0.b(this.referrer, other.referrer) &&
                        this.referrerClickTimestampSeconds == other.referrerClickTimestampSeconds &&
                        this.installBeginTimestampSeconds == other.installBeginTimestampSeconds) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.oneStorePID;
        // The result is (h(pid)*31 + h(referrer))*31, with 0 for a null string. c9.b with 31 then
        // mixes in the click timestamp, and Long.hashCode of the begin timestamp is added last.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.referrer;
        hash = hash + (value != null ? value.hashCode() : 0);

        hash *= 31;

        hash = c9.b(hash, 31, this.referrerClickTimestampSeconds);
        return hash + Long.hashCode(this.installBeginTimestampSeconds);
    }

    @Override
    public String toString() {
        // The PID is labeled pid here, not oneStorePID as in the JSON key.
        StringBuilder builder = new StringBuilder("OneStoreReferrerDetails(pid=")
                .append(this.oneStorePID)
                .append(", referrer=")
                .append(this.referrer)
                .append(", referrerClickTimestampSeconds=")
                .append(this.referrerClickTimestampSeconds)
                .append(", installBeginTimestampSeconds=");

        // Rd.b receives the begin timestamp, the closing parenthesis and the builder, which ends
        // at "installBeginTimestampSeconds=".
        return Rd.b(this.installBeginTimestampSeconds, ")", builder);
    }

    public final OneStoreReferrerDetails copy(String pid, String referrer, long clickTimestampSeconds, long beginTimestampSeconds) {
        return new OneStoreReferrerDetails(pid, referrer, clickTimestampSeconds, beginTimestampSeconds);
    }

    public final String getOneStorePid() {
        return this.oneStorePID;
    }

}
