/*
 * Drives the whole wallpaper under Robolectric and checks the decals drawn and their order, the
 * frame rate stored on first run, panning, the landscape rebuild, settings written directly or
 * through the settings screen, pausing and destroying, the package-name check and the themes.
 * start sets engine and prefs so each test can send further host events and edit the "settings"
 * file.
 */
package com.lanravo.livewallpaper.galaxylightpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.graphics.a.a.a;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	WallpaperService.Engine engine;
	SharedPreferences prefs;

	/** Starts the wallpaper as Android does, shows it and lets frames run. */
	GalaxyLightRenderer start(GalaxyLightPro service, int width, int height) {
		prefs = service.getSharedPreferences("settings", 0);
		engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		run(100);
		// The renderer is read back as the listener of the application that last registered itself
		// in g.a.
		return (GalaxyLightRenderer) com.badlogic.gdx.g.a.listener;
	}

	GalaxyLightRenderer start(int width, int height) {
		return start(Robolectric.setupService(GalaxyLightPro.class), width, height);
	}

	/**
	 * Advances the paused main looper's clock, running every frame and callback falling due within
	 * millis.
	 */
	static void run(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startsDrawsAndTurnsEachLayer() {
		GalaxyLightRenderer r = start(480, 800);
		List<a> frame = r.batch.frame;
		// One background, seven layers and twenty stars: 28 decals added before the last flush.
		assertEquals(1 + 7 + 20, frame.size());
		assertEquals(Arrays.asList(r.background, r.glowRing, r.innerRing, r.core, r.outerHalo, r.nebula,
				r.sparkle, r.farGlow), frame.subList(0, 8));
		assertEquals(Arrays.asList(r.stars), frame.subList(8, 28));
		assertEquals("type1.png", r.core.texture.path);
		// Decals add each turn to their total, so comparing totals taken 50 ms apart shows the
		// direction: smaller means negative steps.
		float turned = r.core.rotationZ;
		run(50);
		assertTrue(r.core.rotationZ < turned);
		// core turns at 6 x inner ring speed, glowRing at 2 x outer ring speed
		assertEquals(3, r.core.rotationZ / r.glowRing.rotationZ, 1e-3);
	}

	@Test
	public void firstRunStoresFpsForTheScreenAndHoldsFramesToIt() {
		GalaxyLightRenderer r = start(480, 800);
		assertEquals("30", prefs.getString("fps", null));
		int frames = r.batch.frames;
		long began = System.currentTimeMillis();
		run(160);
		frames = r.batch.frames - frames;
		assertTrue(frames > 1);
		// At 30 fps, n frames span at least (n − 1) × 33 ms; five frames need 132 ms, within the
		// 160 run.
		assertTrue(System.currentTimeMillis() - began >= (frames - 1) * 33);

		// Without first_time the next start counts as a first run, so the frame rate is stored
		// again, this time for 1200 by 1920.
		prefs.edit().remove("first_time").commit();
		start(1200, 1920);
		assertEquals("20", prefs.getString("fps", null));
	}

	@Test
	public void scrollingPansTheCamera() {
		GalaxyLightRenderer r = start(480, 800);
		prefs.edit().putBoolean("camera_movement", false).commit();
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		run(100);
		// With camera_movement off the step is ignored and the camera stays at x 0.
		assertEquals(0, r.camera.a.a, 0);

		prefs.edit().putBoolean("camera_movement", true).commit();
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		run(500);
		assertEquals(100, r.camera.a.a, 10);

		prefs.edit().putBoolean("camera_reverse", true).commit();
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		run(500);
		assertEquals(-100, r.camera.a.a, 10);
	}

	@Test
	public void turningToLandscapeRebuildsForTheWideWorld() {
		GalaxyLightRenderer r = start(480, 800);
		a before = r.core;
		assertEquals(480, r.camera.j, 0);
		// The qualifier turns the configuration to landscape before the surface reports the
		// swapped size.
		RuntimeEnvironment.setQualifiers("+land");
		engine.onSurfaceChanged(null, 0, 800, 480);
		run(50);
		assertNotSame(before, r.core);
		assertEquals(800, r.camera.j, 0);
		assertEquals(480, r.camera.k, 0);
	}

	@Test
	public void settingsWrittenWhileRunningReachTheNextFrame() {
		GalaxyLightRenderer r = start(480, 800);
		prefs.edit().putString("galaxy_type", "Type 3").putBoolean("remove_background", true)
				.putString("star_number", "5").putString("speed_direction", "1").putString("light_speed", "2")
				.commit();
		run(50);
		// remove_background drops the background and star_number limits the stars to five, so the
		// glow ring is drawn first.
		assertEquals(7 + 5, r.batch.frame.size());
		assertSame(r.glowRing, r.batch.frame.get(0));
		assertEquals("type3.png", r.core.texture.path);
		assertTrue(r.sparkle.rotationZ > 0);
		// sparkle turns at 12 x light speed, glowRing at 2 x outer ring speed
		assertEquals(12, r.sparkle.rotationZ / r.glowRing.rotationZ, 1e-3);
	}

	@Test
	public void settingsChosenOnTheScreenReachTheWallpaper() {
		GalaxyLightRenderer r = start(480, 800);
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((ListPreference) settings.findPreference("theme")).setValue("Ruby");
		run(50);
		// The expected colour is Ruby's background, 0xFFA01313, split into channels divided by
		// 255.
		assertArrayEquals(new float[] { 0xA0 / 255f, 0x13 / 255f, 0x13 / 255f, 1 }, r.background.color, 1e-6f);

		((CheckBoxPreference) settings.findPreference("theme_custom_color")).setChecked(true);
		((ColorPreference) settings.findPreference("theme_custom_ring")).setText("#FF3333");
		run(50);
		// ColorPreference stores the text parsed as an int; a six-digit colour gets full alpha, so
		// #FF3333 becomes 0xFFFF3333.
		assertEquals(0xFFFF3333, prefs.getInt("theme_custom_ring", 0));
		assertArrayEquals(new float[] { 1, 0x33 / 255f, 0x33 / 255f, 0.6f }, r.innerRing.color, 1e-6f);
	}

	@Test
	public void hiddenItPausesAndDestroyedItFreesTheBatch() {
		GalaxyLightRenderer r = start(480, 800);
		engine.onVisibilityChanged(false);
		int frames = r.batch.frames;
		run(100);
		assertEquals(frames, r.batch.frames);
		engine.onVisibilityChanged(true);
		run(50);
		assertTrue(r.batch.frames > frames);
		engine.onDestroy();
		assertTrue(r.batch.disposed);
		frames = r.batch.frames;
		run(100);
		assertEquals(frames, r.batch.frames);
	}

	public static class OtherPackage extends GalaxyLightPro {
		@Override
		public String getPackageName() {
			return "com.example.other";
		}
	}

	@Test
	public void underAnotherPackageNameNothingIsInstalled() {
		start(Robolectric.setupService(OtherPackage.class), 480, 800);
		assertFalse(prefs.contains("first_time"));
	}

	@Test
	public void themesSetTheirColoursAndUnknownNamesGiveSapphire() {
		// Setting a theme writes static colour fields; "Calm" is no theme name, so it gets the
		// fallback.
		ColorTheme.setTheme("Ruby");
		assertEquals(0xFFA01313, ColorTheme.backgroundColor);
		assertEquals(0xFFFF3333, ColorTheme.ringColor);
		ColorTheme.setTheme("Calm");
		assertEquals(0xFF0064FF, ColorTheme.backgroundColor);
		assertEquals(0xFF00EAFF, ColorTheme.ringColor);
	}
}
