/*
 * Runs one-time startup: stores the application context and a lifecycle observer in AdContext,
 * then starts the AdTracker and flushes it. compareAndSet lets only the first caller through even
 * across threads, and later calls return at once, even if the first one threw partway.
 */
package com.kakao.ad.app;

import android.content.Context;

import com.google.internal.Intrinsics;
import com.kakao.ad.network.AppLifecycleObserver2;
import com.kakao.ad.tracker.AdTracker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInitializer {
  public static final SdkInitializer instance = new SdkInitializer();
  
  private static final AtomicBoolean initialized = new AtomicBoolean(false);
  
  private SdkInitializer() {
  }
  
  public final void initialize(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
        Context appContext = context;
        // Only the first call performs the initialization
        if(!initialized.compareAndSet(false, true)) {
            return ;
        }
    

    // The application context is stored instead of the caller's, so the static reference outlives
    // no Activity.
    AdContext.instance.setContext(appContext.getApplicationContext());
    AdContext.instance.setLifecycleObserver(AppLifecycleObserver2.Companion.create(appContext));
        AdTracker tracker = AdTracker.getInstance();
        // start throws only for a null context or empty service name; missing permissions leave
        // the tracker disabled and make flush a no-op.
        tracker.start(appContext, "REPORTING_SERVICE_ID");
        tracker.flush();
  }
  

}
