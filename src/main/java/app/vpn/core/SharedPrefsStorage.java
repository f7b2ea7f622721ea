/*
 * Implements KeyValueStorage over one private SharedPreferences file. Reads go straight to the
 * file, key listing filters every stored entry by prefix, and writes are collected in an Editor,
 * then written together when apply runs.
 */
package app.vpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The default KeyValueStorage, on the app's private shared preferences.
 */
public class SharedPrefsStorage implements KeyValueStorage {
    public final SharedPreferences preferences;

    public SharedPrefsStorage(Context context) {
        // Every instance opens the same named file in MODE_PRIVATE, so all instances in the app
        // share one store.
        preferences = context.getSharedPreferences("vpn_sdk_storage", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public Set<String> getKeys(String prefix) {
        // Builds a new set on each call; an empty prefix matches every key, and no match gives an
        // empty set.
        Set<String> keys = new HashSet<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    @Override
    public Editor edit() {
        // Each call starts a new, independent editor, and nothing reaches the file until that
        // editor's apply runs.
        return new Editor();
    }

    public class Editor extends KeyValueStorage.Editor {
        @Override
        public void apply() {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // Long values go through putLong; any other value is cast to String, so only Long
                // and String values can be stored.
                if (entry.getValue() instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) entry.getValue());
                } else {
                    editor.putString(entry.getKey(), (String) entry.getValue());
                }
            }
            // SharedPreferences apply updates memory at once and writes to disk in the background,
            // so this returns before the disk write ends.
            editor.apply();
        }
    }
}
