/*
 * Defines the public and internal sign-in API entries: each pairs a name with a client factory, au
 * or av, and its own k instance. It also declares profile and email scopes.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Scope;

public final class at {
    public static final com.google.android.gms.common.api.k a = new com.google.android.gms.common.api.k();
    /**
     * A separate k instance from a, used only by the internal entry h.
     */
    public static final com.google.android.gms.common.api.k b = new com.google.android.gms.common.api.k();
    public static final com.google.android.gms.common.api.f c = new au();
    static final com.google.android.gms.common.api.f d = new av();
    public static final Scope e = new Scope("profile");
    public static final Scope f = new Scope("email");
    public static final com.google.android.gms.common.api.a g = new com.google.android.gms.common.api.a("SignIn.API", at.c, at.a);
    public static final com.google.android.gms.common.api.a h = new com.google.android.gms.common.api.a("SignIn.INTERNAL_API", at.d, at.b);
}
