// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

/** Told of the result of a pending result whose client went away. */
public interface ae {
    void a(Object result);
}
