/*
 * Pairs a five-entry attribute array, filled once in the static block, with constants giving each
 * entry's index.
 */
package android.support.v7.e;

public final class b
{
    public static final int[] RecyclerView;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_layoutManager = 1;

    /**
     * Index order differs from declaration order: spanCount is slot 2, reverseLayout slot 3.
     */
    public static final int RecyclerView_reverseLayout = 3;

    public static final int RecyclerView_spanCount = 2;

    public static final int RecyclerView_stackFromEnd = 4;

    static
    {
        int[] attrs = new int[5];
        attrs[0] = 16842948;
        attrs[1] = 2130772222;
        attrs[2] = 2130772223;
        attrs[3] = 2130772224;
        attrs[4] = 2130772225;
        RecyclerView = attrs;
    }
}
