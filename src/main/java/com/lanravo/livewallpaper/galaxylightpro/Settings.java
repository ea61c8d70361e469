package com.lanravo.livewallpaper.galaxylightpro;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;

/**
 * The wallpaper's settings, kept in the "settings" preferences the renderer reads. The "settings"
 * screen stays disabled until the licence check allows it.
 */
public class Settings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		setProgressBarIndeterminateVisibility(true);
		new com.android.vending.licensing.i().a(new LicenseCheckCallback(this));
	}

	void onLicenseChecked(String message, Boolean allowed) {
		runOnUiThread(new SettingsUpdateRunnable(this, allowed, message));
	}
}
