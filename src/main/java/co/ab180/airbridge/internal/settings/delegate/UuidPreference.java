/*
 * Exposes a stored UUID string that is created on first read and kept while it stays valid.
 * Writing is not supported.
 */
package co.ab180.airbridge.internal.settings.delegate;

import android.content.SharedPreferences;

import com.google.internal.nk0;

import java.util.UUID;

public final class UuidPreference {
    private final SharedPreferences preferences;
    private final String key;

    public UuidPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    // Generates and stores a new random UUID when the stored one is missing or malformed
    public String read(Object thisRef, nk0<?> property) {
        String uuid = preferences.getString(key, "");
        // The non-short-circuit | still runs isValidUuid on an empty string, which fails parsing
        // anyway. A stored "abc" is likewise replaced.
        if ((uuid.length() == 0) | !isValidUuid(uuid)) {
            uuid = UUID.randomUUID().toString();
            // Persisting the new UUID makes later reads return the same value.
            preferences.edit().putString(key, uuid).apply();
        }
        return uuid;
    }

    public Object getValue(Object thisRef, nk0 property) {
        return read(thisRef, property);
    }

    public void setValue(Object thisRef, nk0 property, Object value) {
        write(thisRef, property, (String) value);
    }

    public void write(Object thisRef, nk0<?> property, String value) {
        // Every write, including one through setValue, throws, so the ID can only come from read.
        throw new UnsupportedOperationException();
    }

    private boolean isValidUuid(String uuid) {
        try {
            UUID.fromString(uuid);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
