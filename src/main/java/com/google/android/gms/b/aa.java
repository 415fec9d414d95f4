/*
 * Interface with one no-argument method whose result is typed as Object.
 */
package com.google.android.gms.b;

public interface aa
{
    Object a();
}
