/*
 * Immutable value holding one long-polling time in milliseconds, with equality, hashing and
 * copying all based on that single int.
 */
package co.ab180.airbridge.internal;

public final class NetworkPolicy {

    private final int longPollingTimeInMillis;

    public NetworkPolicy(int longPollingTimeInMillis) {
        this.longPollingTimeInMillis = longPollingTimeInMillis;
    }

    public final int getLongPollingTimeInMillis() {
        return this.longPollingTimeInMillis;
    }

    /**
     * Returns the same millisecond value as getLongPollingTimeInMillis, with no unit conversion.
     */
    public final int getLongPollingTime() {
        return this.longPollingTimeInMillis;
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Two policies are equal exactly when their int values match.
            if ((other instanceof NetworkPolicy) && this.longPollingTimeInMillis == ((NetworkPolicy) other).longPollingTimeInMillis) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.longPollingTimeInMillis);
    }

    public String toString() {
        return unnamed.InteractionSourceFactory.appendIntAndString(new StringBuilder("NetworkPolicy(longPollingTimeInMillis="), this.longPollingTimeInMillis, ")");
    }

    public final NetworkPolicy copy(int longPollingTimeInMillis) {
        return new NetworkPolicy(longPollingTimeInMillis);
    }

    /**
     * Bit 0 of i2 keeps the current value, so copy$default(p, 99, 1, null) ignores 99 and returns
     * a policy equal to p.
     */
    public static NetworkPolicy copy$default(NetworkPolicy networkPolicy, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = networkPolicy.longPollingTimeInMillis;
        }
        return networkPolicy.copy(i);
    }
}
