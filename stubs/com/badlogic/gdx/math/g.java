// Stand-in for libGDX's 3-vector.
package com.badlogic.gdx.math;

public class g {
	public float a, b, c;

	public g a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}
}
