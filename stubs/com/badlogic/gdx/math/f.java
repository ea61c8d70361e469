// Stand-in for libGDX's 2-vector.
package com.badlogic.gdx.math;

public class f {
	public float a, b;

	public f(float x, float y) {
		a = x;
		b = y;
	}
}
