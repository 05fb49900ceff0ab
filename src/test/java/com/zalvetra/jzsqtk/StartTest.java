/*
 * Robolectric tests of app start, the main screen and the web page screen, run against the
 * in-process server. The launcher is shown to keep the default subject and open the main screen.
 * The main screen is shown to offer the update and notice dialogs, switch tabs, and close its
 * progress dialog when requests fail. The web screen is shown to load the given address and to
 * offer sharing only when a share address is passed.
 */
package com.zalvetra.jzsqtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalvetra.jzsqtk.activity.HtmlActivity;
import com.zalvetra.jzsqtk.activity.LauncherActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.fragment.BuyClassFragment;
import com.zalvetra.jzsqtk.fragment.HomeFragment;
import com.zalvetra.jzsqtk.fragment.MineFragment;
import com.zalvetra.jzsqtk.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Start, main screen, web page.
 */
public class StartTest extends ServerTest {

    @Test
    public void launcherKeepsTheDefaultSubjectAndOpensMain() {
        // This runs without login, so it shows that the launcher fills in the subject directory
        // and names by itself before finishing.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil(launcher::isFinishing);
        assertEquals(MainActivity.class.getName(), started(launcher));
        assertEquals(1430, TGConfig.getDirectoryID3());
        assertEquals(3, TGConfig.getDirectoryID2());
        assertFalse(TGConfig.getDirectoryList3().isEmpty());
        assertFalse(TGConfig.getDirectoryName3().isEmpty());
    }

    private static CharSequence dialogTitle(Dialog dialog) {
        return shadowOf(dialog).getTitle();
    }

    @Test
    public void mainSwitchesTabsAndOffersTheUpdateAndNotice() {
        login();
        MainActivity main = startApp();
        // The update and notice dialogs come from separate replies and in either order, so the
        // test waits for at least two and then finds each by its title.
        waitUntil(() -> ShadowDialog.getShownDialogs().size() >= 2);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        AlertDialog update = (AlertDialog) dialogs.stream()
                .filter(d -> String.valueOf(dialogTitle(d)).startsWith("发现新版本")).findFirst().get();
        assertEquals("立即更新", update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(dialogs.stream().anyMatch(d -> "备考提醒".equals(String.valueOf(dialogTitle(d)))));

        main.findViewById(R.id.rb_buy_class).performClick();
        // Only MineFragment should end up visible among the three tab fragments, with home and
        // buy-class hidden after the switch.
        main.findViewById(R.id.rb_mine).performClick();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseMVPFragment).collect(Collectors.toList());
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0) instanceof HomeFragment && tabs.get(1) instanceof BuyClassFragment);
        for (Fragment tab : tabs) {
            assertEquals(tab instanceof MineFragment, !tab.isHidden());
        }
        // Every path answers 503 here, so a fresh main screen must show a progress dialog and then
        // dismiss it on failure.
        failing("", () -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    @Test
    public void htmlShowsTheGivenPageAndSharesWhenAsked() {
        Intent intent = new Intent().putExtra("webview_url", server.getUrl() + "page/agreement");
        HtmlActivity plain = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        WebView webView = plain.findViewById(R.id.web_view);
        assertEquals(server.getUrl() + "page/agreement", shadowOf(webView).getLastLoadedUrl());
        // Without a share address the right title stays empty, so nothing can be shared.
        assertEquals("", text(plain.findViewById(R.id.title), R.id.tg_title_right));

        // The same intent is reused, so this screen loads the same page plus the share extra.
        intent.putExtra("WEBVIEW_SHARE_URL", server.getUrl() + "page/share");
        HtmlActivity sharing = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        View title = sharing.findViewById(R.id.title);
        assertEquals("分享", text(title, R.id.tg_title_right));
        click(title, R.id.tg_title_right);
        Intent chooser = nextStarted(sharing);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button opens a chooser around a send intent whose text contains the share
        // address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.getUrl() + "page/share"));
    }
}
