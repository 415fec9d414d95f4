/*
 * Holds four fixed integer constants named for card view dark and light backgrounds and shadow
 * start and end colors.
 */
package android.support.v7.c;

public final class b
{
    public static final int cardview_dark_background = 2131492892;

    public static final int cardview_light_background = 2131492893;

    public static final int cardview_shadow_end_color = 2131492894;

    public static final int cardview_shadow_start_color = 2131492895;
}
