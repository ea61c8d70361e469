/*
 * Draws an animated galaxy as stacked textured quads that each keep rotating, plus a random star
 * field, all driven by shared preferences. Preference callbacks update fields and ColorTheme, and
 * most of them set state to Setup; the next b() then runs setupScene, which rebuilds camera
 * settings and every quad and switches to Running. b() draws only while Running, turns each layer
 * by elapsed time times its speed setting and sleeps to hold the frame interval. Wallpaper offsets
 * set cameraTime, the target that b() moves the camera toward a little each frame.
 */
package com.lanravo.livewallpaper.galaxylightpro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.badlogic.gdx.graphics.j;
import com.lanravo.common.ScreenSettings;
import com.lanravo.common.WallpaperRenderer;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GalaxyLightRenderer extends WallpaperRenderer {
	GalaxyModel galaxy;
	j camera;
	com.badlogic.gdx.graphics.a.a.b batch;
	com.badlogic.gdx.math.g tempVector;

	com.badlogic.gdx.graphics.a.a.a background;
	com.badlogic.gdx.graphics.a.a.a glowRing;
	com.badlogic.gdx.graphics.a.a.a innerRing;
	com.badlogic.gdx.graphics.a.a.a core;
	com.badlogic.gdx.graphics.a.a.a outerHalo;
	com.badlogic.gdx.graphics.a.a.a nebula;
	com.badlogic.gdx.graphics.a.a.a sparkle;
	com.badlogic.gdx.graphics.a.a.a farGlow;
	com.badlogic.gdx.graphics.a.a.a[] stars;

	/**
	 * Written by the preference, resize and setup paths and read by b() and onOffsetsChanged;
	 * Setup means the next b() rebuilds the whole scene before drawing.
	 */
	volatile RenderState state;
	Boolean started;
	WallpaperService service;
	SharedPreferences prefs;
	int targetFps;
	/**
	 * Milliseconds per frame, 1000 / targetFps in integer math: 20 fps gives 50, 30 fps gives 33.
	 */
	int frameInterval;
	long lastFrameTime;
	long frameTime;
	float accumulatedTime;
	float previousTime;

	Boolean cameraMovement;
	Boolean cameraReverse;
	float cameraLength;
	float cameraBase;
	/**
	 * Target value for the camera, derived in onOffsetsChanged from the horizontal offset,
	 * cameraBase and cameraLength.
	 */
	float cameraTime;

	String galaxyType;
	Boolean removeBackground;
	Boolean brightnessEffect;
	/**
	 * Defers galaxy.setType from the keyed preference branch to setupScene.
	 */
	boolean galaxyTypeChanged;

	Boolean starShow;
	int starNumber;

	Boolean customColor;

	float verticalPosition;
	/**
	 * 0 selects one set of per-layer depths and sizes in createScene; any other value selects the
	 * alternate set.
	 */
	int viewPosition;
	float speedDirection;
	float lightSpeed;
	float innerRingSpeed;
	float outerRingSpeed;
	float innerStarSpeed;
	float outerStarSpeed;

	/**
	 * Only stores defaults; a() replaces them from the private preference file named settings of
	 * the given service.
	 */
	public GalaxyLightRenderer(WallpaperService service) {
		state = RenderState.Setup;
		started = false;
		galaxy = new GalaxyModel();
		targetFps = 30;
		frameInterval = 0;
		lastFrameTime = 0;
		frameTime = 0;
		accumulatedTime = 0;
		previousTime = 0;
		cameraMovement = true;
		cameraReverse = false;
		cameraLength = 200;
		cameraBase = 0;
		cameraTime = 0;
		galaxyType = "Type 1";
		removeBackground = false;
		brightnessEffect = true;
		galaxyTypeChanged = false;
		stars = null;
		starNumber = 20;
		starShow = true;
		customColor = false;
		verticalPosition = 0;
		viewPosition = 0;
		speedDirection = 1;
		lightSpeed = 1;
		innerRingSpeed = 1;
		outerRingSpeed = 1;
		innerStarSpeed = 1;
		outerStarSpeed = 1;

		this.service = service;
		prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * Loads the galaxy model and writes a default fps on the very first run. It records the
	 * orientation and registers this object as a listener only under the expected package name.
	 * Every setting is then loaded through the empty-key branch of onSharedPreferenceChanged.
	 */
	@Override
	public void a() {
		Log.v("GalaxyLightLW", "create");
		this.galaxy.load();

		if (prefs.getBoolean("first_time", true)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("first_time", false);

			// lower default frame rate on large screens
			targetFps = Math.max(com.badlogic.gdx.g.b.c(), com.badlogic.gdx.g.b.d()) > 1024 ? 20 : 30;
			editor.putString("fps", String.valueOf(targetFps));
			editor.commit();
		}

		Boolean isLandscape = service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		ScreenSettings.setLandscape(isLandscape);

		String packageName = new StringBuilder("com.").append("lanravo.")
				.append("livewallpaper.").append("galaxylightpro").toString();
		if (service.getPackageName().equals(packageName))
			prefs.registerOnSharedPreferenceChangeListener(this);
		// The empty key triggers the full reload, so settings load even when the listener was not
		// registered.
		onSharedPreferenceChanged(prefs, "");
	}

	@Override
	public synchronized void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (key.equals("")) {
			customColor = prefs.getBoolean("theme_custom_color", false);
			if (customColor) {
				ColorTheme.ringColor = prefs.getInt("theme_custom_ring",
						0xff00ffff);
				ColorTheme.backgroundColor = prefs.getInt(
						"theme_custom_background", 0xff00aeef);
			} else {
				ColorTheme.setTheme(prefs.getString("theme", "Sapphire"));
			}

			// Here the type is applied at once; in the keyed branch it is deferred to setupScene.
			galaxy.setType(prefs.getString("galaxy_type", "Type 1"));
			brightnessEffect = prefs.getBoolean("brightness_effect", true);
			removeBackground = prefs.getBoolean("remove_background", false);

			cameraMovement = prefs.getBoolean("camera_movement", true);
			// Number settings are stored as strings, so text that is not a number throws
			// NumberFormatException.
			cameraLength = Float.valueOf(prefs.getString("camera_length", "200"));
			cameraReverse = prefs.getBoolean("camera_reverse", false);

			verticalPosition = Float.valueOf(prefs
					.getString("vertical_position", "0"));
			viewPosition = Integer.valueOf(prefs
					.getString("view_position", "0"));
			// The reload default for speed direction is -1, while the constructor starts it at 1.
			speedDirection = Float.valueOf(prefs.getString("speed_direction",
					"-1"));
			lightSpeed = Float.valueOf(prefs.getString("light_speed", "1"));
			innerRingSpeed = Float.valueOf(prefs
					.getString("inner_ring_speed", "1"));
			outerRingSpeed = Float.valueOf(prefs
					.getString("outer_ring_speed", "1"));
			innerStarSpeed = Float.valueOf(prefs.getString("inner_star_speed",
					"1"));
			outerStarSpeed = Float.valueOf(prefs.getString("outer_star_speed",
					"1"));

			starShow = prefs.getBoolean("star_show", true);
			starNumber = Integer
					.valueOf(prefs.getString("star_number", "20"));

			targetFps = Integer.valueOf(prefs.getString("fps", "20"));
			// lastFrameTime is reset so that throttling measures from now. A stored fps of 0 would
			// make the division throw ArithmeticException.
			lastFrameTime = System.currentTimeMillis();
			frameInterval = 1000 / targetFps;

			state = RenderState.Setup;
		} else {
			// smooth is read only in setupScene, so a rebuild is all that this key needs.
			if (key.equals("smooth")) {
				state = RenderState.Setup;
			}
			if (key.equals("fps")) {
				targetFps = Integer.valueOf(prefs.getString("fps", "20"));
				lastFrameTime = System.currentTimeMillis();
				frameInterval = 1000 / targetFps;
			}
			// Only sets a flag; setupScene applies the new type.
			if (key.equals("galaxy_type")) {
				galaxyTypeChanged = true;
				state = RenderState.Setup;
			}
			if (key.equals("theme")) {
				ColorTheme.setTheme(prefs.getString("theme", "Sapphire"));
				state = RenderState.Setup;
			}
			if (key.equals("brightness_effect")) {
				brightnessEffect = prefs.getBoolean("brightness_effect", true);
				state = RenderState.Setup;
			}
			if (key.equals("remove_background")) {
				// Checked every frame in b(), so no rebuild is needed.
				removeBackground = prefs.getBoolean("remove_background", false);
			}

			if (key.equals("theme_custom_color")) {
				customColor = prefs.getBoolean("theme_custom_color", false);
				if (customColor) {
					ColorTheme.ringColor = prefs.getInt("theme_custom_ring",
							0xff00ffff);
					ColorTheme.backgroundColor = prefs.getInt(
							"theme_custom_background", 0xff00aeef);
				} else {
					// Calm matches no branch in setTheme, so a missing theme yields the Sapphire
					// pair.
					ColorTheme.setTheme(prefs.getString("theme", "Calm"));
				}
				state = RenderState.Setup;
			}
			if (key.equals("theme_custom_ring")) {
				// A custom ring color is applied only while custom colors are on; otherwise it
				// waits for the next full reload.
				if (customColor) {
					ColorTheme.ringColor = prefs.getInt("theme_custom_ring",
							0xff00ffff);
					state = RenderState.Setup;
				}
			}
			if (key.equals("theme_custom_background")) {
				if (customColor) {
					ColorTheme.backgroundColor = prefs.getInt(
							"theme_custom_background", 0xff00aeef);
					state = RenderState.Setup;
				}
			}
			// The camera options are read in onOffsetsChanged, so they take effect on the next
			// offset event without a rebuild.
			if (key.equals("camera_movement")) {
				cameraMovement = prefs.getBoolean("camera_movement", true);
			}
			if (key.equals("camera_length")) {
				cameraLength = Float.valueOf(prefs.getString("camera_length", "200"));
			}
			if (key.equals("camera_reverse")) {
				cameraReverse = prefs.getBoolean("camera_reverse", false);
			}
			if (key.equals("vertical_position")) {
				verticalPosition = Float.valueOf(prefs.getString(
						"vertical_position", "0"));
				state = RenderState.Setup;
			}
			if (key.equals("view_position")) {
				viewPosition = Integer
						.valueOf(prefs.getString("view_position", "0"));
				state = RenderState.Setup;
			}
			// Speed and direction are multiplied into each frame's rotation in b().
			if (key.equals("speed_direction")) {
				speedDirection = Float.valueOf(prefs.getString(
						"speed_direction", "-1"));
			}
			if (key.equals("light_speed")) {
				lightSpeed = Float.valueOf(prefs.getString("light_speed", "1"));
			}
			if (key.equals("inner_ring_speed")) {
				innerRingSpeed = Float.valueOf(prefs.getString(
						"inner_ring_speed", "1"));
			}
			if (key.equals("outer_ring_speed")) {
				outerRingSpeed = Float.valueOf(prefs.getString(
						"outer_ring_speed", "1"));
			}
			if (key.equals("inner_star_speed")) {
				innerStarSpeed = Float.valueOf(prefs.getString(
						"inner_star_speed", "1"));
			}
			if (key.equals("outer_star_speed")) {
				outerStarSpeed = Float.valueOf(prefs.getString(
						"outer_star_speed", "1"));
			}
			if (key.equals("star_show")) {
				starShow = prefs.getBoolean("star_show", true);
			}
			if (key.equals("star_number")) {
				// The star count sizes the star array in createScene, so a rebuild is required.
				starNumber = Integer.valueOf(prefs
						.getString("star_number", "20"));
				state = RenderState.Setup;
			}
		}
	}

	/**
	 * Runs from b() whenever state is Setup. It applies a deferred galaxy type and the smooth flag
	 * and sets the world size to 800x480. The camera and batch are created only once and reset on
	 * every call, then all quads are recreated, and Running lets b() draw.
	 */
	public synchronized void setupScene() {
		if (galaxyTypeChanged) {
			galaxyTypeChanged = false;
			galaxy.setType(prefs.getString("galaxy_type", "Type 1"));
		}

		galaxy.setSmooth(prefs.getBoolean("smooth", false));

		ScreenSettings.setWorldSize(800, 480);

		// setup camera
		if (camera == null)
			camera = new j(ScreenSettings.fieldOfView,
					ScreenSettings.getWidth(), ScreenSettings.getHeight());
		// The camera fields are reset from ScreenSettings and fixed constants on every rebuild, so
		// orientation changes reach them.
		camera.o = ScreenSettings.fieldOfView;
		camera.j = ScreenSettings.getWidth();
		camera.k = ScreenSettings.getHeight();
		camera.h = 0.1f;
		camera.i = 10000;
		camera.a.a(0, 0, 1000);
		camera.b.a(0, 0, -1);
		camera.a();
		camera.a(com.badlogic.gdx.g.g);

		// setup batch
		if (batch == null)
			batch = new com.badlogic.gdx.graphics.a.a.b(new com.badlogic.gdx.graphics.a.a.g());
		batch.a(new com.badlogic.gdx.graphics.a.a.g());

		// createScene reads ColorTheme, verticalPosition, viewPosition, brightnessEffect and
		// starNumber, so it must run after those are loaded.
		createScene();
		started = true;
		state = RenderState.Running;
	}

	/**
	 * Called on resize. It forces a rebuild only when the orientation stored in ScreenSettings
	 * differs before and after updating it.
	 */
	private void checkOrientation() {
		Boolean previousOrientation = ScreenSettings.landscape;
		Boolean isLandscape = service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		ScreenSettings.setLandscape(isLandscape);

		if (ScreenSettings.landscape != previousOrientation) {
			state = RenderState.Setup;
		}
	}

	/**
	 * Replaces every quad with a new one built from galaxy textures. Each layer gets a size and
	 * color, then a position of x 0, a small y step plus verticalPosition and a third value chosen
	 * by viewPosition, then calls with 30 and -45. The sparkle layer and the stars use other
	 * values.
	 */
	private void createScene() {
		tempVector = new com.badlogic.gdx.math.g();
		// setup background
		background = com.badlogic.gdx.graphics.a.a.a.a(ScreenSettings.getSize() * 0.7f, ScreenSettings.getSize() * 0.7f,
				galaxy.backgroundTexture, false);
		// Splits the ARGB int into 0..1 channels: 0xFF0064FF gives r 0, g 100/255 ≈ 0.39 and b 1.
		float r = Color.red(ColorTheme.backgroundColor) / 255f;
		float g = Color.green(ColorTheme.backgroundColor) / 255f;
		float b = Color.blue(ColorTheme.backgroundColor) / 255f;
		background.a(r, g, b, 1f);
		background.a(0, 0, 0);

		// glowRing
		glowRing = com.badlogic.gdx.graphics.a.a.a.a(800, 800, galaxy.ringTexture,
				true);
		glowRing.a(1f, 1f, 1f, 0.3f);
		// viewPosition 0 gives 100 here and any other value gives 400. The layer order in this
		// third value differs between views: core is at 300 against 150, and sparkle at 400
		// against 50.
		glowRing.a(0, 0 + verticalPosition, viewPosition == 0 ? 100 : 400);
		glowRing.b(30);
		glowRing.a(-45);

		// inner ring
		innerRing = com.badlogic.gdx.graphics.a.a.a.a(520, 520, galaxy.ringTexture,
				true);
		// r, g and b are reused and not changed before core, so the core takes the ring color too.
		r = Color.red(ColorTheme.ringColor) / 255f;
		g = Color.green(ColorTheme.ringColor) / 255f;
		b = Color.blue(ColorTheme.ringColor) / 255f;
		innerRing.a(r, g, b, 0.60f);
		innerRing.a(0, 3 + verticalPosition, viewPosition == 0 ? 200 : 250);
		innerRing.b(30);
		innerRing.a(-45);

		// brightness
		String type = prefs.getString("galaxy_type", "Type 1");
		// Core alpha when brightnessEffect is on: Types 2 to 4 give 0.6, Type 5 gives 1, Type 6
		// gives 0.5 and any other name gives 1.
		float brightness = type.equals("Type 2") ? 0.6f : type
				.equals("Type 3") ? 0.6f : type.equals("Type 4") ? 0.6f
				: type.equals("Type 5") ? 1f : type.equals("Type 6") ? 0.5f
						: 1f;
		// core
		core = com.badlogic.gdx.graphics.a.a.a.a(280, 280, galaxy.ringTexture,
				true);
		core.a(r, g, b, brightnessEffect ? brightness : 1f);
		core.a(0, 6 + verticalPosition, viewPosition == 0 ? 300 : 150);
		core.b(30);
		core.a(-45);

		// outerHalo
		outerHalo = com.badlogic.gdx.graphics.a.a.a
				.a(640, 640, galaxy.haloTexture, true);
		outerHalo.a(0, 0 + verticalPosition, viewPosition == 0 ? 100 : 200);
		outerHalo.b(30);
		outerHalo.a(-45);

		// nebula
		nebula = com.badlogic.gdx.graphics.a.a.a
				.a(320, 320, galaxy.nebulaTexture, true);
		nebula.a(1f, 1f, 1f, brightnessEffect ? 0.6f : 1f);
		nebula.a(0, 4 + verticalPosition, viewPosition == 0 ? 250 : 150);
		nebula.b(30);
		nebula.a(-45);

		// sparkle
		sparkle = com.badlogic.gdx.graphics.a.a.a.a(160, 160, galaxy.sparkleTexture,
				true);
		sparkle.a(0, 10 + verticalPosition, viewPosition == 0 ? 400 : 50);
		sparkle.b(15);
		sparkle.a(-25);

		// farGlow
		farGlow = com.badlogic.gdx.graphics.a.a.a
				.a(viewPosition == 0 ? 220 : 400,
						viewPosition == 0 ? 220 : 400, galaxy.glowTexture,
						true);
		farGlow.a(0, 10 + verticalPosition, viewPosition == 0 ? 400 : 50);
		farGlow.b(30);
		farGlow.a(-45);

		// A new Random on each rebuild gives a different star layout after every Setup.
		Random random = new Random();
		// A starNumber of 0 gives an empty array and no stars are drawn; a negative value throws
		// NegativeArraySizeException.
		stars = new com.badlogic.gdx.graphics.a.a.a[starNumber];
		for (int i = 0; i < stars.length; i++) {
			// Size ranges over 6 to 17. With width 800, x falls in [-200, 200), y likewise spans
			// ±height/4, the third coordinate covers [100, 500) and alpha [0.6, 1.0).
			int size = random.nextInt(12) + 6;
			float x = random.nextFloat() * ScreenSettings.getWidth() / 2f
					- ScreenSettings.getWidth() / 4f;
			float y = random.nextFloat() * ScreenSettings.getHeight() / 2f
					- ScreenSettings.getHeight() / 4f;
			float z = random.nextFloat() * 400 + 100;
			stars[i] = com.badlogic.gdx.graphics.a.a.a.a(size, size,
					galaxy.starTexture, true);
			if (brightnessEffect)
				stars[i].a(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			stars[i].a(1f, 1f, 1f, 0.6f + random.nextFloat() * 0.4f);
			stars[i].a(x, y, z);
			stars[i].e = new com.badlogic.gdx.math.f(-x, -y);
			stars[i].b(10);
			stars[i].a(-15);
		}

		// additive blending for the core
		if (brightnessEffect)
			core.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	}

	@Override
	public void b() {
		if (state == RenderState.Setup)
			setupScene();

		if (state == RenderState.Running) {

			com.badlogic.gdx.g.f.glClearColor(0f, 0f, 0f, 1f);
			com.badlogic.gdx.g.f.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

			// move the camera towards the target position
			camera.b(
					(cameraTime - camera.a.a) * 0.1f,
					((cameraTime * 0.3f) - camera.a.b) * 0.2f,
					(cameraTime - camera.a.a) * 0.1f);

			camera.a(0, 0, 0);
			camera.a();
			camera.a(com.badlogic.gdx.g.g);

			// update rotating angle
			float deltaTime = com.badlogic.gdx.g.b.e();
			// With deltaTime 0.033, all speeds 1 and direction -1, glowRing gets -0.066 and
			// sparkle -0.396. A direction of 0 stops all rotation.
			glowRing.c(deltaTime * 2 * outerRingSpeed * speedDirection);
			core.c(deltaTime * 6 * innerRingSpeed * speedDirection);
			innerRing.c(deltaTime * 3 * innerRingSpeed * speedDirection);
			outerHalo.c(deltaTime * 1 * outerStarSpeed * speedDirection);
			nebula.c(deltaTime * 3 * innerStarSpeed * speedDirection);
			sparkle.c(deltaTime * 12 * lightSpeed * speedDirection);
			farGlow.c(deltaTime * 6 * lightSpeed * speedDirection);

			// Only the background is skipped; the flag is read every frame.
			if (!removeBackground)
				batch.a(background);
			batch.a(glowRing);
			batch.a(innerRing);
			batch.a(core);
			batch.a(outerHalo);
			batch.a(nebula);
			batch.a(sparkle);
			batch.a(farGlow);

			if (starShow) {
				// Stars turn only while they are shown; the array always exists here because
				// setupScene ran before state became Running.
				for (int i = 0; i < stars.length; i++) {
					stars[i].c(deltaTime * 2 * outerStarSpeed * speedDirection);
					batch.a(stars[i]);
				}
			}

			batch.a();
			
			// control fps
			try {
				// A frame shorter than the interval sleeps for the rest: with an interval of 50 ms
				// and 20 ms elapsed, it sleeps 30. lastFrameTime is reset in both branches, and
				// any failure, an interrupt included, is only printed.
				frameTime = System.currentTimeMillis() - lastFrameTime;
				if (frameTime < frameInterval) {
					Thread.sleep(frameInterval - frameTime);
					lastFrameTime = System.currentTimeMillis();
				} else {
					lastFrameTime = System.currentTimeMillis();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}

		}
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		if (state == RenderState.Running) {
			if (!ignoreOffsets && cameraMovement)
				cameraTime = cameraReverse ? cameraBase - ((0.5f - xOffset) * cameraLength) : cameraBase + ((0.5f - xOffset) * cameraLength);
			else
				cameraTime = cameraBase;
		}
	}
	
	@Override
	public void a(int width, int height) {
		Log.v("GalaxyLightLW", "resize");
		checkOrientation();
	}

	@Override
	public void d() {
		Log.v("GalaxyLightLW", "resume");
	}

	@Override
	public void c() {
		Log.v("GalaxyLightLW", "pause");
	}

	@Override
	public void e() {
		Log.v("GalaxyLightLW", "dispose");
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		// Any exception from releasing the batch is swallowed.
		try {
			if (batch != null)
				batch.c();
		} catch (Exception e) {
		}
	}
}
