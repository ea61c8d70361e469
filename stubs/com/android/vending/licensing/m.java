// Stand-in for the licence library's application error code.
package com.android.vending.licensing;

public enum m {
}
