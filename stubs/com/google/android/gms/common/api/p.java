// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

/** Told when a transformed result is done. */
public interface p {
    void b(com.google.android.gms.b.ad pendingResult);
}
