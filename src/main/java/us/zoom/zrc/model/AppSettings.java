package us.zoom.zrc.model;

import android.content.Context;
import android.content.SharedPreferences;

import us.zoom.zrc.ZRCApplication;

/**
 * Settings of the app, kept in its shared preferences.
 */
public class AppSettings {
    private static final String PREFS_NAME = "app_settings";
    private static final String KEY_PASS_CODE = "pass_code";

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The pass code that unlocks the settings, or null when none is set. */
    public String getPassCode() {
        return prefs().getString(KEY_PASS_CODE, null);
    }

    public void setPassCode(String passCode) {
        prefs().edit().putString(KEY_PASS_CODE, passCode).apply();
    }

    // Looked up on each call, so the preferences always belong to the running application.
    private static SharedPreferences prefs() {
        return ZRCApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
