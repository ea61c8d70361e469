/*
 * Passes the result of a license check on to the Settings screen. a() reports success with an
 * empty message, while b() and a(m) both report failure with the same error text and ignore the
 * reason. None of them calls back once the screen is finishing.
 */
package com.lanravo.livewallpaper.galaxylightpro;

import com.android.vending.licensing.l;
import com.android.vending.licensing.m;

class LicenseCheckCallback implements l {
	
	final Settings settings;

	LicenseCheckCallback(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void a() {
		// Should allow user access.
		if (!settings.isFinishing()) {
			settings.onLicenseChecked("", true);
		}
	}

	@Override
	public void b() {
		if (!settings.isFinishing()) {
			settings.onLicenseChecked("Error...", false);
		}
	}

	@Override
	public void a(m reason) {
		if (!settings.isFinishing()) {
			settings.onLicenseChecked("Error...", false);
		}
	}
}
