// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

/** Builds the client of an API. */
public abstract class f {
    public abstract j a(Context context, Looper looper, com.google.android.gms.common.internal.ah clientSettings, Object options, r connectionCallbacks, s failedListener);
}
