package com.lanravo.common;

import android.content.SharedPreferences;

/**
 * A libGDX application listener that draws a wallpaper, follows its settings and pans with the
 * home screen's offsets.
 */
public abstract class WallpaperRenderer implements com.badlogic.gdx.c, SharedPreferences.OnSharedPreferenceChangeListener {
	public boolean ignoreOffsets;

	public abstract void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);
}
