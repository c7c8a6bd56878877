/*
 * Holds a carrier name, a mobile country code and network code, and three connection flags
 * (cellular, wifi, bluetooth), written by Gson under carrier, mcc, mnc, cellular, wifi and
 * bluetooth. The fields are public and final, so callers can read them directly or through the
 * getters. The static copy keeps the old values selected by mask bits 1 through 32 and builds the
 * result with the instance copy. equals, hashCode and toString each visit the six fields in
 * constructor order.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.Nc;

public final class NetworkInfo2 {

    @SerializedName("carrier")
    public final String carrier;

    /**
     * Filled from the constructor's mobileCountryCode parameter and read back by
     * getMobileCountryCode. The mnc field pairs with mobileNetworkCode in the same way.
     */
    @SerializedName("mcc")
    public final String mcc;

    @SerializedName("mnc")
    public final String mnc;

    @SerializedName("cellular")
    public final boolean cellular;

    @SerializedName("wifi")
    public final boolean wifi;

    @SerializedName("bluetooth")
    public final boolean bluetooth;

    /**
     * The boolean flags are independent of one another; the constructor accepts any combination,
     * including all false.
     */
    public NetworkInfo2(
            String carrier,
            String mobileCountryCode,
            String mobileNetworkCode,
            boolean cellular,
            boolean wifi,
            boolean bluetooth
    ) {
        this.carrier = carrier;
        this.mcc = mobileCountryCode;
        this.mnc = mobileNetworkCode;
        this.cellular = cellular;
        this.wifi = wifi;
        this.bluetooth = bluetooth;
    }

    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static NetworkInfo2 copy(NetworkInfo2 networkInfo, String carrier, String mobileCountryCode, String mobileNetworkCode, boolean cellular, boolean wifi, boolean bluetooth, int mask, Object marker) {
        // Example: mask 56 (8 + 16 + 32) keeps all three old flags and replaces carrier, mcc and
        // mnc. Mask 7 does the opposite.
        if ((mask & 1) != 0) carrier = networkInfo.carrier;
        if ((mask & 2) != 0) mobileCountryCode = networkInfo.mcc;
        if ((mask & 4) != 0) mobileNetworkCode = networkInfo.mnc;
        if ((mask & 8) != 0) cellular = networkInfo.cellular;
        if ((mask & 16) != 0) wifi = networkInfo.wifi;
        if ((mask & 32) != 0) bluetooth = networkInfo.bluetooth;

        return networkInfo.copy(carrier, mobileCountryCode, mobileNetworkCode, cellular, wifi, bluetooth);
    }

    public final String getMobileCountryCode() {
        return this.mcc;
    }

    public final String getMobileNetworkCode() {
        return this.mnc;
    }

    public final boolean getCellular() {
        return this.cellular;
    }

    public final boolean getWifi() {
        return this.wifi;
    }

    @Override
    public boolean equals(Object o) {
        // The strings compare through Kg0.b and the flags with ==. A mismatch in any one of the
        // six fields gives false.
        if (this != o) {
            if (o instanceof NetworkInfo2) {
                NetworkInfo2 other = (NetworkInfo2) o;
                if (Kg0.b(this.carrier, other.carrier) &&
                        Kg0.b(this.mcc, other.mcc) &&
                        Kg0.b(this.mnc, other.mnc) &&
                        this.cellular == other.cellular &&
                        this.wifi == other.wifi &&
                        this.bluetooth == other.bluetooth) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final boolean getBluetooth() {
        return this.bluetooth;
    }

    @Override
    public int hashCode() {
        String value = this.carrier;
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.mcc;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.mnc;
        hash = hash + (value != null ? value.hashCode() : 0);

        hash *= 31;

        // Each flag counts as 1 or 0, followed by a multiply by 31. With all strings null, wifi
        // alone gives 31, bluetooth alone gives 1 and cellular alone gives 961.
        int flag = this.cellular ? 1 : 0;
        hash += flag;

        hash *= 31;

        flag = this.wifi ? 1 : 0;
        hash += flag;

        hash *= 31;

        flag = this.bluetooth ? 1 : 0;
        return hash + flag;
    }

    @Override
    public String toString() {
        // The text labels the class NetworkInfo and the codes mobileCountryCode and
        // mobileNetworkCode, so it does not match the JSON keys mcc and mnc.
        StringBuilder builder = (new StringBuilder("NetworkInfo(carrier="))
                .append(this.carrier)
                .append(", mobileCountryCode=")
                .append(this.mcc)
                .append(", mobileNetworkCode=")
                .append(this.mnc)
                .append(", cellular=")
                .append(this.cellular)
                .append(", wifi=")
                .append(this.wifi)
                .append(", bluetooth=");

        // Nc.b takes the builder, the closing parenthesis and the bluetooth flag as the last
        // piece.
        return Nc.b(builder, ")", this.bluetooth);
    }

    /**
     * Builds the new object from these six arguments alone; nothing is read from this instance.
     */
    public final NetworkInfo2 copy(
            String carrier,
            String mobileCountryCode,
            String mobileNetworkCode,
            boolean cellular,
            boolean wifi,
            boolean bluetooth
    ) {
        return new NetworkInfo2(
                carrier,
                mobileCountryCode,
                mobileNetworkCode,
                cellular,
                wifi,
                bluetooth
        );
    }

    public final String getCarrier() {
        return this.carrier;
    }
}
