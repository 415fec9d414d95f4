// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.common.api;

/** Told when a connection fails. */
public interface s {
}
