package com.lanravo.livewallpaper.galaxylightpro;

import com.lanravo.gdxlw.LibdgxWallpaperService;

/**
 * The wallpaper service Android binds. Each engine it makes installs a GalaxyLightRenderer.
 */
public class GalaxyLightPro extends LibdgxWallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new GalaxyLightEngine(this, this);
	}
}
