/*
 * Binds one int SharedPreferences key with a default. getValue and setValue ignore their owner and
 * nk0 arguments and forward to read and write.
 */
package co.ab180.airbridge.internal.settings.delegate;

import android.content.SharedPreferences;

import com.google.internal.nk0;

public final class IntPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final int defaultValue;

    public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Integer read(Object thisRef, nk0<?> property) {
        return preferences.getInt(key, defaultValue);
    }

    public Object getValue(Object thisRef, nk0 property) {
        return read(thisRef, property);
    }

    public void setValue(Object thisRef, nk0 property, Object value) {
        // Any Number is accepted and narrowed by intValue(), so 4294967297L is stored as 1. A null
        // value throws.
        write(thisRef, property, ((Number) value).intValue());
    }

    public void write(Object thisRef, nk0<?> property, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
