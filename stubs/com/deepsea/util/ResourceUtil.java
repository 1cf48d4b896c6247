// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.util;

import android.content.Context;

public class ResourceUtil {
    /** The id resource of that name in the app's own package, or 0. */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
