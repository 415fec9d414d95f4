// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.b;

/** Set while a transform runs on this thread. */
public class m {
    public static final ThreadLocal<Boolean> a = new ThreadLocal<>();
}
