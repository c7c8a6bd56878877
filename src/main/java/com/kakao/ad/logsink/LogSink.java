/*
 * Receives one message with its numeric level and an optional throwable; Logger calls every sink
 * for each message.
 */
package com.kakao.ad.logsink;

public interface LogSink {
    void log(int level, String msg, Throwable th);
}
