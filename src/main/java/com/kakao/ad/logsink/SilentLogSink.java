/*
 * Discards every message; only the non-null check on msg has an effect, throwing for null.
 */
package com.kakao.ad.logsink;

import com.google.internal.Intrinsics;

public final class SilentLogSink implements LogSink {
    private final String tag = "KakaoAdTracker";

    @Override
    public void log(int level, String msg, Throwable th) {
        Intrinsics.checkNotNullParameter(msg, "message");
    }
}
