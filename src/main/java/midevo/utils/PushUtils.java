/*
 * Gathers the values the back end calls send: the project token, registration id and production
 * flag from the default shared preferences, the device's ANDROID_ID and the application's label.
 * The preferences are read again on every call, so a new setting is picked up at once.
 */
package midevo.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

/**
 * Reads the device's identity and, each time it is called, the settings of easypush_preferences.
 */
public class PushUtils {

    public static String getProjectToken(Context context) {
        // This is null until a token is saved; EasyPushRequest then leaves the field out of the
        // body.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("project_token", null);
    }

    public static String getRegistrationId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("registration_id", null);
    }

    public static boolean isProductionMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("production_mode", false);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
