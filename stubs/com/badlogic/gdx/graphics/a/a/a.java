// Stand-in for libGDX's decal: it keeps its size, texture, colour, place, turn and blending.
package com.badlogic.gdx.graphics.a.a;

import com.badlogic.gdx.graphics.m;

public class a {
	public float width, height;
	public m texture;
	public boolean transparent;
	public float[] color = { 1, 1, 1, 1 };
	public final com.badlogic.gdx.math.g position = new com.badlogic.gdx.math.g();
	/** degrees turned about x, y and z */
	public float rotationX, rotationY, rotationZ;
	public int srcBlend = -1, dstBlend = -1;
	/** transformation offset */
	public com.badlogic.gdx.math.f e;

	public static a a(float width, float height, m texture, boolean transparent) {
		a decal = new a();
		decal.width = width;
		decal.height = height;
		decal.texture = texture;
		decal.transparent = transparent;
		return decal;
	}

	public void a(float r, float g, float b, float alpha) {
		color = new float[] { r, g, b, alpha };
	}

	public void a(float x, float y, float z) {
		position.a(x, y, z);
	}

	public void a(float degrees) {
		rotationX += degrees;
	}

	public void b(float degrees) {
		rotationY += degrees;
	}

	public void c(float degrees) {
		rotationZ += degrees;
	}

	public void a(int src, int dst) {
		srcBlend = src;
		dstBlend = dst;
	}
}
