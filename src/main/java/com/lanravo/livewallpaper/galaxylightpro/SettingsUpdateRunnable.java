/*
 * Applies a license result to the Settings screen. It hides the progress indicator and enables or
 * disables the settings preference, and it shows the message as a long toast only when that
 * preference is disabled.
 */
package com.lanravo.livewallpaper.galaxylightpro;

import android.widget.Toast;

class SettingsUpdateRunnable implements Runnable {
	
	final Settings settings;
	/**
	 * Unboxed in run, so it must be non-null.
	 */
	private final Boolean enabled;
	private final String message;

	SettingsUpdateRunnable(Settings settings, Boolean enabled, String message) {
		this.settings = settings;
		this.enabled = enabled;
		this.message = message;
	}

	@Override
	public void run() {
		settings.setProgressBarIndeterminateVisibility(false);
		settings.findPreference("settings").setEnabled(enabled);
		if (!enabled)
			Toast.makeText(settings, message, Toast.LENGTH_LONG).show();
	}
}
