/*
 * Keeps the advertising id, its limit-tracking flag and the time of the last fetch in the shared
 * preference store. fetchAdIdInfo decides whether to answer from those stored values or start a
 * fresh fetch. A fresh fetch runs two background tasks joined by a one-count latch: one queries
 * and saves, the other waits and then calls back on the main thread. The static peek, check and
 * store methods give those tasks access to the private accessors.
 */
package com.kakao.ad.network;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.internal.BiFunctionAdapter;
import com.google.internal.Intrinsics;
import com.google.internal.Unit;
import com.kakao.ad.app.MainThreadDispatcher;
import com.kakao.ad.app.PrefsStore;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

public final class AdIdManager {
    public static final AdIdManager INSTANCE = new AdIdManager();

    private AdIdManager() {
    }

    public static final String peekAdId(AdIdManager manager) {
        return manager.getAdId();
    }

    public static final boolean peekLimited(AdIdManager manager) {
        return manager.isLimited();
    }

    public static final boolean checkPlayServicesUnavailable(AdIdManager manager, Throwable error) {
        return manager.isPlayServicesUnavailable(error);
    }

    public static final boolean checkRetryable(AdIdManager manager, Throwable error) {
        return manager.isRetryable(error);
    }

    public static final void storeAdId(AdIdManager manager, String adId) {
        manager.saveAdId(adId);
    }

    public static final void storeLimited(AdIdManager manager, boolean limited) {
        manager.saveLimited(limited);
    }

    public static final void storeCachedTime(AdIdManager manager, long time) {
        manager.saveCachedTime(time);
    }

    private final long getCachedTime() {
        return PrefsStore.INSTANCE.getLong("kakao_ad_tracker_cached_time", 0L);
    }

    private final boolean isRetryable(Throwable error) {
        // These types count as transient, so fetch failures of these kinds are logged but not
        // reported to the tracker.
        return (error instanceof IOException) || (error instanceof RemoteException) || (error instanceof TimeoutException);
    }

    private final String getAdId() {
        return PrefsStore.INSTANCE.getString("kakao_ad_tracker_adid", null);
    }

    private final boolean isLimited() {
        // Defaults to true when nothing is stored, so an unknown state reads as limited.
        return PrefsStore.INSTANCE.getBoolean("kakao_ad_tracker_limited", true);
    }

    private final void saveCachedTime(long time) {
        PrefsStore.INSTANCE.putLong("kakao_ad_tracker_cached_time", time);
    }

    private final void saveAdId(String adId) {
        PrefsStore.INSTANCE.putString("kakao_ad_tracker_adid", adId);
    }

    private final void saveLimited(boolean limited) {
        PrefsStore.INSTANCE.putBoolean("kakao_ad_tracker_limited", limited);
    }

    private final boolean isPlayServicesUnavailable(Throwable error) {
        // Any throwable raised while checking, such as the class being absent, yields false.
        try {
            // touching the class fails when Play services is not on the classpath
            Class<?> classCheck = GooglePlayServicesNotAvailableException.class;
            if (error instanceof GooglePlayServicesNotAvailableException) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public final void fetchAdIdInfo(final Context context, final BiFunctionAdapter<? super String, ? super Boolean, Unit> callback) {
        Intrinsics.h(context, "context");
        Intrinsics.h(callback, "callback");
        // Example: with the default cached time of 0, elapsed is the whole epoch time and a fetch
        // starts. With a save made 60000 ms ago, the stored values are returned at once. A
        // negative elapsed, from the clock moving backwards, also forces a fetch.
        long elapsed = System.currentTimeMillis() - getCachedTime();
        if (0 > elapsed || 300000 < elapsed) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            MainThreadDispatcher mainThreadDispatcher = MainThreadDispatcher.INSTANCE;
            mainThreadDispatcher.executeInBackground(new AdIdFetchTask(context, countDownLatch));
            mainThreadDispatcher.executeInBackground(new AdIdAwaitTask(countDownLatch, callback));
            return;
        }
        // This path calls back synchronously on the caller's thread, while the fetch path calls
        // back on the main thread.
        callback.invoke(getAdId(), Boolean.valueOf(isLimited()));
    }
}
