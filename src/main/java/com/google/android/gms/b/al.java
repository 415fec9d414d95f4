/*
 * Long variant of ak: lookup asks an ao by the stored name with the Long default; a() makes that
 * name the same as the argument.
 */
package com.google.android.gms.b;

final class al extends ak {
    al(String name, Long defaultValue) {
        super(name, defaultValue);
    }

    @Override
    protected Object a(String flagName) {
        return b(flagName);
    }

    protected Long b(String flagName) {
        ao provider = null;
        return provider.a(this.a, (Long) this.b);
    }
}
