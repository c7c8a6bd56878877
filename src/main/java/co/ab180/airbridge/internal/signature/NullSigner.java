/*
 * Signer that never signs: sign always returns null, and getKeyId returns null because keyId is
 * never assigned.
 */
package co.ab180.airbridge.internal.signature;

final class NullSigner implements Signer {
    private String keyId;

    @Override
    public String getKeyId() {
        return this.keyId;
    }

    @Override
    public String sign(String message, long time) {
        return null;
    }
}
