/*
 * Factory for the public sign-in client: the generic overload casts options to ay and forwards,
 * and the typed overload builds the client with true as its third argument. Options of another
 * type fail the cast before any client is built.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

final class au extends com.google.android.gms.common.api.f {
    @Override
    public com.google.android.gms.common.api.j a(Context context, Looper looper, com.google.android.gms.common.internal.ah clientSettings, Object options, com.google.android.gms.common.api.r connectionCallbacks, com.google.android.gms.common.api.s failedListener) {
        return a(context, looper, clientSettings, (ay) options, connectionCallbacks, failedListener);
    }

    public com.google.android.gms.signin.internal.j a(Context context, Looper looper, com.google.android.gms.common.internal.ah clientSettings, ay options, com.google.android.gms.common.api.r connectionCallbacks, com.google.android.gms.common.api.s failedListener) {
        // Null options fall back to the shared ay.a instance, so callers may omit them.
        if (options == null) {
            options = ay.a;
        }
        return new com.google.android.gms.signin.internal.j(context, looper, true, clientSettings, options, connectionCallbacks, failedListener);
    }
}
