/*
 * Holds four fixed integer constants named for the base, default, dark and light card view styles.
 */
package android.support.v7.c;

public final class d
{
    public static final int Base_CardView = 2131361944;

    public static final int CardView = 2131361928;

    public static final int CardView_Dark = 2131361986;

    public static final int CardView_Light = 2131361987;
}
