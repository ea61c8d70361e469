/*
 * Runs the wallpaper as the Android host would and prints what it drew, asserting nothing: one
 * second of frames at 480 by 800, the last frame's decals with texture and colour, the camera x
 * after a page scroll, and whether the settings screen is enabled along with the latest toast.
 */
package com.lanravo.livewallpaper.galaxylightpro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.graphics.a.a.a;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the Android host's part under Robolectric. Run by mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		WallpaperService.Engine engine = Robolectric.setupService(GalaxyLightPro.class).onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, 480, 800);
		engine.onVisibilityChanged(true);
		// Frames are posted to the main looper every 16 ms, so nothing draws until its clock is
		// advanced.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		GalaxyLightRenderer renderer = (GalaxyLightRenderer) com.badlogic.gdx.g.a.listener;
		System.out.println("frames drawn: " + renderer.batch.frames);
		StringBuilder decals = new StringBuilder("last frame:");
		for (a decal : renderer.batch.frame)
			decals.append(' ').append(decal.texture.path).append(Arrays.toString(decal.color));
		System.out.println(decals);

		// An xOffsetStep of 0.25 means five home pages, and xOffset 0 is the first of them.
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		System.out.println("camera x after scrolling to the first page: " + renderer.camera.a.a);

		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("settings screen enabled: " + settings.findPreference("settings").isEnabled());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
