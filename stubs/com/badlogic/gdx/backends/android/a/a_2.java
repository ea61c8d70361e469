// Stand-in for libGDX's Android live-wallpaper application: it runs the listener's life cycle
// from the engine's surface, visibility and destroy, and its frames on the main looper.
package com.badlogic.gdx.backends.android.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.badlogic.gdx.c;
import com.badlogic.gdx.f;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.e;

public class a_2 implements Runnable {
	public c listener;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final f graphics = new f();
	private boolean created, running, paused;
	private long lastFrame;

	public a_2(Context context) {
		this.context = context;
	}

	/** initialize with the listener */
	public void a(c listener, com.badlogic.gdx.backends.android.a_2 config, boolean useWakelock) {
		this.listener = listener;
		g.a = this;
		g.b = graphics;
		g.e = context.getAssets();
		g.f = g.g = new e();
	}

	/** surface changed: the first creates, each resizes */
	public void b(int width, int height) {
		if (listener == null)
			return;
		graphics.width = width;
		graphics.height = height;
		if (!created) {
			created = true;
			listener.a();
		}
		listener.a(width, height);
	}

	/** visibility changed */
	public void c(boolean visible) {
		if (listener == null || visible == running)
			return;
		running = visible;
		if (visible) {
			if (paused)
				listener.d();
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(this, 16);
		} else {
			handler.removeCallbacks(this);
			paused = true;
			listener.c();
		}
	}

	/** destroy */
	public void d() {
		if (listener == null)
			return;
		handler.removeCallbacks(this);
		running = false;
		listener.e();
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		graphics.delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (created)
			listener.b();
		handler.postDelayed(this, 16);
	}
}
