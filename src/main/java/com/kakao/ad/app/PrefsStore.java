/*
 * Reads and writes boolean, long and string values in the app's default SharedPreferences. The
 * prefs field is filled when the class first loads, using AdContext's context, so touching
 * PrefsStore before AdContext.setContext throws during class initialization and the class stays
 * unusable for the rest of the process. Writes use apply, so they reach disk asynchronously while
 * reads in this process see the new value at once.
 */
package com.kakao.ad.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.internal.Intrinsics;

public final class PrefsStore {
    public static final PrefsStore instance = new PrefsStore();
    public static final PrefsStore INSTANCE = instance;
    private static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdContext.instance.getContext());

    private PrefsStore() {
    }

    /**
     * Returns defaultValue when the key is absent; a key holding another type makes
     * SharedPreferences throw ClassCastException.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return prefs.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
       SharedPreferences pref = prefs;
        Intrinsics.checkNotNullExpressionValue(pref, "pref");
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return prefs.getLong(key, defaultValue);
    }

    /**
     * defaultValue may be null, in which case a missing key yields null.
     */
    public final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return prefs.getString(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences pref = prefs;
        Intrinsics.checkNotNullExpressionValue(pref, "pref");
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * A null value removes the key, per SharedPreferences.Editor.putString.
     */
    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences pref = prefs;
        Intrinsics.checkNotNullExpressionValue(pref, "pref");
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
