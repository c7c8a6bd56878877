/*
 * Computes a keyed MAC of a text with a named algorithm and returns it as lowercase hex. Both key
 * and text are encoded to bytes with vt.b before hashing.
 */
package co.ab180.airbridge.internal.signature;

import com.google.internal.vt;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Hmac {
    public static final Hmac INSTANCE = new Hmac();

    private Hmac() {
    }

    /**
     * The same algr string names both the Mac and the key spec. An unknown name throws
     * NoSuchAlgorithmException, and a key rejected by init throws InvalidKeyException.
     */
    public static final String generate(String text, String key, String algr) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac hmac = Mac.getInstance(algr);
        hmac.init(new SecretKeySpec(key.getBytes(vt.b), algr));
        byte[] rawHmac = hmac.doFinal(text.getBytes(vt.b));
        return INSTANCE.toHex(rawHmac);
    }

    private final String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // With %02x, Formatter treats a negative Byte as unsigned, so -1 prints "ff" and 10
            // prints "0a"; the output is always twice the MAC length.
            formatter.format("%02x", Byte.valueOf(bytes[i]));
        }
        String string = formatter.toString();
        return string;
    }
}
