// Stand-in for the licence library's callback.
package com.android.vending.licensing;

public interface l {
	/** allow */
	void a();

	/** don't allow */
	void b();

	/** application error */
	void a(m errorCode);
}
