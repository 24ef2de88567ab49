/*
 * Starts the device's main system settings screen from any Context.
 */
package us.zoom.zrc.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system settings screen.
 */
public final class SettingsLauncher {

    private SettingsLauncher() {
    }

    public static void launchSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
