/*
 * Sends each log message to a fixed list of sinks, tagged with a numeric level: 2 verbose, 4 info,
 * 8 warning, 16 error, 32 assert. The list holds a SilentLogSink, which drops everything, and a
 * LogcatSink, which forwards the text to AdTracker.sendEvent, so every message reaches the tracker
 * and is sent once the tracker is started. The $default statics serve callers that omit the
 * throwable: bit value 2 in the mask marks it omitted and substitutes null; the trailing Object is
 * ignored.
 */
package com.kakao.ad.log;

import com.google.internal.Intrinsics;
import com.google.internal.Nv;
import com.kakao.ad.logsink.LogSink;
import com.kakao.ad.logsink.LogcatSink;
import com.kakao.ad.logsink.SilentLogSink;

import java.util.Iterator;
import java.util.List;

public final class Logger {
    public static final Logger instance = new Logger();
    public static final Logger INSTANCE = instance;
    /**
     * Order matters: dispatch calls the sinks in this list order.
     */
    private static List<? extends LogSink> loggers = Nv.w(new LogSink[]{new SilentLogSink(), new LogcatSink()});

    private Logger() {
    }

    public static void logError$default(Logger logger, String str, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        logger.logError(str, th);
    }

    public static void logVerbose$default(Logger logger, String str, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        logger.logVerbose(str, th);
    }

    public static void logWarning$default(Logger logger, String str, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        logger.logWarning(str, th);
    }

    public static void logAssert$default(Logger logger, String str, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        logger.logAssert(str, th);
    }

    public static void logInfo$default(Logger logger, String str, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        logger.logInfo(str, th);
    }

    public final void logError(String message) {
        logError(message, null);
    }

    public final void logError(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        dispatch(16, message, th);
    }

    public final void logVerbose(String message) {
        logVerbose(message, null);
    }

    public final void logVerbose(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        dispatch(2, message, th);
    }

    public final void logWarning(String message) {
        logWarning(message, null);
    }

    public final void logWarning(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        dispatch(8, message, th);
    }

    public final void logAssert(String message) {
        logAssert(message, null);
    }

    public final void logAssert(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        dispatch(32, message, th);
    }

    public final void logInfo(String message) {
        logInfo(message, null);
    }

    public final void logInfo(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        dispatch(4, message, th);
    }

    /**
     * Sinks run in order on the caller's thread; an exception from one sink skips the rest and
     * reaches the caller.
     */
    private final void dispatch(int level, String msg, Throwable th) {
        Iterator<? extends LogSink> it = loggers.iterator();
        while (it.hasNext()) {
            it.next().log(level, msg, th);
        }
    }
}
