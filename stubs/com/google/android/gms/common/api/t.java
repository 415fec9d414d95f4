// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

/** A pending result. */
public abstract class t {
    public abstract Integer a();

    public abstract void a(x callback);

    /** The result of handing this one to the transform. */
    public t a(w transform) {
        return transform.a(this);
    }
}
