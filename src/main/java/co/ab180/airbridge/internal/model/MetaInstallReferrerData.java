/*
 * Holds a referrer string, a timestamp, an isCT value and an error text, which Gson writes under
 * installReferrer, actualTimestampSeconds, isCT and error. The timestamp and isCT are boxed, so
 * every field of this class can be null. All fields are final. The static copy keeps mask-selected
 * old values and builds the new object through the instance copy. equals compares all four through
 * Kg0.b, and hashCode maps each null to 0.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.Sa;

public final class MetaInstallReferrerData {

	@SerializedName("installReferrer")
	private final String referrer;

	/**
	 * Boxed Long, so null can mark a missing timestamp, and equals can't use == on it.
	 */
	@SerializedName("actualTimestampSeconds")
	private final Long actualTimestampSeconds;

	/**
	 * Boxed Integer with the same null handling as the timestamp.
	 */
	@SerializedName("isCT")
	private final Integer isCT;

	@SerializedName("error")
	private final String error;

	public MetaInstallReferrerData(String referrer, Long actualTimestampSeconds, Integer isCT, String error) {
		this.referrer = referrer;
		this.actualTimestampSeconds = actualTimestampSeconds;
		this.isCT = isCT;
		this.error = error;
	}

	// mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
	public static MetaInstallReferrerData copy(
			MetaInstallReferrerData metaInstallReferrerData,
			String referrer,
			Long actualTimestampSeconds,
			Integer isCT,
			String error,
			int mask,
			Object marker
	) {
		// Example: mask 8 keeps the old error and takes the referrer, timestamp and isCT from the
		// arguments. Mask 3 keeps the referrer and the timestamp and replaces isCT and error.
		if ((mask & 1) != 0) referrer = metaInstallReferrerData.referrer;
		if ((mask & 2) != 0) actualTimestampSeconds = metaInstallReferrerData.actualTimestampSeconds;
		if ((mask & 4) != 0) isCT = metaInstallReferrerData.isCT;
		if ((mask & 8) != 0) error = metaInstallReferrerData.error;

		return metaInstallReferrerData.copy(referrer, actualTimestampSeconds, isCT, error);
	}

	public final Long getActualTimestampSeconds() {
		return actualTimestampSeconds;
	}

	public final Integer getIsCT() {
		return isCT;
	}

	public final String getError() {
		return error;
	}

	public final Long getActualTimestampSecondsValue() {
		return actualTimestampSeconds;
	}

	public final String getErrorValue() {
		return error;
	}

	public final String getReferrerValue() {
		return referrer;
	}

	public final Integer getIsCTValue() {
		return isCT;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof MetaInstallReferrerData) {
				MetaInstallReferrerData other = (MetaInstallReferrerData) o;
				// Each of the four fields, boxed numbers included, goes through Kg0.b, so two Long
				// objects with the same value are compared by that call and not by reference.
				if (Kg0.b(this.referrer, other.referrer) &&
						Kg0.b(this.actualTimestampSeconds, other.actualTimestampSeconds) &&
						Kg0.b(this.isCT, other.isCT) &&
						Kg0.b(this.error, other.error)) {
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
		int hash = (value != null ? value.hashCode() : 0) * 31;
		// The boxed values use their own hashCode. Integer's hashCode is the int value itself, so
		// an isCT of 1 adds 1 before the next multiply by 31.
		Long timestamp = this.actualTimestampSeconds;
		hash = (hash + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
		Integer ct = this.isCT;
		hash = (hash + (ct != null ? ct.hashCode() : 0)) * 31;
		value = this.error;
		return hash + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MetaInstallReferrerData(")
				.append("referrer=")
				.append(this.referrer)
				.append(", ")
				.append("actualTimestampSeconds=")
				.append(this.actualTimestampSeconds)
				.append(", ")
				.append("isCT=")
				.append(this.isCT)
				.append(", ")
				.append("error=");

		// The builder ends at "error=" and goes to Sa.b along with the error text and ")".
		return Sa.b(builder, this.error, ")");
	}

	/**
	 * Accepts nulls for any argument and passes them straight to the constructor.
	 */
	public final MetaInstallReferrerData copy(String referrer, Long actualTimestampSeconds, Integer isCT, String error) {
		return new MetaInstallReferrerData(referrer, actualTimestampSeconds, isCT, error);
	}

	public final String getReferrer() {
		return this.referrer;
	}
}
