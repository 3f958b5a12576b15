// Stand-in for EasyPrefs (com.pixplicity.easyprefs.library.Prefs), which no registry here serves:
// a working replacement over one SharedPreferences file, with only the members the app calls.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Each static getter and putter goes through the one SharedPreferences that Builder.build()
 * stores, and throws IllegalStateException before that. Each put is saved with apply(), which
 * writes to disk in the background after the call returns.
 */
public final class Prefs {
    private static SharedPreferences prefs;

    private Prefs() {
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            throw new IllegalStateException("Prefs is not initialised: call Prefs.Builder().build() first");
        }
        return prefs;
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static final class Builder {
        private Context context;
        private int mode = Context.MODE_PRIVATE;
        private String prefsName;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        public void build() {
            if (context == null) {
                throw new IllegalStateException("Prefs.Builder needs a context");
            }
            String name = prefsName != null ? prefsName : context.getPackageName();
            prefs = useDefault ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(name, mode);
        }
    }
}
