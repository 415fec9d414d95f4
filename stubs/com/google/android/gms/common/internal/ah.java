// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.internal;

/** Settings of a client. */
public class ah {
}
