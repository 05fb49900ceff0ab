// Stand-in for Umeng share's UMShareAPI: a plain stand-in that lets the app's calls run; there is no share SDK behind it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No third-party share screen is ever opened, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held for an activity, so there is nothing to free. */
    public void release() {
    }
}
