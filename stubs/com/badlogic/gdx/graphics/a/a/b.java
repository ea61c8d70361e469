// Stand-in for libGDX's decal batch: a flush records the decals added since the last one as the
// frame drawn, in order, and counts it.
package com.badlogic.gdx.graphics.a.a;

import java.util.ArrayList;
import java.util.List;

public class b {
	public g strategy;
	public List<a> frame = new ArrayList<>();
	public int frames;
	public boolean disposed;
	private List<a> pending = new ArrayList<>();

	public b(g strategy) {
		this.strategy = strategy;
	}

	public void a(g strategy) {
		this.strategy = strategy;
	}

	public void a(a decal) {
		pending.add(decal);
	}

	/** flush */
	public void a() {
		frame = pending;
		pending = new ArrayList<>();
		frames++;
	}

	/** dispose */
	public void c() {
		disposed = true;
	}
}
