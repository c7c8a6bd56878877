/*
 * Signer that passes its secret key, the message and the time to the native library's generate
 * method and returns the result as the signature.
 */
package co.ab180.airbridge.internal.signature;

final class NativeSigner implements Signer {
    private final String keyId;
    private final String secretKey;
    private final NativeLib nativeLib;

    public NativeSigner(String keyId, String secretKey) {
        this.keyId = keyId;
        this.secretKey = secretKey;
        // Each instance creates its own NativeLib, so loading is attempted per signer; loading an
        // already loaded library is a no-op.
        this.nativeLib = new NativeLib();
    }

    @Override
    public String getKeyId() {
        return keyId;
    }

    @Override
    public String sign(String message, long time) {
        // When the library failed to load, sign returns null instead of throwing.
        if (nativeLib.isLoaded()) {
            return nativeLib.generate(secretKey, message, time);
        } else {
            return null;
        }
    }
}
