/*
 * Runs blocks either on the main thread or on AsyncTask's shared thread pool. The main thread is
 * captured once, from the main Looper, in the static initializer and compared by identity with the
 * current thread. runInBackground and runOnMainThread run the block inline when the caller is
 * already on the target side and otherwise queue it; executeInBackground always queues.
 */
package com.kakao.ad.app;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.internal.Function0;
import com.google.internal.Intrinsics;
import com.google.internal.Unit;

import java.util.concurrent.Executor;

public final class MainThreadDispatcher {
    public static final MainThreadDispatcher instance = new MainThreadDispatcher();
    public static final MainThreadDispatcher INSTANCE = instance;
    private static final Thread mainThread;
    private static final Handler mainHandler;
    private static final Executor executor;

    static {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
        mainThread = mainLooper.getThread();
        mainHandler = new Handler(Looper.getMainLooper());
        Executor executor2 = AsyncTask.THREAD_POOL_EXECUTOR;
        Intrinsics.checkNotNullExpressionValue(executor2, "AsyncTask.THREAD_POOL_EXECUTOR");
        executor = executor2;
    }

    private MainThreadDispatcher() {
    }

    public final boolean isMainThread() {
        return Intrinsics.areEqual(Thread.currentThread(), mainThread);
    }

    public final boolean isBackgroundThread() {
        return !Intrinsics.areEqual(Thread.currentThread(), mainThread);
    }

    public final void runInBackground(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Any non-main thread counts, not only pool threads, so the block runs synchronously in
        // the caller's thread.
        if (isBackgroundThread()) {
            block.invoke();
        } else {
            executor.execute(new BlockRunnable(block));
        }
    }

    public final void runOnMainThread(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (isMainThread()) {
            block.invoke();
        } else {
            // Posted to the main Looper, so the block runs later, after this call has returned.
            mainHandler.post(new BlockRunnable(block));
        }
    }

    public final void executeInBackground(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Always queued, even from a background thread, so the caller never waits for the block.
        executor.execute(new BlockRunnable(block));
    }
}
