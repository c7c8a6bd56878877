/*
 * Produces a time-based one-time code. The time is divided into fixed intervals, and the interval
 * number is MACed with the key. Four bytes chosen by the MAC itself are then reduced to a
 * zero-padded decimal string of the requested length. Codec supplies byte conversion and padding,
 * while hmac and truncate are private steps run in that order.
 */
package co.ab180.airbridge.internal.signature;

import java.lang.reflect.UndeclaredThrowableException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implementation of Time-based One-time Password (TOTP) algorithm.
 */
public final class Totp {
    public static final Totp INSTANCE = new Totp();

    private Totp() {
    }

    /**
     * Example: timeMs 90000 with intervalSeconds 30 gives 90 seconds and counter 3, so every time
     * in that 30-second window yields the same code. An intervalSeconds of 0 throws
     * ArithmeticException.
     */
    public static final String generate(String stringKey, long timeMs, int length, int intervalSeconds, String algorithm) {
        byte[] bytes = Codec.toBytes(stringKey);
        // convert to standard time format (secs)
        long seconds = timeMs / 1000;
        // calculate current intervals
        long time = seconds / intervalSeconds;
        // The counter is written as 8 big-endian bytes, the message that is MACed.
        byte[] counter = Codec.longToBytes(time, 8);

        Totp totp = Totp.INSTANCE;
        byte[] hmac = totp.hmac(bytes, counter, algorithm);
        // The offset is the low four bits of the last MAC byte, 0 to 15, so truncate reads up to
        // index 18 and needs a MAC of at least 19 bytes.
        byte[] truncated = totp.truncate(hmac, (byte) (hmac[hmac.length - 1] & 0xf));
        // The modulo runs in double and is cast back; e.g. 1234567890 with length 6 gives 567890.
        int num = (int) (ByteBuffer.wrap(truncated).getInt() % Math.pow(10, length));
        // Leading zeros lost by the number are restored, e.g. 4321 with length 6 becomes "004321".
        return Codec.padLeft(String.valueOf(num), length);
    }

    // Compute the signature value
    private final byte[] hmac(byte[] key, byte[] counter, String algorithm) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            mac.init(secretKeySpec);
            return mac.doFinal(counter);
        } catch (GeneralSecurityException gse) {
            // Checked security exceptions are rethrown unchecked, so generate declares none.
            throw new UndeclaredThrowableException(gse);
        }
    }

    private final byte[] truncate(byte[] value, int offset) {
        byte[] result = new byte[4];

        // Copies four consecutive bytes starting at offset. Clearing the top bit of the first byte
        // then keeps the big-endian int non-negative, so the later modulo never yields a negative
        // code.
        for (int i = 0; i <= 3; i++)
            result[i] = value[offset + i];

        // reset first bit on-place
        result[0] = (byte) (result[0] & 0x7f);
        return result;
    }
}
