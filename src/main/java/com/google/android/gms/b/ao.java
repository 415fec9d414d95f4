/*
 * Typed lookups by name, one overload each for Integer, Long and String defaults.
 */
package com.google.android.gms.b;

interface ao {
    Integer a(String name, Integer defaultValue);

    Long a(String name, Long defaultValue);

    String a(String name, String defaultValue);
}
