/*
 * Runs the home, free class, buy class and gift screens against the server set up by ServerTest,
 * after logging in and sometimes seeding data through the Retrofit APIs. The tests poll view state
 * with waitUntil and inspect the intents that screens start. Several PDF clicks run once inside
 * failing("pdf/", ...) and then again, and the later run's share Uri or stored path is checked.
 * Shares are read as content Uris from FileProvider, whose static cache is cleared before each
 * test. The popup helper and the shown field work together, so a test can wait for a window other
 * than one it has already seen.
 */
package com.zalvetra.jzsqtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvetra.jzsqtk.activity.ElectiveSecondActivity;
import com.zalvetra.jzsqtk.activity.FreeClassDetailActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.activity.TripleGiftsActivity;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;
import com.zalvetra.jzsqtk.database.dao.PlayTimeDao;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.media.view.ZPlayer;
import com.zalvetra.jzsqtk.media.view.ZYPlayerAdapter;
import com.zalvetra.jzsqtk.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Home, free class and player, buy class tab, gifts.
 */
public class HomeClassesGiftsTest extends ServerTest {

    /**
     * Holds the last popup that popup saw; it is a field because the waitUntil lambda inside popup
     * assigns it, and a lambda cannot assign a local variable.
     */
    private PopupWindow shown;

