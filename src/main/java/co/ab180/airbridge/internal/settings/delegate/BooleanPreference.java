/*
 * Binds one boolean SharedPreferences key with a default. getValue and setValue accept an owner
 * and an nk0 argument, ignore both and forward to read and write.
 */
package co.ab180.airbridge.internal.settings.delegate;

import android.content.SharedPreferences;

import com.google.internal.nk0;

public final class BooleanPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Boolean read(Object thisRef, nk0<?> property) {
        return preferences.getBoolean(key, defaultValue);
    }

    public Object getValue(Object thisRef, nk0 property) {
        return read(thisRef, property);
    }

    public void setValue(Object thisRef, nk0 property, Object value) {
        // The cast and unboxing throw if value is not a Boolean or is null.
        write(thisRef, property, ((Boolean) value).booleanValue());
    }

    public void write(Object thisRef, nk0<?> property, boolean value) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
