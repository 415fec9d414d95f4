// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.b;

/** Options of the public sign-in API. */
public class ay implements com.google.android.gms.common.api.c {
    public static final ay a = new ay();
}
