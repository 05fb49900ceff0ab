/*
 * Drives the account screens under Robolectric against the server set up by ServerTest. Each test
 * builds real activities, types into fields, clicks, and then waits for the outcome: a dialog
 * text, the activity finishing, the next started intent or values stored in TGConfig. SMS codes
 * are read from the server through server.smsCode rather than typed by hand. Phones come from
 * newPhone or login, and several tests register a phone and then reuse it to check the refusal
 * messages. The helpers root, of, dialogText, sendCode, pick and row wrap lookups shared by these
 * flows.
 */
package com.zalvetra.jzsqtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.jzsqtk.activity.ChooseExamActivity;
import com.zalvetra.jzsqtk.activity.ForgetPasswordActivity;
import com.zalvetra.jzsqtk.activity.HtmlActivity;
import com.zalvetra.jzsqtk.activity.LoginActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.activity.PasswordSettingActivity;
import com.zalvetra.jzsqtk.activity.RegisterActivity;
import com.zalvetra.jzsqtk.activity.SMSLoginActivity;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * SMS login, password login, register, forgotten password, choosing the exam.
 */
public class AccountTest extends ServerTest {

    /** The screen's layout, whose context is the activity. */
    private static View root(Class<? extends Activity> type, Intent intent) {
        // Takes the first child of the content frame, which is the inflated layout, so lookups
        // stay within this screen's own views.
        return ((ViewGroup) Robolectric.buildActivity(type, intent).setup().get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Activity of(View root) {
        return (Activity) root.getContext();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or closed dialog gives an empty string rather than null, so waitUntil keeps
        // polling instead of failing.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Asks for a code and waits until the send button is locked by the countdown. */
    private static String sendCode(View root, String phone) {
        type(root, R.id.et_user_id, phone);
        click(root, R.id.btn_send);
        // The send button goes disabled once the countdown starts, and only then is the code read
        // from the server for this phone.
        waitUntil(() -> !root.findViewById(R.id.btn_send).isEnabled());
        return server.smsCode(phone);
    }

    private static void pick(View root, int id) {
        // Clicks inside the most recently shown popup window, which is the interest picker opened
        // just before.
        click(shadowOf(of(root).getApplication()).getLatestPopupWindow().getContentView(), id);
    }

    @Test
    public void smsLoginWithTheServersCode() {
        View root = root(SMSLoginActivity.class, null);
        TextView agreement = root.findViewById(R.id.tv_yinsi);
        // Both agreement links must be present, and each one must open HtmlActivity.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(agreement);
            assertEquals(HtmlActivity.class.getName(), started(of(root)));
        }

        String phone = newPhone();
        type(root, R.id.et_yanzhengma, sendCode(root, phone));
        // A second screen asks for a code for the same phone while the first is still live; the
        // refusal must show as a dialog that starts with the already-sent text.
        View again = root(SMSLoginActivity.class, null);
        type(again, R.id.et_user_id, phone);
        click(again, R.id.btn_send);
        waitUntil(() -> dialogText().startsWith("验证码已发送"));

        // Login needs an interest picked and the agreement box ticked before the button sends
        // anything.
        click(root, R.id.rl_ganxingqu);
        pick(root, R.id.tv_yijian);
        ((CheckBox) root.findViewById(R.id.cb_yinsi)).setChecked(true);
        click(root, R.id.btn_login);
        waitUntil(of(root)::isFinishing);
        assertEquals(ChooseExamActivity.class.getName(), started(of(root)));
        assertEquals(phone, TGConfig.getUserPhone());
        assertTrue(TGConfig.getIsLogin() && !TGConfig.getUserAuthKey().isEmpty());
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() {
        String phone = newPhone();
        // Registers the account directly through the old API and blocks for the reply, so the
        // login screen meets an existing user with password secret1.
        HttpManager.getInstance().initRetrofitOld().getData("Android.Auth.Register", "1",
                "{\"UserName\":\"" + phone + "\",\"Password\":\"secret1\"}").toBlocking().first();
        View root = root(LoginActivity.class, null);
        click(root, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), started(of(root)));
        click(root, R.id.tv_forget);
        assertEquals(ForgetPasswordActivity.class.getName(), started(of(root)));

        type(root, R.id.et_user_id, phone);
        type(root, R.id.et_password, "secret2");
        click(root, R.id.btn_login);
        // A wrong password must show the error dialog and leave the stored login flag false.
        waitUntil(() -> dialogText().equals("用户名或密码错误"));
        assertFalse(TGConfig.getIsLogin());

        type(root, R.id.et_password, "secret1");
        click(root, R.id.btn_login);
        waitUntil(of(root)::isFinishing);
        assertEquals(phone, TGConfig.getUserPhone());
        assertTrue(TGConfig.getIsLogin() && !TGConfig.getUserAuthKey().isEmpty());
        click(root, R.id.tv_sms_login);
        assertEquals(SMSLoginActivity.class.getName(), started(of(root)));
    }

    @Test
    public void registerChecksTheCodeThenSetsThePassword() {
        String phone = newPhone();
        View root = root(RegisterActivity.class, null);
        String code = sendCode(root, phone);
        type(root, R.id.et_yanzhengma, code);
        click(root, R.id.btn_next);
        waitUntil(of(root)::isFinishing);
        // The next-step intent carries the phone and the Register marker that
        // PasswordSettingActivity reads.
        Intent intent = nextStarted(of(root));
        assertEquals(phone, intent.getStringExtra("RegisterPhone"));
        assertEquals("Register", intent.getStringExtra("FromType"));

        View setting = root(PasswordSettingActivity.class, intent);
        type(setting, R.id.et_password, "secret1");
        type(setting, R.id.et_password_2, "secret1");
        click(setting, R.id.rl_ganxingqu);
        pick(setting, R.id.tv_erjian);
        click(setting, R.id.btn_next);
        waitUntil(of(setting)::isFinishing);
        assertEquals(ChooseExamActivity.class.getName(), started(of(setting)));
        assertEquals(phone, TGConfig.getUserPhone());
        assertTrue(TGConfig.getIsLogin());

        // Reusing the same phone and code on a new register screen must be refused with the
        // already-registered message.
        View twice = root(RegisterActivity.class, null);
        type(twice, R.id.et_user_id, phone);
        type(twice, R.id.et_yanzhengma, code);
        click(twice, R.id.btn_next);
        waitUntil(() -> dialogText().equals("该手机号已注册，请直接登录"));
    }

    @Test
    public void forgottenPasswordWithAndWithoutAnAccount() {
        String stranger = newPhone();
        View root = root(ForgetPasswordActivity.class, null);
        type(root, R.id.et_yanzhengma, sendCode(root, stranger));
        click(root, R.id.btn_next);
        // A phone with no account is refused with the not-registered dialog after the code is
        // entered.
        waitUntil(() -> dialogText().equals("该手机号未注册"));

        String phone = login();
        View forget = root(ForgetPasswordActivity.class, null);
        type(forget, R.id.et_user_id, phone);
        // Send is not clicked on this screen; the phone's code is read straight from the server.
        type(forget, R.id.et_yanzhengma, server.smsCode(phone));
        click(forget, R.id.btn_next);
        waitUntil(of(forget)::isFinishing);
        Intent intent = nextStarted(of(forget));
        assertEquals(phone, intent.getStringExtra("RegisterPhone"));
        // With no FromType extra, the setting screen hides the interest row, as FirstScreensTest
        // checks, and ends at LoginActivity.
        assertFalse(intent.hasExtra("FromType"));

        View setting = root(PasswordSettingActivity.class, intent);
        type(setting, R.id.et_password, "newpass1");
        type(setting, R.id.et_password_2, "newpass1");
        click(setting, R.id.btn_next);
        waitUntil(of(setting)::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(of(setting)));
        // Confirms on the server that the new password is accepted by expecting message code 001
        // from the new API's login.
        assertEquals("001", HttpManager.getInstance().initRetrofitNew().login(8, phone, "newpass1").toBlocking().first().getMsgCode());
    }

    @Test
    public void chooseExamFromTheHomePopup() {
        login();
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        click(home, R.id.tv_title);
        RecyclerView popup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        // The last popup row opens ChooseExamActivity for a result.
        row(popup, popup.getAdapter().getItemCount() - 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ChooseExamActivity.class.getName(), intent.getComponent().getClassName());

        ChooseExamActivity exam = Robolectric.buildActivity(ChooseExamActivity.class, intent).setup().get();
        RecyclerView list = exam.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Row 5 shows the 二级建造师 heading, so row 6 is the first subject below it.
        assertEquals("二级建造师", row(list, 5).getText().toString());
        TextView subject = row(list, 6);
        subject.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        assertTrue(TGConfig.getHasChooseExam());

        // Hands the chooser's result back to the main screen, as the system would on return.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(exam).getResultIntent());
        assertEquals("二建" + subject.getText(), text(home, R.id.tv_title));
        // With N rows in the list, the subjects sit at rows 6 to N-1, which is N-6 of them; the
        // popup must hold N-5 rows, the extra last row being the entry clicked above.
        assertEquals(list.getAdapter().getItemCount() - 5, popup.getAdapter().getItemCount());
        for (int i = 0; i < popup.getAdapter().getItemCount() - 1; i++) {
            assertEquals("二建" + row(list, 6 + i).getText(), row(popup, i).getText().toString());
        }
    }

    /** Lays the list out and gives the text of one row. */
    private static TextView row(RecyclerView list, int position) {
        list.measure(0, 0);
        // Measuring unconstrained and laying out at 480 by 2000 px gives holders to the rows that
        // fit; a row beyond that gives null and fails on itemView.
        list.layout(0, 0, 480, 2000);
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
