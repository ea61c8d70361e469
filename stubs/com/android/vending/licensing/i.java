// Stand-in for the licence library's checker and its server: every check is refused, through the
// callback on the main looper. No key, setting or date makes it allow.
package com.android.vending.licensing;

import android.os.Handler;
import android.os.Looper;

public class i {
	/** check access */
	public void a(l callback) {
		new Handler(Looper.getMainLooper()).post(callback::b);
	}
}
