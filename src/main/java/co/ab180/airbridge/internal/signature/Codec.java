/*
 * Static helpers for the signature code: zero left-padding, string-to-bytes with vt.b, a key
 * format check, and fixed-width encoding of a long.
 */
package co.ab180.airbridge.internal.signature;

import com.google.internal.vt;

import java.nio.ByteBuffer;

public final class Codec {
    public static final String padLeft(String s, int n) {
        String str = s;
        // Strings already n characters or longer come back unchanged.
        while (str.length() < n) {
            str = "0".concat(str);
        }
        return str;
    }

    public static final byte[] toBytes(String str) {
        return str.getBytes(vt.b);
    }

    public static final boolean isValidKey(String key) {
        // A valid key is exactly 64 characters, each a letter or digit by
        // Character.isLetterOrDigit, so non-ASCII letters also pass.
        if (key.length() != 64) return false;
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isLetterOrDigit(key.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static final byte[] longToBytes(long number, int bytes) {
        // The absolute putLong at index 0 writes 8 big-endian bytes, so bytes below 8 throws
        // IndexOutOfBoundsException. Larger sizes leave trailing zero bytes.
        return ByteBuffer.allocate(bytes).putLong(0, number).array();
    }
}
