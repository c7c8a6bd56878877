/*
 * Holds seven referrer values: the referrer string, click and install-begin timestamps in both a
 * plain and a server form, a Play Instant flag and an install version. Gson writes each field
 * under the key in its annotation. All fields are final. The static copy uses mask bits 1 through
 * 64, in constructor order, to keep old values and then calls the instance copy to build the
 * replacement. equals, hashCode and toString visit all seven fields in that same order, so a new
 * field must be added to each of them and to both copy methods.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.Sa;
import com.google.internal.c9;

/**
 * Google 에서 받아온 referrer 정보입니다.
 * */
public final class GoogleReferrerDetails {

    /**
     * 설치시 referrer 값입니다.
     * */
    @SerializedName("installReferrer")
    private final String referrer;

    @SerializedName("referrerClickTimestampSeconds")
    private final long referrerClickTimestampSeconds;

    /**
     * Kept apart from referrerClickTimestampSeconds. equals and hashCode treat the two as separate
     * fields, so swapping their values gives an object that is not equal.
     */
    @SerializedName("referrerClickTimestampServerSeconds")
    private final long referrerClickTimestampServerSeconds;

    @SerializedName("installBeginTimestampSeconds")
    private final long installBeginTimestampSeconds;

    @SerializedName("installBeginTimestampServerSeconds")
    private final long installBeginTimestampServerSeconds;

    @SerializedName("googlePlayInstant")
    private final boolean googlePlayInstant;

    /**
     * Filled from the constructor's last parameter, which is named version there. toString prints
     * it as installVersion.
     */
    @SerializedName("installVersion")
    private final String installVersion;

    /**
     * The argument order matches the field order. The static copy's mask bits follow the same
     * order, from 1 for referrer to 64 for installVersion.
     */
    public GoogleReferrerDetails(
            String referrer,
            long referrerClickTimestampSeconds,
            long referrerClickTimestampServerSeconds,
            long installBeginTimestampSeconds,
            long installBeginTimestampServerSeconds,
            boolean googlePlayInstant,
            String version
    ) {
        this.referrer = referrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
        this.googlePlayInstant = googlePlayInstant;
        this.installVersion = version;
    }

    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static GoogleReferrerDetails copy(GoogleReferrerDetails googleReferrerDetails, String referrer, long clickTimestamp, long clickServerTimestamp, long beginTimestamp, long beginServerTimestamp, boolean googlePlayInstant, String installVersion, int mask, Object marker) {
        // Example: mask 36 (4 + 32) keeps the old server click timestamp and googlePlayInstant and
        // takes the other five values from the arguments. Mask 127 duplicates all seven fields,
        // and mask 0 ignores the source object completely.
        if ((mask & 1) != 0) {
            referrer = googleReferrerDetails.referrer;
        }

        if ((mask & 2) != 0) {
            clickTimestamp = googleReferrerDetails.referrerClickTimestampSeconds;
        }

        if ((mask & 4) != 0) {
            clickServerTimestamp = googleReferrerDetails.referrerClickTimestampServerSeconds;
        }

        if ((mask & 8) != 0) {
            beginTimestamp = googleReferrerDetails.installBeginTimestampSeconds;
        }

        if ((mask & 16) != 0) {
            beginServerTimestamp = googleReferrerDetails.installBeginTimestampServerSeconds;
        }

        if ((mask & 32) != 0) {
            googlePlayInstant = googleReferrerDetails.googlePlayInstant;
        }

        if ((mask & 64) != 0) {
            installVersion = googleReferrerDetails.installVersion;
        }

        return googleReferrerDetails.copy(referrer, clickTimestamp, clickServerTimestamp, beginTimestamp, beginServerTimestamp, googlePlayInstant, installVersion);
    }

    public final long getReferrerClickTimestampSeconds() {
        return this.referrerClickTimestampSeconds;
    }

    public final long getReferrerClickTimestampServerSeconds() {
        return this.referrerClickTimestampServerSeconds;
    }

    public final long getInstallBeginTimestampSeconds() {
        return this.installBeginTimestampSeconds;
    }

    public final long getInstallBeginTimestampServerSeconds() {
        return this.installBeginTimestampServerSeconds;
    }

    public final boolean getGooglePlayInstant() {
        return this.googlePlayInstant;
    }

