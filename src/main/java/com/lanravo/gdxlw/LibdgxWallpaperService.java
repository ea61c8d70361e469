package com.lanravo.gdxlw;

import android.service.wallpaper.WallpaperService;

/**
 * The wallpaper service whose engines draw through libGDX. Each subclass makes its own
 * WallpaperEngine in onCreateEngine.
 */
public abstract class LibdgxWallpaperService extends WallpaperService {
}
