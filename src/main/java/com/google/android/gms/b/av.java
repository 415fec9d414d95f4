/*
 * Factory for the internal sign-in client: the generic overload casts options to aw and forwards,
 * and the typed one builds the client with false as its third argument and options.a() as its
 * options.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

final class av extends com.google.android.gms.common.api.f {
    @Override
    public com.google.android.gms.common.api.j a(Context context, Looper looper, com.google.android.gms.common.internal.ah clientSettings, Object options, com.google.android.gms.common.api.r connectionCallbacks, com.google.android.gms.common.api.s failedListener) {
        return a(context, looper, clientSettings, (aw) options, connectionCallbacks, failedListener);
    }

    public com.google.android.gms.signin.internal.j a(Context context, Looper looper, com.google.android.gms.common.internal.ah clientSettings, aw options, com.google.android.gms.common.api.r connectionCallbacks, com.google.android.gms.common.api.s failedListener) {
        // Unlike au, no default is applied, so options must not be null; a plain aw yields null
        // from a().
        return new com.google.android.gms.signin.internal.j(context, looper, false, clientSettings, options.a(), connectionCallbacks, failedListener);
    }
}
