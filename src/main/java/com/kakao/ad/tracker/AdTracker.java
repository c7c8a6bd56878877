/*
 * Gates crash and event reporting behind an enabled flag that start sets only after the crash
 * reporter is set up; until then flush, sendEvent and reportException return without doing
 * anything. Every reporter call is wrapped so any Throwable is swallowed and callers never see a
 * reporting failure. One shared instance is created lazily with double-checked locking on a
 * volatile field.
 */
package com.kakao.ad.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.kakao.ad.crash.CrashReporter;
import com.kakao.ad.crash.PermissionChecker;
import com.kakao.ad.crash.ReportData;
import com.kakao.ad.crash.ReportKey;
import com.kakao.ad.crash.Reporter;

public final class AdTracker {
    private static volatile AdTracker instance;
    private boolean enabled = false;

    private AdTracker() {
    }

    /**
     * The volatile field makes the finished instance visible to other threads, and the lock
     * ensures only one is constructed.
     */
    public static AdTracker getInstance() {
        if (instance == null) {
            synchronized (AdTracker.class) {
                if (instance == null) {
                    instance = new AdTracker();
                }
            }
        }
        return instance;
    }

    public String getVersion() {
        return "2.0.7-v7a";
    }

    public void flush() {
        if (!this.enabled) {
            return;
        }
        try {
            CrashReporter.getInstance().sendCrashReport(null);
        } catch (Throwable th) {
            th.getLocalizedMessage();
        }
    }

    /**
     * Once enabled, later calls return before the argument checks, so they never throw. A null
     * application or a null or empty serviceName (TextUtils.isEmpty covers both) throws
     * IllegalArgumentException; lacking INTERNET or ACCESS_NETWORK_STATE leaves the tracker
     * disabled without any error.
     */
    public void start(Context application, String serviceName) {
        if (this.enabled) {
            return;
        }
        if (application == null) {
            throw new IllegalArgumentException("Application is required");
        } else if (TextUtils.isEmpty(serviceName)) {
            throw new IllegalArgumentException("The service name for reporting is required");
        } else if (!PermissionChecker.hasPermission(application, "android.permission.INTERNET")) {
            // Reporting stays disabled without network access
        } else {
            if (PermissionChecker.hasPermission(application, "android.permission.ACCESS_NETWORK_STATE")) {
                try {
                    CrashReporter.getInstance().init(application);
                    CrashReporter.getInstance().getCollector().setServiceName(serviceName);
                    CrashReporter.getInstance().release();
                    Reporter.initialize();
                    // Set last, so a throw in any setup step leaves the tracker disabled and a
                    // later start call tries again.
                    this.enabled = true;
                } catch (Throwable th) {
                    th.getLocalizedMessage();
                }
            }
        }
    }

    public void sendEvent(String action) {
        if (!this.enabled) {
            return;
        }
        try {
            Reporter.send(action);
        } catch (Throwable th) {
            th.getLocalizedMessage();
        }
    }

    public void reportException(Throwable exception) {
        reportException(exception, null);
    }

    /**
     * Does nothing when disabled, for a null exception, or when the collector builds no report.
     * serviceName is added only when non-empty, and every report is tagged with a fixed key
     * marking a caught exception.
     */
    public void reportException(Throwable exception, String serviceName) {
        if (!this.enabled || exception == null) {
            return;
        }
        try {
            CrashReporter instance2 = CrashReporter.getInstance();
            ReportData reportData = instance2.getCollector().createReport(exception);
            if (reportData == null) {
                return;
            }
            if (!TextUtils.isEmpty(serviceName)) {
                reportData.put(ReportKey.SERVICE, serviceName);
            }
            reportData.put(ReportKey.KEY, "AND_CUSTOM_CAUGHT_EXCEPTION");
            instance2.sendCrashReport(reportData);
        } catch (Throwable th) {
            th.getLocalizedMessage();
        }
    }
}
