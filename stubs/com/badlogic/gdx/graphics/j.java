// Stand-in for libGDX's perspective camera: it keeps its settings, position and direction and
// computes no matrices.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.g;

public class j {
	/** field of view, viewport width and height, near and far */
	public float o, j, k, h, i;
	/** position and direction */
	public final g a = new g(), b = new g();

	public j(float fieldOfView, float width, float height) {
		o = fieldOfView;
		j = width;
		k = height;
	}

	/** update */
	public void a() {
	}

	/** apply to gl10 */
	public void a(e gl) {
	}

	/** translate */
	public void b(float x, float y, float z) {
		a.a(a.a + x, a.b + y, a.c + z);
	}

	/** look at */
	public void a(float x, float y, float z) {
		float dx = x - a.a, dy = y - a.b, dz = z - a.c;
		float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (length > 0)
			b.a(dx / length, dy / length, dz / length);
	}
}
