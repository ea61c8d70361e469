package com.lanravo.common;

/**
 * The world the camera sees: its long side lies across the screen in landscape and along it in
 * portrait.
 */
public class ScreenSettings {
	public static boolean landscape = false;
	public static float fieldOfView = 45;
	static float worldLong = 800;
	static float worldShort = 480;

	public static void setLandscape(boolean isLandscape) {
		landscape = isLandscape;
	}

	public static void setWorldSize(float width, float height) {
		worldLong = Math.max(width, height);
		worldShort = Math.min(width, height);
	}

	public static float getWidth() {
		return landscape ? worldLong : worldShort;
	}

	public static float getHeight() {
		return landscape ? worldShort : worldLong;
	}

	public static float getSize() {
		return worldLong;
	}
}
