// Stand-in for Umeng analytics' MobclickAgent: a plain stand-in that lets the app's calls run; no analytics is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /** Counting events is the analytics service's job; nothing is recorded or sent here. */
    public static void onEvent(Context context, String eventId) {
    }
}
