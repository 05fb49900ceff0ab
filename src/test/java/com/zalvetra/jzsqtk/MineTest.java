/*
 * Exercises the 我的 tab and each page it opens. Each test logs in against the test server first
 * where needed, then checks both the screens and the stored session in TGConfig. Most tests follow
 * one pattern: start an activity with start(), act on views through the shared helpers, then poll
 * a condition such as the activity finishing or a toast text until the server reply has arrived.
 * Several checks call the HTTP API directly afterwards to confirm that the effect reached the
 * server, for example that an uploaded avatar downloads back byte for byte.
 */
package com.zalvetra.jzsqtk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.jzsqtk.activity.ChooseExamActivity;
import com.zalvetra.jzsqtk.activity.CloseAccountActivity;
import com.zalvetra.jzsqtk.activity.FeedBackActivity;
import com.zalvetra.jzsqtk.activity.HtmlActivity;
import com.zalvetra.jzsqtk.activity.LoginActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.activity.ModifyNickNameActivity;
import com.zalvetra.jzsqtk.activity.MyMessageListActivity;
import com.zalvetra.jzsqtk.activity.MyRedPacketActivity;
import com.zalvetra.jzsqtk.activity.PersonalActivity;
import com.zalvetra.jzsqtk.activity.SettingActivity;
import com.zalvetra.jzsqtk.bean.request.GetRedPacketBean;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.customView.LoginDialog;
import com.zalvetra.jzsqtk.fragment.MineFragment;
import com.zalvetra.jzsqtk.fragment.RedEnvelopesFragment;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The 我的 tab and its pages.
 */
public class MineTest extends ServerTest {

    /**
     * Builds the activity through its full setup lifecycle with no intent extras and returns the
     * resumed instance.
     */
    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    @Test
    public void personalUploadsThePickedImageAsAvatar() throws Exception {
        login();
        PersonalActivity a = start(PersonalActivity.class);
        // The nickname label is read from the stored session, so it reflects whatever login()
        // saved.
        assertEquals("昵称：" + TGConfig.getNickName(), text(a.findViewById(R.id.title).getRootView(), R.id.tv_nickname));
        click(a.findViewById(R.id.ll_head), R.id.ll_head);
        // Tapping the head row must launch a content picker for a result; its intent is reused
        // below to deliver the reply.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // Whatever these bytes are, the avatar downloaded later must equal them exactly.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = File.createTempFile("head", ".png");
        Files.write(file.toPath(), image);
        // Delivers the temp file's URI as a successful pick, which should start the upload.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The stored avatar becomes a server file URL once the upload is done; downloading it
        // completes the round trip.
        waitUntil(() -> TGConfig.getMyHeadPortrait().contains("/files/"));
        try (InputStream in = new URL(TGConfig.getMyHeadPortrait()).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }

        click(a.findViewById(R.id.tv_nickname), R.id.tv_nickname);
        assertEquals(ModifyNickNameActivity.class.getName(), started(a));
    }

