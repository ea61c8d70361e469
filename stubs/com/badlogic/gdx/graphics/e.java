// Stand-in for libGDX's GL: it draws nothing and keeps the clear colour and mask it is given.
package com.badlogic.gdx.graphics;

public class e {
	public float[] clearColor = new float[4];
	public int clearMask;

	public void glClearColor(float r, float g, float b, float a) {
		clearColor = new float[] { r, g, b, a };
	}

	public void glClear(int mask) {
		clearMask = mask;
	}
}
