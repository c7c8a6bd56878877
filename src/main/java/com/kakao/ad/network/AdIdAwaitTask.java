/*
 * Waits on a background thread, for at most five seconds, until the fetch task counts down the
 * shared latch. It then posts a main-thread task that passes the stored advertising id and
 * limit-tracking flag to the caller's callback. The fetch task counts down only after saving, so
 * the callback normally sees the fresh values.
 */
package com.kakao.ad.network;

import com.google.internal.BiFunctionAdapter;
import com.google.internal.LambdaBase;
import com.google.internal.LambdaSupplier;
import com.google.internal.Unit;
import com.kakao.ad.app.MainThreadDispatcher;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class AdIdAwaitTask extends LambdaBase implements LambdaSupplier<Unit> {
    final BiFunctionAdapter callback;
    final CountDownLatch latch;

    public AdIdAwaitTask(CountDownLatch latch, BiFunctionAdapter<? super String, ? super Boolean, Unit> callback) {
        super(0);
        this.latch = latch;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        await();
        return Unit.INSTANCE;
    }

    public final void await() {
        try {
            // The boolean result of await is ignored, so after a timeout the callback still runs
            // with whatever values the preferences already hold.
            this.latch.await(5L, TimeUnit.SECONDS);
            final class ResultDispatchTask extends LambdaBase implements LambdaSupplier<Unit> {
                public ResultDispatchTask() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    dispatch();
                    return Unit.INSTANCE;
                }

                public final void dispatch() {
                    BiFunctionAdapter resultCallback = AdIdAwaitTask.this.callback;
                    AdIdManager adIdManager = AdIdManager.INSTANCE;
                    // Both values are read at dispatch time, not captured earlier, so they reflect
                    // the save made just before the count-down.
                    resultCallback.invoke(AdIdManager.peekAdId(adIdManager), Boolean.valueOf(AdIdManager.peekLimited(adIdManager)));
                }
            }
            MainThreadDispatcher.INSTANCE.runOnMainThread(new ResultDispatchTask());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
