/*
 * Wraps the private shared preferences file vpn_sdk_config with string reads and a chained editor.
 */
package app.vpn.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings: the transports, the carrier config and the notification config.
 */
public class SecurePreferences {
    public final SharedPreferences preferences;

    public SecurePreferences(Context context) {
        preferences = context.getSharedPreferences("vpn_sdk_config", Context.MODE_PRIVATE);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public static class Editor {
        public final SharedPreferences.Editor editor;

        /**
         * Package-private, so code outside this package gets editors only through edit().
         */
        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor storeString(String key, String value) {
            editor.putString(key, value);
            // Returning this lets several storeString calls chain before save.
            return this;
        }

        public void save() {
            // commit writes synchronously and blocks the calling thread until the write ends,
            // unlike apply.
            editor.commit();
        }
    }
}
