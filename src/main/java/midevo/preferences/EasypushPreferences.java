/*
 * Shows preferences inflated from R.xml.easypush_preferences. While it is registered, it answers
 * every change to the default shared preferences by starting an AddDeviceProjectTask.
 */
package midevo.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import eu.easypush.midevo.R;

import midevo.tasks.AddDeviceProjectTask;

public class EasypushPreferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.easypush_preferences);
        // Registering here makes every preference edit until onDestroy call onSharedPreferenceChanged below.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		// This matches the registration in onCreate and ends the callbacks before the activity is
		// torn down.
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
			// The key is ignored, so any edited preference starts one new task for each change.
			new AddDeviceProjectTask(this).execute();
	}
}
