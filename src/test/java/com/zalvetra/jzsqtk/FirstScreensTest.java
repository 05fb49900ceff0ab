/*
 * Checks the input rules of four screens under Robolectric, with no server reply awaited. Each
 * test builds an activity or attaches a fragment, enters text or ticks boxes through ServerTest's
 * static click, type and text helpers, and then reads the result from the latest toast, a view's
 * state or a page's arguments. The order of the toasts shows the order in which each screen runs
 * its checks.
 */
package com.zalvetra.jzsqtk;

import static com.zalvetra.jzsqtk.ServerTest.click;
import static com.zalvetra.jzsqtk.ServerTest.text;
import static com.zalvetra.jzsqtk.ServerTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.jzsqtk.activity.CorrectActivity;
import com.zalvetra.jzsqtk.activity.PasswordSettingActivity;
import com.zalvetra.jzsqtk.activity.SMSLoginActivity;
import com.zalvetra.jzsqtk.fragment.BuyClassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The first commit's screens with the rules they check before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    @Test
    public void correctionJoinsTickedRangesAndCutsLongText() {
        Intent intent = new Intent().putExtra("SubjectID", "12").putExtra("SubjectType", "1");
        CorrectActivity activity = Robolectric.buildActivity(CorrectActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // Submitting with no range ticked must raise a toast and keep the screen open.
        click(root, R.id.tv_correct_tijiao);
        assertEquals("请选择纠错范围", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((CheckBox) root.findViewById(R.id.ckb_option1)).setChecked(true);
        ((CheckBox) root.findViewById(R.id.ckb_option3)).setChecked(true);
        String first = ((CheckBox) root.findViewById(R.id.ckb_option1)).getText().toString();
        String third = ((CheckBox) root.findViewById(R.id.ckb_option3)).getText().toString();
        // With boxes 1 and 3 ticked, the range is their two labels joined by a comma, and box 2 is
        // left out.
        assertEquals(first + "," + third, activity.getRange());

        StringBuilder text = new StringBuilder();
        // Builds 250 digits, 50 past the 200-character limit; the field must keep only 200, show
        // 200/200 and raise the limit toast.
        for (int i = 0; i < 250; i++) {
            text.append(i % 10);
        }
        type(root, R.id.et_correct_content, text.toString());
        assertEquals(200, ((EditText) root.findViewById(R.id.et_correct_content)).getText().length());
        assertEquals("200/200", text(root, R.id.tv_input_num));
        assertEquals("仅限200字以内哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordSettingShowsInterestOnlyWhenRegisteringAndChecksInOrder() {
        Intent change = new Intent().putExtra("RegisterPhone", "13800000000");
        View root = Robolectric.buildActivity(PasswordSettingActivity.class, change).setup().get().getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.rl_ganxingqu).getVisibility());

        Intent register = new Intent(change).putExtra("FromType", "Register");
        root = Robolectric.buildActivity(PasswordSettingActivity.class, register).setup().get().getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_ganxingqu).getVisibility());
        // With every field empty, the next button stays disabled.
        assertFalse(root.findViewById(R.id.btn_next).isEnabled());

        // abc12 has 5 characters, one under the minimum of 6, so the length check fires first even
        // though both fields match.
        type(root, R.id.et_password, "abc12");
        type(root, R.id.et_password_2, "abc12");
        // Typing straight into the interest label fills it without the popup, which is enough to
        // enable the button.
        type(root, R.id.tv_ganxingqu, "一级建造师");
        assertTrue(root.findViewById(R.id.btn_next).isEnabled());
        click(root, R.id.btn_next);
        assertEquals("请输入6-16位中英文字符", ShadowToast.getTextOfLatestToast());

        // At a valid length, the next check is whether the two passwords match.
        type(root, R.id.et_password, "abc123");
        type(root, R.id.et_password_2, "abc124");
        click(root, R.id.btn_next);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        // Even with the label filled by typing, the last check still asks for a subject, so only a
        // pick through the popup satisfies it.
        type(root, R.id.et_password_2, "abc123");
        click(root, R.id.btn_next);
        assertEquals("请选择感兴趣的科目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLoginChecksFieldsAndInterestPopupEnablesLogin() {
        SMSLoginActivity activity = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Send with an empty phone is refused with a toast.
        click(root, R.id.btn_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(root, R.id.et_user_id, "13800000000");
        type(root, R.id.et_yanzhengma, "123456");
        // A phone and code alone leave login disabled until an interest is picked.
        assertFalse(root.findViewById(R.id.btn_login).isEnabled());

        click(root, R.id.rl_ganxingqu);
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        click(popup, R.id.tv_erjian);
        assertEquals("二级建造师", text(root, R.id.tv_ganxingqu));
        assertTrue(root.findViewById(R.id.btn_login).isEnabled());

        // With the agreement box unticked, login stops at the agreement toast.
        click(root, R.id.btn_login);
        assertEquals("请勾选并同意示例教育《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyClassHasTwoTabsAndEachPageGetsItsPosition() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BuyClassFragment fragment = new BuyClassFragment();
        // commitNow creates the fragment's view at once, and idling the main looper then runs
        // anything that was posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = fragment.getView().findViewById(R.id.ta_buyclass);
        assertEquals(2, tabs.getTabCount());
        assertEquals("一级建造师", tabs.getTabAt(0).getText());
        assertEquals("二级建造师", tabs.getTabAt(1).getText());
        ViewPager pager = fragment.getView().findViewById(R.id.vp_buyclass);
        for (int i = 0; i < 2; i++) {
            // instantiateItem gives the page fragment for each position, and page i must carry i
            // as TiKU_TYPE.
            androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(i, page.getArguments().getInt("TiKU_TYPE"));
        }
    }
}
