/*
 * Marker interface extending j with no members of its own.
 */
package com.google.android.gms.b;

public interface ax extends com.google.android.gms.common.api.j {
}
