/*
 * Sends each message to AdTracker.sendEvent rather than the system log, ignoring the level; with a
 * throwable, a newline and the stack trace text are appended, so "boom" with an exception becomes
 * "boom\n" plus the trace.
 */
package com.kakao.ad.logsink;

import android.util.Log;

import com.google.internal.Intrinsics;
import com.kakao.ad.tracker.AdTracker;

public final class LogcatSink implements LogSink {
    /**
     * The tracker singleton is fetched at construction and drops events until start has enabled
     * it.
     */
    private final AdTracker tracker = AdTracker.getInstance();

    @Override
    public void log(int level, String msg, Throwable th) {
        Intrinsics.checkNotNullParameter(msg, "message");
        if (th == null) {
            this.tracker.sendEvent(msg);
            return;
        }
        AdTracker adTracker = this.tracker;
        adTracker.sendEvent(msg + '\n' + Log.getStackTraceString(th));
    }
}
