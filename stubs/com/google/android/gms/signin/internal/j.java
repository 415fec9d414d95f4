// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.b.ay;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.s;
import com.google.android.gms.common.internal.ah;

/** A sign-in client; no sign-in service is bound here. */
public class j implements com.google.android.gms.common.api.j {
    public final boolean publicApi;
    public final ay options;
    public final Bundle bundle;

    public j(Context context, Looper looper, boolean publicApi, ah clientSettings, ay options, r callbacks, s failedListener) {
        this.publicApi = publicApi;
        this.options = options;
        this.bundle = null;
    }

    public j(Context context, Looper looper, boolean publicApi, ah clientSettings, Bundle bundle, r callbacks, s failedListener) {
        this.publicApi = publicApi;
        this.options = null;
        this.bundle = bundle;
    }

    @Override
    public IBinder e() {
        return null;
    }
}
