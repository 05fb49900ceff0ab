package com.zalvetra.jzsqtk;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalvetra.jzsqtk.activity.LauncherActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.adapter.QuestionPagerAdapter;
import com.zalvetra.jzsqtk.bean.request.SMSLoginRequest;
import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.customView.QuestionView;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.utils.TGConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import tgserver.TGServer;

/**
 * Runs the app against the server replacement, started once in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static TGServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = TGServer.start(0);
            System.setProperty("tg.server", server.getUrl());
        }
    }

    /** Lets replies arrive on the main looper until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs the steps while the server answers 503 to the paths that start with the prefix, as when
     * the network drops, and waits until they have shown a progress dialog and none is left showing.
     */
    protected static void failing(String prefix, Runnable steps) {
        server.failing = prefix;
        try {
            int before = ShadowDialog.getShownDialogs().size();
            steps.run();
            waitUntil(() -> ShadowDialog.getShownDialogs().size() > before && ShadowDialog.getShownDialogs().stream()
                    .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        } finally {
            server.failing = null;
        }
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("139%08d", (int) (Math.random() * 1e8));
    }

    /** Makes an account on the server by SMS and stores its session as the app does. */
    protected static String login() {
        String phone = newPhone();
        HttpManager.getInstance().initRetrofitNew().postSmsCode(phone, 4).toBlocking().first();
        LoginResult result = HttpManager.getInstance().initRetrofitNew()
                .SmsLogin(new SMSLoginRequest(phone, server.smsCode(phone), 3, "official", 8, 2)).toBlocking().first();
        TGConfig.setUserPhone(phone);
        TGConfig.setUserAuthKey(result.getInfo().getAuthKey());
        TGConfig.setUserTableId(result.getInfo().getUserTableId());
        TGConfig.setNickName(result.getInfo().getNickName());
        TGConfig.setIsLogin(true);
        return phone;
    }

    /** Starts the app as the host does: the launcher, then the main screen it opens. */
    protected static MainActivity startApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil(launcher::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, nextStarted(launcher)).setup().get();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the screen the activity started last. */
    protected static String started(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    protected static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** Shows the question at position and returns its page. */
    protected static QuestionView page(View root, int pagerId, int position) {
        ViewPager pager = root.findViewById(pagerId);
        pager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return ((QuestionPagerAdapter) pager.getAdapter()).getPage(position);
    }
}