    /** FileProvider may hold another test's files dir. */
    @Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        // Reflection reaches the provider's private static map, and clearing it makes the file
        // roots be read again from this test's context.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Uri stream(Intent chooser) {
        // Unwraps a chooser: the inner send intent sits in EXTRA_INTENT, and the file Uri sits in
        // that intent's EXTRA_STREAM.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private Uri shared(Activity activity) {
        return stream(waitForStart(activity));
    }

    private View popup(Activity activity, View other) {
        // Waits for a popup whose content is not other; passing earlier content forces a newly
        // shown window, while null accepts the first popup found.
        waitUntil(() -> (shown = shadowOf(activity.getApplication()).getLatestPopupWindow()) != null && shown.getContentView() != other);
        return shown.getContentView();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at exactly 900 by 900 px so the rows in that area get holders; a row
        // further down gives null and fails on itemView.
        int size = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 900, 900);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View find(View root, Predicate<View> test) {
        // Depth-first: checks the view before its children and stops at the first match; with no
        // match it returns null, so tap then throws.
        View found = test.test(root) ? root : null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), test);
        }
        return found;
    }

    private static void tap(View root, String text) {
        find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).performClick();
    }

    private static VideoView video(Activity activity) {
        return (VideoView) find(activity.findViewById(R.id.view_m3u8_player), v -> v instanceof VideoView);
    }

    private static String playing(Activity activity) {
        // Strips everything up to lesson/ and the trailing /low/output.m3u8, so
        // .../lesson/20101/low/output.m3u8 gives 20101.
        return shadowOf(video(activity)).getVideoURIString().replaceAll(".*lesson/|/low/output.m3u8", "");
    }

    private static ActivityController<FreeClassDetailActivity> freeClass() {
        ActivityController<FreeClassDetailActivity> controller = Robolectric.buildActivity(FreeClassDetailActivity.class,
                new Intent().putExtra("classid", 201)).setup();
        ListView lessons = controller.get().findViewById(R.id.list_view_vedio);
        // Class 201 must list 3 lessons before the screen is used.
        waitUntil(() -> lessons.getAdapter().getCount() == 3);
        return controller;
    }

    private static FreeClassDetailBean.InfoBean detail() {
        // Asks the server for class 201's detail with the logged-in user's id, so the saved play
        // index and position can be polled.
        return HttpManager.getInstance().initRetrofitNew().getFreeClassDetail(201, TGConfig.getUserID(), 1430).toBlocking().first().getInfo();
    }

    @Test
    public void homeLoadsPartsOpensEntriesAndSwitchesSubject() {
        login();
        // Seeds one submission with two answers, so home should show 2 questions, 1 right and 50%.
        HttpManager.getInstance().initRetrofitNew().tikuSubmit(new TiKuTiJiao(TGConfig.getUserID(), 0, 1430, 0, 1, 60,
                Arrays.asList(new TiKuTiJiao.AnswerBean(500101, "C"), new TiKuTiJiao.AnswerBean(500102, "A")))).toBlocking().first();
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        RecyclerView classes = home.findViewById(R.id.rv_classes);
        ViewGroup banner = (ViewGroup) find(home.findViewById(R.id.home_banner), v -> v instanceof ViewPager);
        // Waits for all three parts at once: the summary, two classes and two banner pages.
        waitUntil(() -> "2道".equals(text(home, R.id.tv_sum)) && classes.getAdapter().getItemCount() == 2 && banner.getChildCount() == 2);
        assertEquals("一建建设工程经济 50% 1道", text(home, R.id.tv_title) + " " + text(home, R.id.tv_accuracy) + " " + text(home, R.id.tv_right));

        String opened = "";
        for (int id : new int[]{R.id.tv_zhineng, R.id.tv_cuoti, R.id.tv_shoucang, R.id.tv_jilu}) {
            click(home, id);
            Intent started = nextStarted(main);
            // substring(10) drops the leading ".activity." of the short class name; the tag extra
            // is null when absent, as the expected text shows.
            opened += started.getComponent().getShortClassName().substring(10) + started.getStringExtra("tag") + " ";
        }
        assertEquals("TiKuKaoShiActivityintelligenBrush ViewPagerActivitynull ViewPagerActivitynull ViewPagerActivitynull ", opened);

        banner.getChildAt(0).performClick();
        assertTrue(nextStarted(main).getStringExtra("webview_url").startsWith(server.getUrl() + "page/guide.html?from=%E9%A6%96%E9%A1%B5&uid="));
        // The second banner page shares a PDF: one click under failing, then a click that must
        // reach the chooser with a content Uri.
        failing("pdf/", () -> banner.getChildAt(1).performClick());
        banner.getChildAt(1).performClick();
        Uri pdf = shared(main);
        assertEquals("content", pdf.getScheme());
        banner.getChildAt(1).performClick();
        // A third click starts the share directly, and it must carry the same Uri.
        assertEquals(pdf, stream(nextStarted(main)));

        click(home, R.id.tv_title);
        RecyclerView subjects = (RecyclerView) popup(main, null);
        // Row 1 switches subject; the new subject shows 0 answered and one class.
        row(subjects, 1).performClick();
        waitUntil(() -> "一建建设工程项目管理".equals(text(home, R.id.tv_title)) && "0道".equals(text(home, R.id.tv_sum)) && classes.getAdapter().getItemCount() == 1);

        click(home, R.id.tv_title);
        row(subjects, 2).performClick();
        View freeTitle = home.findViewById(R.id.tv_shipinke);
        // Row 2's subject has no classes, so the class list and the free class title must both be
        // hidden.
        waitUntil(() -> "一建建设工程法规及相关知识".equals(text(home, R.id.tv_title)) && classes.getVisibility() == View.GONE);
        assertEquals(View.GONE, freeTitle.getVisibility());
        click(home, R.id.tv_title);
        row(subjects, 0).performClick();
        // Going back to row 0 must show both again, with two classes.
        waitUntil(() -> classes.getVisibility() == View.VISIBLE && classes.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, freeTitle.getVisibility());
    }

    @Test
    public void freeClassPlaysResumesSavesTakesFeedbackPicksAndTimesOut() {
        login();
        ActivityController<FreeClassDetailActivity> first = freeClass();
        FreeClassDetailActivity activity = first.get();
        click(activity.getWindow().getDecorView(), R.id.iv_play);
        // Tapping play starts the first lesson, 20101.
        assertEquals("20101", playing(activity));
        video(activity).seekTo(5000);
        ((ListView) activity.findViewById(R.id.list_view_vedio)).performItemClick(null, 1, 1);
        waitUntil(() -> detail().getPlayPosition() == 5);
        video(activity).seekTo(7000);
        // Starts a 30-minute timer on this first screen, which must not finish it after it is
        // destroyed.
        tap(activity.findViewById(R.id.view_m3u8_player), "30分钟");
        // Pausing must store play index 1 on the server before the screen is torn down.
        first.pause();
        waitUntil(() -> detail().getPlayIndex() == 1);
        first.stop().destroy();

        // A new screen must resume at lesson 20102 and at the 7000 ms position reached before the
        // pause.
        FreeClassDetailActivity resumed = freeClass().get();
        assertEquals("20102", playing(resumed));
        assertEquals(7000, video(resumed).getCurrentPosition());
        View root = resumed.getWindow().getDecorView();
        // The handout download is tried once under failing before the feedback popup is used.
        failing("pdf/", () -> click(root, R.id.btn_jiangyi_download));
        click(root, R.id.btn_feedback);
        View ask = popup(resumed, null);
        ((RatingBar) ask.findViewById(R.id.rb_feedback)).setRating(4);
        type(ask, R.id.et_feedback, "讲得清楚");
        click(ask, R.id.btn_feedback_commit);
        waitUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        click(root, R.id.btn_feedback);
        // Passing ask makes popup wait for a newly shown window, which must keep the rating and
        // text sent earlier.
        View earlier = popup(resumed, ask);
        assertEquals(4, ((RatingBar) earlier.findViewById(R.id.rb_feedback)).getRating(), 0);
        assertEquals("讲得清楚", text(earlier, R.id.et_feedback));

        ZPlayer player = resumed.findViewById(R.id.view_m3u8_player);
        video(resumed).seekTo(9000);
        // Picks row 2 of the player's own lesson list; switching away from 20102 stores 9000 ms
        // for it in the local PlayTimeDao.
        row((RecyclerView) find(player, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ZYPlayerAdapter), 2).performClick();
        assertEquals("20103", playing(resumed));
        assertEquals(9000, new PlayTimeDao().query("20102").getPlayTime());

        int full = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        tap(player, "全屏");
        // Full screen sets FLAG_FULLSCREEN on the window, and back clears it without finishing the
        // screen.
        assertEquals(full, resumed.getWindow().getAttributes().flags & full);
        resumed.onBackPressed();
        assertEquals(0, resumed.getWindow().getAttributes().flags & full);

        tap(player, "30分钟");
        // 1700 s is still under the 30-minute timer of 1800 s, so the screen stays; another 200 s
        // brings the total to 1900 s, past 1800, and the screen finishes.
        ShadowLooper.idleMainLooper(1700, TimeUnit.SECONDS);
        assertFalse(resumed.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
        assertTrue(resumed.isFinishing());
        // The destroyed first screen's timer must not have finished it.
        assertFalse(activity.isFinishing());

        List<Long> timings = new ArrayList<>();
        // The listener receives timer lengths in seconds: 60 minutes gives 3600, off gives 0 and
        // 30 minutes gives 1800.
        player.setOnTimming(timings::add);
        tap(player, "60分钟");
        tap(player, "不开启");
        tap(player, "30分钟");
        assertEquals(Arrays.asList(3600L, 0L, 1800L), timings);
    }

    @Test
    public void buyClassPagesBothLevelsAndOpensElectives() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to the buy class tab.
        click(main.getWindow().getDecorView(), R.id.rb_buy_class);
        ViewPager pager = main.findViewById(R.id.vp_buyclass);
        RecyclerView first = pager.getChildAt(0).findViewById(R.id.grid_view);
        waitUntil(() -> first.getAdapter().getItemCount() == 3);
        // Drags from y 400 to 100 on the container of the first level's three-item list, which
        // must give the reached-the-end toast.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            ((View) first.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? 400 : 100, 0));
        }
        assertEquals("到底了~~", ShadowToast.getTextOfLatestToast());
        // Page 1 is the second level, which must hold two items.
        pager.setCurrentItem(1);
        RecyclerView second = pager.getChildAt(1).findViewById(R.id.grid_view);
        waitUntil(() -> second.getAdapter().getItemCount() == 2);

        row(first, 1).performClick();
        ElectiveSecondActivity electives = Robolectric.buildActivity(ElectiveSecondActivity.class, nextStarted(main)).setup().get();
        RecyclerView list = electives.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        row(list, 2).performClick();
        // Elective row 2 opens a web page whose URL carries pid=313.
        assertTrue(nextStarted(electives).getStringExtra("webview_url").contains("pid=313&"));
    }

    @Test
    public void giftsClaimOnceAndKeepTheirPdf() {
        login();
        // stale loads before the claim and is clicked after it, so the second claim must be
        // refused with the already-claimed toast.
        View stale = Robolectric.buildActivity(TripleGiftsActivity.class).setup().get().getWindow().getDecorView();
        TripleGiftsActivity gifts = Robolectric.buildActivity(TripleGiftsActivity.class).setup().get();
        View root = gifts.getWindow().getDecorView();
        waitUntil(() -> "新人见面礼：¥10元红包".equals(text(stale, R.id.tv_gifts_first_content)));
        click(root, R.id.btn_first_gifts);
        waitUntil(() -> "已领取".equals(text(root, R.id.btn_first_gifts)));
        click(stale, R.id.btn_first_gifts);
        waitUntil(() -> "已领取".equals(ShadowToast.getTextOfLatestToast()));

        // Sets task 3 as completed in TGConfig before the third gift is clicked.
        TGConfig.setHasTask3Completed(true);
        failing("pdf/", () -> click(root, R.id.btn_third_gifts));
        click(root, R.id.btn_third_gifts);
        Uri pdf = shared(gifts);
        // The downloaded PDF's path is stored under "pdf_" plus its URL; setting its modified time
        // to 0 lets a rewrite be detected.
        File kept = new File(TGConfig.getPdf(server.getUrl() + "pdf/gift.pdf"));
        assertTrue(kept.setLastModified(0));
        click(root, R.id.btn_third_gifts);
        assertEquals(pdf, shared(gifts));
        // The same Uri and an unchanged time of 0 show that the stored file was reused rather than
        // written again.
        assertEquals(0, kept.lastModified());
    }
}
