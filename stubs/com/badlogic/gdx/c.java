// Stand-in for libGDX's application listener, as the backend stand-in calls it.
package com.badlogic.gdx;

public interface c {
	/** create */
	void a();

	/** resize */
	void a(int width, int height);

	/** render */
	void b();

	/** pause */
	void c();

	/** resume */
	void d();

	/** dispose */
	void e();
}
