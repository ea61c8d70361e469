// Stand-in for libGDX's default group strategy: the batch keeps it, nothing sorts by it.
package com.badlogic.gdx.graphics.a.a;

public class g {
}
