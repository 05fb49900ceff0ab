/*
 * Starts the launcher under Robolectric with native graphics, lets the main looper run until the
 * launcher finishes, then builds the main screen from the intent the launcher started. After more
 * looper rounds, it lays the decor view out at a fixed size, prints every visible non-empty text
 * and the title of each shown dialog, and draws the screen into target/app.png.
 */
package com.zalvetra.jzsqtk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvetra.jzsqtk.activity.LauncherActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as the host would: the launcher, then the main screen it opens, against the
 * server that -Dtg.server names. Prints the texts the screen shows and saves target/app.png.
 * Not a test: run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Allows up to 500 rounds of 20 ms, about 10 seconds, for the launcher to finish; the main
        // screen is built after this loop even if it never finishes.
        for (int i = 0; i < 500 && !launcher.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // A fixed 100 rounds, about 2 seconds, gives posted work and replies time to reach the
        // screen before it is read.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = main.getWindow().getDecorView();
        // 720 by 1280 px is 360 by 640 dp at xhdpi's factor of 2, matching the configured
        // qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        print(root);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("[对话框] " + shadowOf(dialog).getTitle());
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Writing fails if the target folder does not exist in the working directory.
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/app.png");
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
