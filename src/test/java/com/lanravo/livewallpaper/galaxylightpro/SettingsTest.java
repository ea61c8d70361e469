/*
 * Checks that the licence answer governs the "settings" screen: the refusal posted at creation
 * disables it and toasts "Error...", a direct allow enables it, and a refusal after finish leaves
 * it enabled.
 */
package com.lanravo.livewallpaper.galaxylightpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void refusedLicenceDisablesTheScreenAndAllowedEnablesIt() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// The check answers through the main looper, so idling it delivers the refusal before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		Preference screen = settings.findPreference("settings");
		assertFalse(screen.isEnabled());
		assertEquals("Error...", ShadowToast.getTextOfLatestToast());

		new LicenseCheckCallback(settings).a();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isEnabled());

		settings.finish();
		new LicenseCheckCallback(settings).b();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isEnabled());
	}
}
