// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

/** Turns a result into another pending result. */
public interface w {
    t a(t result);
}
