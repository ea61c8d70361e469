// Stand-in for libGDX's graphics: the surface size and the last frame's delta, as the backend sets them.
package com.badlogic.gdx;

public class f {
	public int width, height;
	public float delta;

	public int c() {
		return width;
	}

	public int d() {
		return height;
	}

	public float e() {
		return delta;
	}
}
