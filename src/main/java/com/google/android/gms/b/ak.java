/*
 * Base for named values with a typed default: the static a overloads build am, al or an for an
 * Integer, Long or String default, and a() hands the stored name to that subclass's lookup.
 */
package com.google.android.gms.b;

public abstract class ak
{
    private static final Object c = new Object();

    private static ao d = null;

    private static int e = 0;

    private static String f = "com.google.android.providers.gsf.permission.READ_GSERVICES";

    protected final Object b;

    private Object g = null;

    /**
     * Name fixed at construction; subclasses pass it, with the default b, to their lookup.
     */
    protected final String a;

    protected ak(String name, Object defaultValue)
    {
        this.a = name;
        this.b = defaultValue;
    }

    public static ak a(String name, Integer defaultValue)
    {
        return new am(name, defaultValue);
    }

    public static ak a(String name, Long defaultValue)
    {
        return new al(name, defaultValue);
    }

    public static ak a(String name, String defaultValue)
    {
        return new an(name, defaultValue);
    }

    public final Object a()
    {
        return a(this.a);
    }

    protected abstract Object a(String flagName);
}
