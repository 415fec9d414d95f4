/*
 * String variant of ak: lookup asks an ao by the stored name with the String default; a() makes
 * that name equal the argument.
 */
package com.google.android.gms.b;

final class an extends ak {
    an(String name, String defaultValue) {
        super(name, defaultValue);
    }

    @Override
    protected Object a(String flagName) {
        return b(flagName);
    }

    protected String b(String flagName) {
        ao provider = null;
        return provider.a(this.a, (String) this.b);
    }
}
