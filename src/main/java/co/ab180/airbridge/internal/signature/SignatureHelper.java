/*
 * Singleton Signer that forwards to a replaceable delegate. Until configure is called it uses
 * NullSigner, so sign returns null; afterwards it uses a NativeSigner built from the given key id
 * and secret.
 */
package co.ab180.airbridge.internal.signature;

public final class SignatureHelper implements Signer {
    public static final SignatureHelper INSTANCE = new SignatureHelper();
    /**
     * The delegate is static, so the configuration applies process-wide, and each configure call
     * replaces the previous signer.
     */
    private static Signer delegate = new NullSigner();

    private SignatureHelper() {
    }

    @Override
    public String getKeyId() {
        return delegate.getKeyId();
    }

    @Override
    public String sign(String str, long j) {
        return delegate.sign(str, j);
    }

    public final void configure(String keyId, String secretKey) {
        delegate = new NativeSigner(keyId, secretKey);
    }
}
