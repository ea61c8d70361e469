/*
 * Sets up a wallpaper engine for the renderer. On initialization it creates a GalaxyLightRenderer
 * for the host service, builds a config and hands both to the initializer, but only when the
 * host's package name equals the expected name; otherwise no renderer is set and nothing is passed
 * on.
 */
package com.lanravo.livewallpaper.galaxylightpro;

import android.util.Log;

import com.badlogic.gdx.backends.android.a.a_2;
import com.lanravo.gdxlw.LibdgxWallpaperService;
import com.lanravo.gdxlw.WallpaperEngine;

public class GalaxyLightEngine extends WallpaperEngine {
	final GalaxyLightPro host;

	public GalaxyLightEngine(GalaxyLightPro host, LibdgxWallpaperService service) {
		super(host, service);
		this.host = host;
	}

	@Override
	protected void initialize(a_2 initializer) {
		Log.v("GalaxyLightPro", "Engine initialize");
		
		// The expected name is put together piece by piece, then compared exactly with the host's
		// real package name.
		String packageName = new StringBuilder("com.").append("lanravo.")
				.append("livewallpaper.").append("galaxylightpro")
				.toString();
		if (host.getPackageName().equals(packageName)) {
			GalaxyLightRenderer renderer = new GalaxyLightRenderer(host);
			this.setRenderer(renderer);
			// Three config flags are turned off before the renderer and config go to the
			// initializer together with true.
			com.badlogic.gdx.backends.android.a_2 config = new com.badlogic.gdx.backends.android.a_2();
			config.a = false;
			config.i = false;
		    config.j = false;
		    initializer.a(renderer, config, true);
		}
		
	}
}