    public final String getInstallVersion() {
        return this.installVersion;
    }

    /**
     * This and the other ...Value accessors below return the same fields as their plain getters;
     * neither form does any conversion.
     */
    public final boolean getGooglePlayInstantValue() {
        return this.googlePlayInstant;
    }

    public final long getInstallBeginTimestampSecondsValue() {
        return this.installBeginTimestampSeconds;
    }

    public final long getInstallBeginTimestampServerSecondsValue() {
        return this.installBeginTimestampServerSeconds;
    }

    public final String getInstallVersionValue() {
        return this.installVersion;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final String getReferrerValue() {
        return this.referrer;
    }

    public final long getReferrerClickTimestampSecondsValue() {
        return this.referrerClickTimestampSeconds;
    }

    public final long getReferrerClickTimestampServerSecondsValue() {
        return this.referrerClickTimestampServerSeconds;
    }

    @Override
    public boolean equals(Object o) {
        // All seven fields must match: the two strings through Kg0.b and the four longs and the
        // boolean with ==. The same reference returns true before any field is read.
        if (this != o) {
            if (o instanceof GoogleReferrerDetails) {
                GoogleReferrerDetails other = (GoogleReferrerDetails) o;
                if (Kg0.b(this.referrer, other.referrer)
                        && this.referrerClickTimestampSeconds == other.referrerClickTimestampSeconds
                        && this.referrerClickTimestampServerSeconds
                        == other.referrerClickTimestampServerSeconds
                        && this.installBeginTimestampSeconds == other.installBeginTimestampSeconds
                        && this.installBeginTimestampServerSeconds
                        == other.installBeginTimestampServerSeconds
                        && this.googlePlayInstant == other.googlePlayInstant
                        && Kg0.b(this.installVersion, other.installVersion)) {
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
        String value = this.referrer;
        // Starts from the referrer's hash, 0 for null, times 31. The four timestamps then each
        // pass through c9.b with 31, in the same order as in equals.
        int hash = (value != null ? value.hashCode() : 0) * 31;

        hash = c9.b(hash, 31, this.referrerClickTimestampSeconds);
        hash = c9.b(hash, 31, this.referrerClickTimestampServerSeconds);
        hash = c9.b(hash, 31, this.installBeginTimestampSeconds);
        hash = c9.b(hash, 31, this.installBeginTimestampServerSeconds);

        // true adds 1 and false adds 0 before the multiply by 31. Two objects that differ only in
        // this flag therefore get hashes that differ by 31, taken modulo 2^32.
        int boolHash = this.googlePlayInstant ? 1 : 0;
        hash = (hash + boolHash) * 31;

        // A null installVersion adds 0 as the last term, so it gets no final multiply.
        value = this.installVersion;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GoogleReferrerDetails(referrer=")
                .append(this.referrer)
                .append(", referrerClickTimestampSeconds=")
                .append(this.referrerClickTimestampSeconds)
                .append(", referrerClickTimestampServerSeconds=")
                .append(this.referrerClickTimestampServerSeconds)
                .append(", installBeginTimestampSeconds=")
                .append(this.installBeginTimestampSeconds)
                .append(", installBeginTimestampServerSeconds=")
                .append(this.installBeginTimestampServerSeconds)
                .append(", googlePlayInstant=")
                .append(this.googlePlayInstant)
                .append(", installVersion=");

        // Sa.b receives the builder, which ends at "installVersion=", along with the install
        // version and the closing parenthesis.
        return Sa.b(builder, this.installVersion, ")");
    }

    /**
     * Passes every argument straight to the constructor. A caller that wants to keep existing
     * values goes through the static mask-based copy instead.
     */
    public final GoogleReferrerDetails copy(
            String referrer,
            long referrerClickTimestampSeconds,
            long referrerClickTimestampServerSeconds,
            long installBeginTimestampSeconds,
            long installBeginTimestampServerSeconds,
            boolean googlePlayInstant,
            String installVersion
    ) {
        return new GoogleReferrerDetails(
                referrer,
                referrerClickTimestampSeconds,
                referrerClickTimestampServerSeconds,
                installBeginTimestampSeconds,
                installBeginTimestampServerSeconds,
                googlePlayInstant,
                installVersion
        );
    }

}
