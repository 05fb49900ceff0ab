/*
 * Drives the 发现 tab, the live-class list and the live room against the test server, checking what
 * each screen shows and which screen it opens next. The countdown test reads the next live time
 * straight from the API, brackets the screen's calculation with wall-clock readings, then advances
 * only the main looper to check the ticking. The room test ties the activity to the server through
 * room(): the room's shared phone count shows whether the activity registered the logged-in phone.
 */
package com.zalvetra.jzsqtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvetra.jzsqtk.activity.LiveActivity;
import com.zalvetra.jzsqtk.activity.LiveClassActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.bean.request.MobileRequest;
import com.zalvetra.jzsqtk.customView.LoginDialog;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 发现 tab, live classes, live room.
 */
public class LiveTest extends ServerTest {

    /**
     * Matches the whole countdown label: a day count, then two-digit hours, minutes and seconds
     * after the 距开播 prefix.
     */
    private static final Pattern COUNTDOWN = Pattern.compile("距开播 (\\d+)天(\\d\\d):(\\d\\d):(\\d\\d)");

    /**
     * Converts the label to total seconds, failing the test if it does not match in full; 距开播
     * 1天02:03:04 gives ((1*24+2)*60+3)*60+4 = 93784.
     */
    private static long countdownSeconds(View root) {
        Matcher m = COUNTDOWN.matcher(text(root, R.id.tv_live_countdown));
        assertTrue(m.matches());
        return ((Long.parseLong(m.group(1)) * 24 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 60
                + Long.parseLong(m.group(4));
    }

    @Test
    public void findTabCountsDownToTheNextLiveAndOpensTheClasses() {
        // The start time is compared with System.currentTimeMillis() below, so it is treated as
        // milliseconds.
        long start = HttpManager.getInstance().initRetrofitNew().getLiveTime(8, 1).toBlocking().first().getInfo().getLiveTime();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // before and after bracket the moment the countdown is computed, so the shown seconds must
        // lie between (start - after)/1000 and (start - before)/1000 after integer division.
        long before = System.currentTimeMillis();
        click(root, R.id.rb_find);
        waitUntil(() -> !text(root, R.id.tv_live_countdown).isEmpty());
        long after = System.currentTimeMillis();

        assertEquals("二建施工管理备考规划", text(root, R.id.tv_live_name));
        long left = countdownSeconds(root);
        assertTrue(left >= (start - after) / 1000 && left <= (start - before) / 1000);
        // Only the looper's simulated clock moves here, so the label must drop by exactly 61
        // seconds; any real time spent between the two reads must not show up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(left - 61, countdownSeconds(root));

        click(root, R.id.ll_live);
        assertEquals(LiveClassActivity.class.getName(), started(main));
    }

    @Test
    public void liveClassesShowTimeAndStateAndOpenTheRoom() {
        LiveClassActivity activity = Robolectric.buildActivity(LiveClassActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_paper);
        // Four rows are awaited but only the first three are checked: one offering replay, one
        // live and one not yet started.
        waitUntil(() -> list.getChildCount() == 4);

        View replay = list.getChildAt(0);
        // Row text is the class name, a newline, the start as yyyy-MM-dd HH:mm, then teacher and
        // state, each after two spaces.
        assertTrue(text(replay, R.id.tv_text).matches("一建经济高频考点直播\\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d  李明  看回放"));
        assertTrue(text(list.getChildAt(1), R.id.tv_text).endsWith("张强  直播中"));
        assertTrue(text(list.getChildAt(2), R.id.tv_text).endsWith("陈静  未开始"));

        replay.performClick();
        Intent room = nextStarted(activity);
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("L701", room.getStringExtra("LiveId"));
        // The stream URL is built from the test server's base URL plus the live id.
        assertEquals(server.getUrl() + "live/L701.m3u8", room.getStringExtra("LiveUrl"));
    }

    /** Sends a phone to the L701 room and answers how many phones the room holds. */
    private static int room(String phone) {
        // Sending also registers the phone, so each call both writes to and reads the room's
        // count.
        String reply = HttpManager.getInstance().initRetrofitNew().sendUserPhone(new MobileRequest(phone, "L701")).toBlocking().first();
        return new Gson().fromJson(reply, JsonObject.class).get("info").getAsInt();
    }

    @Test
    public void liveRoomWaitsForLoginThenRegistersOffersSpeedsAndTakesFeedback() {
        // Starts logged out, so creating the room must stop at the login dialog instead of
        // registering.
        TGConfig.setIsLogin(false);
        Intent intent = new Intent().putExtra("LiveId", "L701").putExtra("LiveName", "一建经济高频考点直播")
                .putExtra("LiveUrl", server.getUrl() + "live/L701.m3u8");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        String phone = login();
        String other = newPhone();
        // Registering a second phone first gives a baseline count that already includes it.
        int phones = room(other);
        // Pausing and resuming after login lets the room act on the new login. The count rising by
        // one means the logged-in phone was registered, and resending that phone leaves the count
        // unchanged, so duplicates are not counted.
        controller.pause().resume();
        waitUntil(() -> room(other) == phones + 1);
        assertEquals(phones + 1, room(phone));

        View root = controller.get().getWindow().getDecorView();
        waitUntil(() -> root.findViewById(R.id.tv_speed).getVisibility() == View.VISIBLE);
        click(root, R.id.tv_speed);
        ListView speeds = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Five speeds are offered; position 3 is 1.5X, and choosing it must relabel the speed
        // button.
        assertEquals(5, speeds.getAdapter().getCount());
        assertEquals("1.5X", speeds.getAdapter().getItem(3));
        speeds.performItemClick(null, 3, 3);
        assertEquals("倍速 1.5X", text(root, R.id.tv_speed));

        click(root.findViewById(R.id.title), R.id.tg_title_right);
        // Feedback opens in a popup window, which is found through the application shadow rather
        // than the dialog list.
        View popup = shadowOf(controller.get().getApplication()).getLatestPopupWindow().getContentView();
        ((RatingBar) popup.findViewById(R.id.rb_feedback)).setRating(4);
        type(popup, R.id.et_feedback, "声音清楚");
        click(popup, R.id.btn_feedback_commit);
        waitUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }
}
