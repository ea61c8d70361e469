package com.lanravo.gdxlw;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.a.a_2;
import com.lanravo.common.WallpaperRenderer;

/**
 * Joins an Android wallpaper engine to a libGDX live-wallpaper application: the application is
 * made when the engine is created, and gets the surface size, visibility and destroy. Offsets go
 * to the renderer.
 */
public abstract class WallpaperEngine extends WallpaperService.Engine {
	final Context context;
	a_2 application;
	WallpaperRenderer renderer;

	public WallpaperEngine(Context context, LibdgxWallpaperService service) {
		service.super();
		this.context = context;
	}

	protected abstract void initialize(a_2 application);

	public void setRenderer(WallpaperRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		application = new a_2(context);
		initialize(application);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		application.b(width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		application.c(visible);
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		if (renderer != null)
			renderer.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		application.d();
	}
}
