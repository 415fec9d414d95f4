// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

/** A named scope of access. */
public final class Scope {
    public final String name;

    public Scope(String name) {
        this.name = name;
    }
}
