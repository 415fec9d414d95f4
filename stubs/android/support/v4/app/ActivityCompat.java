// Stand-in for the Android Support Library's ActivityCompat.
package android.support.v4.app;

import android.content.Context;

public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // This needs API 23, whereas the library's check also works on earlier levels.
        return context.checkSelfPermission(permission);
    }
}
