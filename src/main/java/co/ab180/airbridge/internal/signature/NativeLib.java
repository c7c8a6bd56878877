/*
 * Tries once per instance to load the native library "airbridgelib" and exposes its native
 * generate method. isLoaded tells callers whether generate can be called without an
 * UnsatisfiedLinkError.
 */
package co.ab180.airbridge.internal.signature;

import co.ab180.airbridge.internal.AirbridgeLogger;

public final class NativeLib {
    private boolean loaded;

    public NativeLib() {
        // Catching Throwable also covers UnsatisfiedLinkError and SecurityException; on failure a
        // warning is logged and loaded stays false.
        try {
            System.loadLibrary("airbridgelib");
            loaded = true;
        } catch (Throwable th) {
            AirbridgeLogger.logger.warning("Failed to load airbridge native library: " + th.getMessage());
        }
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final native String generate(String str, String str2, long j);
}
