// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.a;

import android.os.Build;

/** Platform version checks. */
public final class f {
    /** True from API level 19 on, where app-ops can check a package. */
    public static boolean f() {
        return Build.VERSION.SDK_INT >= 19;
    }
}
