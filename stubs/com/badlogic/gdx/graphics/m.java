// Stand-in for libGDX's texture: it reads its asset, so a missing one fails, and keeps its filter.
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.InputStream;

public class m {
	public final String path;
	public int filter;

	public m(String path) {
		this.path = path;
		try (InputStream in = com.badlogic.gdx.g.e.open(path)) {
			in.readAllBytes();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture " + path, e);
		}
	}

	/** set filter */
	public void a(int filter) {
		this.filter = filter;
	}
}
