/*
 * Package-private single-method listener that receives an h entry.
 */
package com.google.android.gms.b;

interface aj
{
    void a(h pendingResult);
}
