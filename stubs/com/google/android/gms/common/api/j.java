// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

import android.os.IBinder;

/** A client of a service. */
public interface j {
    /** The binder of the service, or null while none is bound. */
    IBinder e();
}
