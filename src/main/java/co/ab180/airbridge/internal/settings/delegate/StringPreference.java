/*
 * Binds one string SharedPreferences key with a default. getValue and setValue ignore their owner
 * and nk0 arguments and forward to read and write.
 */
package co.ab180.airbridge.internal.settings.delegate;

import android.content.SharedPreferences;

import com.google.internal.nk0;

public final class StringPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String read(Object thisRef, nk0<?> property) {
        String value = preferences.getString(key, defaultValue);
        // Any null returned by getString yields defaultValue instead.
        return value == null ? defaultValue : value;
    }

    public Object getValue(Object thisRef, nk0 property) {
        return read(thisRef, property);
    }

    public void setValue(Object thisRef, nk0 property, Object value) {
        write(thisRef, property, (String) value);
    }

    public void write(Object thisRef, nk0<?> property, String value) {
        // Writing null removes the key, so the next read returns defaultValue.
        preferences.edit().putString(key, value).apply();
    }
}
