/*
 * Options type for the internal sign-in API; its a() returns a null Bundle.
 */
package com.google.android.gms.b;

import android.os.Bundle;

public class aw implements com.google.android.gms.common.api.c {
    public Bundle a() {
        return null;
    }
}
