package com.zalvetra.jzsqtk.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a link with its title and description through the system share chooser.
 */
public class UMShare {
    private final Activity activity;

    public UMShare(Activity activity) {
        this.activity = activity;
    }

    public void share(String url, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享至"));
    }
}
