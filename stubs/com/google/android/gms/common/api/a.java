// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

/** An API: its name, the builder of its clients and its key. */
public class a {
    public final String name;
    public final f builder;
    public final k key;

    public a(String name, f builder, k key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
