package com.lanravo.livewallpaper.galaxylightpro;

import com.badlogic.gdx.graphics.m;

import javax.microedition.khronos.opengles.GL10;

/**
 * The galaxy's textures. Every type shares all but the ring, which is the type's own galaxy image.
 */
public class GalaxyModel {
	m backgroundTexture;
	m ringTexture;
	m haloTexture;
	m nebulaTexture;
	m sparkleTexture;
	m glowTexture;
	m starTexture;

	public void load() {
		backgroundTexture = new m("background.png");
		haloTexture = new m("halo.png");
		nebulaTexture = new m("nebula.png");
		sparkleTexture = new m("sparkle.png");
		glowTexture = new m("glow.png");
		starTexture = new m("star.png");
	}

	/** "Type 1" loads type1.png, and so on to "Type 6". */
	public void setType(String type) {
		ringTexture = new m(type.toLowerCase().replace(" ", "") + ".png");
	}

	public void setSmooth(boolean smooth) {
		int filter = smooth ? GL10.GL_LINEAR : GL10.GL_NEAREST;
		for (m texture : new m[] { backgroundTexture, ringTexture, haloTexture, nebulaTexture,
				sparkleTexture, glowTexture, starTexture })
			texture.a(filter);
	}
}
