/*
 * Holds the application Context and a lifecycle observer in static fields and wraps
 * package-manager lookups on that context. Every getter reads the static context and throws an
 * uninitialized-property exception if it was never set, so setContext must run first;
 * SdkInitializer.initialize does that. Lookups that can fail (metadata, version name, receiver
 * info) catch any exception, including that uninitialized-property one, and return null instead.
 * observeLifecycle passes callbacks to the stored observer, which setLifecycleObserver must have
 * installed, or it throws.
 */
package com.kakao.ad.app;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.internal.Function2;
import com.google.internal.Intrinsics;
import com.google.internal.Unit;
import com.kakao.ad.network.AppLifecycleObserver2;
import com.kakao.ad.network.Subscription;

/**
 * A static Context field triggers the lint warning; SdkInitializer stores the application context
 * here, not an Activity.
 */
@SuppressLint({"StaticFieldLeak"})
public final class AdContext {
    public static final AdContext instance = new AdContext();
    public static Context context;
    public static AppLifecycleObserver2 lifecycleObserver;

    private AdContext() {
    }

    public final Context getContext() {
        Context context2 = context;
        if (context2 != null) {
            return context2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final String getPackageName() {
        Context context2 = context;
        if (context2 != null) {
            String packageName = context2.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            return packageName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    // Returns the metadata already on the context's ApplicationInfo when present; the result can
    // still be null if the re-query below also finds none.
    public final Bundle getMetaData() {
        try {
            Context context2 = context;
            if (context2 != null) {
                Bundle bundle = context2.getApplicationInfo().metaData;
                if (bundle == null) {
                    Context context3 = context;
                    if (context3 != null) {
                        // Flag 128 is PackageManager.GET_META_DATA, which asks the package manager
                        // to load the metadata bundle.
                        bundle = context3.getPackageManager().getApplicationInfo(getPackageName(), 128).metaData;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return bundle;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } catch (Exception unused) {
            // A missing context, an unknown package or any other failure all end as null here
            // rather than as an exception.
            return null;
        }
    }

    public final String getVersionName() {
        try {
            Context context2 = context;
            if (context2 != null) {
                // Flags 0 loads only basic package info, which already includes versionName; any
                // failure returns null.
                return context2.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } catch (Exception unused) {
            return null;
        }
    }

    public final void setContext(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "<set-?>");
        context = context2;
    }

    public final boolean hasPermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Context context2 = context;
        if (context2 != null) {
            // checkCallingOrSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any
            // other result gives false.
            return context2.checkCallingOrSelfPermission(permission) == 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final ActivityInfo getReceiverInfo2(String receiverName, int flags) {
        Intrinsics.checkNotNullParameter(receiverName, "receiverName");
        try {
            Context context2 = context;
            if (context2 != null) {
                // The component is this app's own package plus receiverName; a receiver not
                // declared in the manifest makes the lookup throw, which becomes null.
                return context2.getPackageManager().getReceiverInfo(new ComponentName(getPackageName(), receiverName), flags);
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } catch (Exception unused) {
            return null;
        }
    }

    public final void setLifecycleObserver(AppLifecycleObserver2 observer) {
        Intrinsics.checkNotNullParameter(observer, "<set-?>");
        lifecycleObserver = observer;
    }

    // The Subscription comes from the stored observer; without setLifecycleObserver this throws
    // rather than returning null.
    public final Subscription observeLifecycle(Function2<? super Subscription, ? super Boolean, Unit> onNext) {
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        AppLifecycleObserver2 appLifecycleObserver2 = lifecycleObserver;
        if (appLifecycleObserver2 != null) {
            return appLifecycleObserver2.subscribe(onNext);
        }
        Intrinsics.throwUninitializedPropertyAccessException("appLifecycleObserver");
        throw null;
    }
}
