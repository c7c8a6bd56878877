/*
 * Retries an operation when connectivity returns. start subscribes to the connectivity monitor;
 * each active report schedules the retry callback five seconds later, and an inactive report
 * cancels it. retryNow runs the retry at once and ends the subscription. All work is posted to a
 * main-looper handler, and the scheduled flag decides whether the posted check subscribes or
 * unsubscribes.
 */
package com.kakao.ad.network;

import android.os.Handler;
import android.os.Looper;

import com.google.internal.BiFunctionAdapter;
import com.google.internal.Intrinsics;
import com.google.internal.LambdaBase;
import com.google.internal.LambdaSupplier;
import com.google.internal.Unit;
import com.kakao.ad.app.ConnectivityMonitor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RetryScheduler {
    private final Runnable checkRunnable;
    private final Handler handler;
    private final LambdaSupplier<Unit> onRetry;
    /**
     * Holds the last active state seen, so repeated reports of the same state change nothing.
     */
    private boolean pendingRetry;
    private final Runnable retryRunnable;
    private final AtomicBoolean scheduled = new AtomicBoolean(false);
    private Subscription subscription;

    public RetryScheduler(LambdaSupplier<Unit> onRetry) {
        Intrinsics.h(onRetry, "onRetry");
        this.onRetry = onRetry;
        this.handler = new Handler(Looper.getMainLooper());
        this.retryRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                RetryScheduler.this.onRetry.invoke();
            }
        };
        this.checkRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // When unscheduled, as after retryNow, drop any subscription.
                if (!scheduled.get()) {
                    Subscription subscription2 = subscription;
                    if (subscription2 != null) {
                        subscription2.cancel();
                    }
                    subscription = null;
                    return;
                }
                // Already subscribed, so another check does not add a second listener.
                if (subscription != null) {
                    return;
                }
                pendingRetry = false;
                final class ActiveChangeListener extends LambdaBase implements BiFunctionAdapter {
                    public ActiveChangeListener() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        onActiveChanged((Subscription) obj, ((Boolean) obj2).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void onActiveChanged(Subscription subscription, boolean active) {
                        Intrinsics.h(subscription, "<anonymous parameter 0>");
                        if (pendingRetry == active) {
                            return;
                        }
                        pendingRetry = active;
                        if (active) {
                            // Removing first restarts the timer. For example, active, then
                            // inactive, then active again within 5000 ms gives one retry, 5000 ms
                            // after the last active report.
                            handler.removeCallbacks(retryRunnable);
                            handler.postDelayed(retryRunnable, 5000L);
                        } else {
                            handler.removeCallbacks(retryRunnable);
                        }
                    }
                }
                subscription = ConnectivityMonitor.INSTANCE.subscribe(new ActiveChangeListener());
            }
        };
    }

    public final void retryNow() {
        // Only a scheduled instance posts the check, which then sees the flag cleared and cancels
        // the subscription.
        if (scheduled.compareAndSet(true, false)) {
            this.handler.post(this.checkRunnable);
        }
        // Any delayed retry is replaced by an immediate one, so the callback does not run twice.
        this.handler.removeCallbacks(this.retryRunnable);
        this.handler.post(this.retryRunnable);
    }

    public final void start() {
        if (this.scheduled.compareAndSet(false, true)) {
            this.handler.post(this.checkRunnable);
        }
    }
}
