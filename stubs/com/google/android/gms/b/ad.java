// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.b;

import android.os.Handler;

import java.lang.ref.WeakReference;

/** A pending result made by a transform. */
public class ad {
    public com.google.android.gms.common.api.t a;
    public WeakReference<com.google.android.gms.common.api.p> g = new WeakReference<>(null);
    public Handler h;

    /** Called once the transform has run; nothing is held for it here. */
    public static void access$200(ad pendingResult, com.google.android.gms.common.api.w transform) {
    }
}
