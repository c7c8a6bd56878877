/*
 * Answers whether the Play Store, and optionally Google Play services, are installed at a minimum
 * version. Each check looks packages up through PackageManager, compares the version code with the
 * given minimum, and returns false when a package is missing or older. Version codes come from
 * getLongVersionCode on API 28 and later, and from the int versionCode field before that.
 */
package co.ab180.airbridge.internal.store.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class GooglePlayChecker {

    private GooglePlayChecker() {
    }

    public static final GooglePlayChecker INSTANCE = new GooglePlayChecker();

    public boolean isPlayStoreAndGmsCompatible(Context context, long gmsVersionMinimum) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.android.vending", 0); // check play store installed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The minimum is inclusive: with gmsVersionMinimum 100, an installed 99 fails and
                // 100 passes.
                if (packageManager.getPackageInfo(
                        "com.google.android.gms",
                        PackageManager.GET_META_DATA
                ).getLongVersionCode() < gmsVersionMinimum) {
                    return false;
                }
            } else {
                if (packageManager.getPackageInfo(
                        "com.google.android.gms",
                        PackageManager.GET_META_DATA
                ).versionCode < gmsVersionMinimum) {
                    return false;
                }
            }
            // Reaching here means the Play Store exists at any version and services meet the
            // minimum.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same comparison as above, applied only to the Play Store package against
     * vendingVersionMinimum.
     */
    public boolean isPlayStoreCompatible(Context context, long vendingVersionMinimum) {
        PackageManager packageManager = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (packageManager.getPackageInfo(
                        "com.android.vending",
                        PackageManager.GET_META_DATA
                ).getLongVersionCode() < vendingVersionMinimum) {
                    return false;
                }
            } else {
                if (packageManager.getPackageInfo(
                        "com.android.vending",
                        PackageManager.GET_META_DATA
                ).versionCode < vendingVersionMinimum) {
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
