/*
 * Closeable source for observing session state and for reading session information as a
 * LogInterceptor.
 */
package co.ab180.airbridge.internal;

import co.ab180.airbridge.internal.Logging.LogInterceptor;

import com.google.internal.Si0;

import java.io.Closeable;

public interface SessionHandler extends Closeable {

    Si0 observeSessionState();

    LogInterceptor getSessionInfo();
}