    @Test
    public void nicknameRefusesEmptySavesRealAndLogsOutWhenExpired() {
        login();
        ModifyNickNameActivity a = start(ModifyNickNameActivity.class);
        // Two spaces count as empty: the save is refused with a toast and the page stays open.
        type(root(a), R.id.et_nickname, "  ");
        click(a.findViewById(R.id.title), R.id.tg_title_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        type(root(a), R.id.et_nickname, "建造小王");
        click(a.findViewById(R.id.title), R.id.tg_title_right);
        waitUntil(a::isFinishing);
        assertEquals("建造小王", TGConfig.getNickName());

        // With the stored user table id replaced, the next save must end in logout: login is
        // cleared and LoginActivity starts instead of a normal return.
        TGConfig.setUserTableId("1");
        ModifyNickNameActivity b = start(ModifyNickNameActivity.class);
        // Nothing is typed into this page, so its field must start with content that passes the
        // empty check for the request to go out.
        click(b.findViewById(R.id.title), R.id.tg_title_right);
        waitUntil(b::isFinishing);
        assertFalse(TGConfig.getIsLogin());
        assertEquals(LoginActivity.class.getName(), started(b));
    }

    @Test
    public void settingChecksVersionOpensCloseAccountAndLogsOut() {
        login();
        SettingActivity s = start(SettingActivity.class);
        View root = s.findViewById(R.id.title).getRootView();
        click(root, R.id.tv_version);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // The cast works because the update dialog is an AlertDialog; its title names the newer
        // version.
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.5.0", String.valueOf(shadowOf(update).getTitle()));

        // Setting the installed versionName to the offered version makes the same tap report being
        // up to date, so the check compares against the package's versionName.
        shadowOf(s.getPackageManager()).getInternalMutablePackageInfo(s.getPackageName()).versionName = "1.5.0";
        click(root, R.id.tv_version);
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(root, R.id.tv_close_account);
        assertEquals(CloseAccountActivity.class.getName(), started(s));
        // Logout finishes the page at once and resets the session to id 0 and an empty auth key.
        click(root, R.id.btn_logout);
        assertTrue(s.isFinishing());
        assertFalse(TGConfig.getIsLogin());
        assertEquals(0, TGConfig.getUserID());
        assertEquals("", TGConfig.getUserAuthKey());
    }

    @Test
    public void closeAccountRemovesTheUserAndReturnsToMain() {
        login();
        // The id is kept before closing because the session is cleared afterwards, and the direct
        // API call still needs it.
        int id = TGConfig.getUserID();
        CloseAccountActivity c = start(CloseAccountActivity.class);
        click(c.findViewById(R.id.btn_close_account).getRootView(), R.id.btn_close_account);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(c::isFinishing);
        assertFalse(TGConfig.getIsLogin());
        Intent main = nextStarted(c);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity must be started with CLEAR_TOP so the activities above it in the task are
        // removed.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A second closeAccount for the removed id is expected to return msg code 100.
        assertEquals("100", HttpManager.getInstance().initRetrofitNew().closeAccount(id).toBlocking().first().getMsgCode());
    }

    @Test
    public void feedbackRefusesEmptyTextThenThanksAndCloses() {
        login();
        FeedBackActivity f = start(FeedBackActivity.class);
        View root = f.findViewById(R.id.title).getRootView();
        // The phone field is prefilled from the session's phone.
        assertEquals(TGConfig.getUserPhone(), text(root, R.id.et_phone));
        click(root, R.id.btn_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());

        // A feedback type is chosen before typing, and the completed form must then be accepted.
        click(root, R.id.rb_type_3);
        type(root(f), R.id.et_content, "希望增加夜间模式");
        click(root, R.id.btn_commit);
        waitUntil(f::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagesLoadTheNextPageOnPullUp() {
        login();
        MyMessageListActivity m = start(MyMessageListActivity.class);
        RecyclerView list = m.findViewById(R.id.rv_paper);
        // The first page holds ten messages.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // Scrolls to the last row and settles layout so the list sits at its end before the
        // gesture.
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        View ptr = m.findViewById(R.id.fragment_consultation_ptr);
        long t = SystemClock.uptimeMillis();
        // A synthetic drag at x 50 moves the finger up from y 400 to 100, all events stamped with
        // one time. It must load exactly one more message, so the second page holds a single item.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void redPacketsShowAClaimedGiftUnderUsableAndOpenTheRules() {
        String phone = login();
        // Claims a gift for this phone straight through the API before the page opens, so the
        // usable list has an entry.
        HttpManager.getInstance().initRetrofitNew().postPrizeState(new GetRedPacketBean(8, phone, 10, 1)).toBlocking().first();
        MyRedPacketActivity r = start(MyRedPacketActivity.class);
        TabLayout tabs = r.findViewById(R.id.tab_red);
        assertEquals("可用", tabs.getTabAt(0).getText());
        assertEquals("已使用", tabs.getTabAt(1).getText());
        assertEquals("已失效", tabs.getTabAt(2).getText());

        // Fragments are picked by their red_envelopes_type argument rather than by tab order; type
        // 1 is the usable list.
        Fragment usable = r.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("red_envelopes_type") == 1).findFirst().get();
        assertTrue(usable instanceof RedEnvelopesFragment);
        RecyclerView list = usable.getView().findViewById(R.id.red_recyclerview);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("10", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("新人礼包红包", text(list.getChildAt(0), R.id.tv_title));

        // The instructions link inside the fragment opens the rules page in HtmlActivity.
        click(usable.getView(), R.id.tv_Instructions);
        assertEquals(HtmlActivity.class.getName(), started(r));
    }

    @Test
    public void mineHeaderFollowsLoginAndEntriesOpenTheirPages() {
        // Set before the activity is built, so the header shows the subject label for directory id
        // 4.
        TGConfig.setDirectoryID2(4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The tab switch runs through the main looper, so the looper is idled before the fragment
        // is looked up.
        main.findViewById(R.id.rb_mine).performClick();
        ShadowLooper.idleMainLooper();
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        View title = mine.findViewById(R.id.title);
        // While logged out, the header asks the user to log in, the personal row opens
        // LoginActivity and the title's right button opens the login dialog.
        assertEquals("请先登录", text(mine, R.id.tv_my_name));
        assertEquals("二级建造师", text(mine, R.id.tv_ganxingqu));
        click(mine, R.id.ll_personal_data);
        assertEquals(LoginActivity.class.getName(), started(main));
        click(title, R.id.tg_title_right);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        login();
        // Pausing and resuming refreshes the header after login.
        controller.pause().resume();
        assertEquals(TGConfig.getNickName(), text(mine, R.id.tv_my_name));
        // ids and pages are paired by index and must stay the same length; each row must open the
        // page at the same position.
        int[] ids = {R.id.ll_personal_data, R.id.ll_red_packet, R.id.ll_setting, R.id.ll_fankui, R.id.ll_ganxingqu, R.id.ll_faq};
        Class<?>[] pages = {PersonalActivity.class, MyRedPacketActivity.class, SettingActivity.class, FeedBackActivity.class,
                ChooseExamActivity.class, HtmlActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(mine, ids[i]);
            assertEquals(pages[i].getName(), started(main));
        }
        // When logged in, the same title button opens the message list instead of the login
        // dialog.
        click(title, R.id.tg_title_right);
        assertEquals(MyMessageListActivity.class.getName(), started(main));
        click(mine, R.id.ll_study_utils);
        // The study-tools row leaves the app through a market URI rather than starting an activity
        // class.
        assertEquals("market://details?id=com.zalvetra.classroom", nextStarted(main).getDataString());
    }
}
