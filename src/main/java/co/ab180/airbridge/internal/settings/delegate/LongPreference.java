/*
 * Binds one long SharedPreferences key with a default. getValue and setValue ignore their owner
 * and nk0 arguments and forward to read and write.
 */
package co.ab180.airbridge.internal.settings.delegate;

import android.content.SharedPreferences;

import com.google.internal.nk0;

public final class LongPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final long defaultValue;

    public LongPreference(SharedPreferences preferences, String key, long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Long read(Object thisRef, nk0<?> property) {
        return preferences.getLong(key, defaultValue);
    }

    public Object getValue(Object thisRef, nk0 property) {
        return read(thisRef, property);
    }

    public void setValue(Object thisRef, nk0 property, Object value) {
        // Any Number is accepted and converted by longValue(), so a Double 2.9 is stored as 2. A
        // null value throws.
        write(thisRef, property, ((Number) value).longValue());
    }

    public void write(Object thisRef, nk0<?> property, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
