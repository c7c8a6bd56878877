/*
 * Queries Google Play services for the advertising id on a background thread and logs each failure
 * according to its kind. It then posts a main-thread task that stamps the fetch time and, when the
 * query succeeded, saves the id and the limit-tracking flag. That task finally counts down the
 * latch the awaiting task blocks on. The time is stamped even after a failure, so the manager will
 * not query again for five minutes.
 */
package com.kakao.ad.network;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.internal.LambdaBase;
import com.google.internal.LambdaSupplier;
import com.google.internal.Unit;
import com.kakao.ad.app.MainThreadDispatcher;
import com.kakao.ad.log.Logger;
import com.kakao.ad.tracker.AdTracker;

import java.util.concurrent.CountDownLatch;

final class AdIdFetchTask extends LambdaBase implements LambdaSupplier<Unit> {
    final Context context;
    final CountDownLatch latch;

    public AdIdFetchTask(Context context, CountDownLatch latch) {
        super(0);
        this.context = context;
        this.latch = latch;
    }

    @Override
    public Unit invoke() {
        fetch();
        return Unit.INSTANCE;
    }

    public final void fetch() {
        AdvertisingIdClient.Info info = null;
        try {
            // lets the checked ClassNotFoundException be caught below
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // info stays null if this call throws, and the record task then saves only the fetch
            // time.
            info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (ClassNotFoundException e) {
            Logger.logVerbose$default(Logger.INSTANCE,
                    "Failed to get advertising id: Could not find Google Play services API class.", null, 2, null);
        } catch (Throwable e) {
            AdIdManager adIdManager = AdIdManager.INSTANCE;
            // A missing Play services is only logged. Any other error is logged and, unless the
            // manager counts it as retryable (I/O, remote or timeout), also reported to the
            // tracker as an exception.
            if (AdIdManager.checkPlayServicesUnavailable(adIdManager, e)) {
                Logger.logVerbose$default(Logger.INSTANCE,
                        "Failed to get advertising id: Google Play services is not available.", null, 2, null);
            } else {
                Logger.logVerbose$default(Logger.INSTANCE, "Failed to get advertising id: " + e, null, 2, null);
                if (!AdIdManager.checkRetryable(adIdManager, e)) {
                    AdTracker.getInstance().reportException(new RuntimeException("Failed to get advertising id", e));
                }
            }
        }
        final AdvertisingIdClient.Info fetchedInfo = info;
        final class AdIdRecordTask extends LambdaBase implements LambdaSupplier<Unit> {
            public AdIdRecordTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                record();
                return Unit.INSTANCE;
            }

            public final void record() {
                AdIdManager adIdManager2 = AdIdManager.INSTANCE;
                // Saving and counting down happen together on the main thread. The count-down
                // comes last so the awaiting task reads the values just written.
                AdIdManager.storeCachedTime(adIdManager2, System.currentTimeMillis());
                AdvertisingIdClient.Info info2 = fetchedInfo;
                if (info2 != null) {
                    AdIdManager.storeAdId(adIdManager2, info2.getId());
                    AdIdManager.storeLimited(adIdManager2, fetchedInfo.isLimitAdTrackingEnabled());
                }
                AdIdFetchTask.this.latch.countDown();
            }
        }
        MainThreadDispatcher.INSTANCE.runOnMainThread(new AdIdRecordTask());
    }
}
