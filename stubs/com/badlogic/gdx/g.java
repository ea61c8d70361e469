// Stand-in for libGDX's Gdx statics: set by the backend stand-in, read by the renderer.
package com.badlogic.gdx;

import android.content.res.AssetManager;

public class g {
	/** the application */
	public static com.badlogic.gdx.backends.android.a.a_2 a;
	/** graphics */
	public static f b;
	/** the assets textures read */
	public static AssetManager e;
	/** gl and gl10 */
	public static com.badlogic.gdx.graphics.e f, g;
}
