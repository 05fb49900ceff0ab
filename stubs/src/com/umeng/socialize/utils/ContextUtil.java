// Stand-in for Umeng share's utils.ContextUtil: a plain stand-in giving the app's package from the context set at start.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context sContext;

    /** Called once when the application starts. */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The package of the context given to setContext, or null before it is set. */
    public static String getPackageName() {
        return sContext == null ? null : sContext.getPackageName();
    }
}
