// Stand-in for libGDX's Android application configuration.
package com.badlogic.gdx.backends.android;

public class a_2 {
	/** GLES 2, accelerometer, compass */
	public boolean a, i, j;
}
