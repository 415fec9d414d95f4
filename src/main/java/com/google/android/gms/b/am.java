/*
 * Integer variant of ak: lookup asks an ao by the stored name with the Integer default; a() makes
 * that name equal the argument.
 */
package com.google.android.gms.b;

final class am extends ak {
    am(String name, Integer defaultValue) {
        super(name, defaultValue);
    }

    @Override
    protected Object a(String flagName) {
        return b(flagName);
    }

    protected Integer b(String flagName) {
        ao provider = null;
        return provider.a(this.a, (Integer) this.b);
    }
}
