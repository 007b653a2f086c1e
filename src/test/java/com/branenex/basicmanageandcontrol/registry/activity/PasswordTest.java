/*
 * Drives the two password screens through Robolectric against the test backend. The first covers
 * recovering a forgotten password by phone and SMS code, then proves the new password logs in; the
 * second covers changing a password with a wrong old one. Each test builds its activity fresh,
 * types and clicks through helpers inherited from BackendTest, and checks the toasts the screens
 * show. The recovery test depends on BackendServer keeping the code it sent, so verifyCode can
 * hand it back to the test.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.dialog.InputDialogTest;
import com.branenex.basicmanageandcontrol.dialog.TextInputDialog;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password by SMS code (RetrievePassActivity) and change it (ResetPassActivity). */
public class PasswordTest extends BackendTest {

    /**
     * Logs in through the password form and waits until the app stores a user id. Clicking qhdlfs
     * first shows that form. Clearing the stored id just before the click makes the wait end only
     * on this log-in, not an earlier one.
     */
    private static void logInWith(String logincode, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qhdlfs);
        type(login, R.id.username_edit, logincode);
        type(login, R.id.userpass_edit, password);
        MyApp.savePreference("id", "");
        click(login, R.id.login_btn);
        waitFor(() -> !MyApp.getPreference("id").isEmpty());
    }

    /** Taps a row that opens the input dialog, types the text and confirms it. */
    private static void enter(RetrievePassActivity screen, int row, String text) {
        click(screen, row);
        // The row is expected to open a TextInputDialog, so the newest dialog is cast to that
        // type; the cast throws if the row opened anything else.
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        InputDialogTest.typeInto(dialog.findViewById(R.id.id_dialog_text), text);
        tap(dialog.findViewById(R.id.id_dialog_ok));
    }

    @Test
    public void resetForgottenPasswordBySmsCode() throws Exception {
        // The account needs the phone number under lxdh so the recovery screen can find it by
        // number.
        Map<String, String> user = new LinkedHashMap<>();
        user.put("password", "old123");
        user.put("yhlx", "03");
        user.put("lxdh", "13900000001");
        BackendServer.addUser("gz001", user);
        RetrievePassActivity screen = Robolectric.buildActivity(RetrievePassActivity.class).setup().get();
        enter(screen, R.id.phonenum_layout, "13900000001");
        click(screen, R.id.getcode);
        expectToast("验证码已发送至您的手机号");
        // The code is read back from the backend for the same number, so no real SMS is involved.
        enter(screen, R.id.phonecode_layout, BackendServer.verifyCode("13900000001"));
        type(screen, R.id.newpass, "new456");
        type(screen, R.id.confirmnewpass, "new457");
        // The first submit uses a confirmation that differs from the new password, so the mismatch
        // toast must appear and nothing is saved.
        click(screen, R.id.nextstep);
        assertEquals("两次新密码输入不一致！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.confirmnewpass, "new456");
        // Clearing the earlier toast makes expectToast wait for the success toast rather than
        // match a stale one.
        ShadowToast.reset();
        click(screen, R.id.nextstep);
        expectToast("修改成功");
        assertTrue(screen.isFinishing());
        // A log-in with the new password proves the backend stored it.
        logInWith("gz001", "new456");
    }

    @Test
    public void retrieveChecksPhone() throws Exception {
        RetrievePassActivity screen = Robolectric.buildActivity(RetrievePassActivity.class).setup().get();
        click(screen, R.id.getcode);
        assertEquals("密保手机不能为空！", ShadowToast.getTextOfLatestToast());
        enter(screen, R.id.phonenum_layout, "13900000009");
        ShadowToast.reset();
        click(screen, R.id.getcode);
        expectToast("该手机号未注册");
    }

    @Test
    public void changePasswordWithWrongOldPasswordShowsMsg() throws Exception {
        logIn("wgy003", "01");
        ResetPassActivity screen = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        type(screen, R.id.oldpass, "wrong1");
        type(screen, R.id.newpass, "pass456");
        type(screen, R.id.confirmnewpass, "pass456");
        ShadowToast.reset();
        click(screen, R.id.resetpass);
        expectToast("原密码错误");
        assertTrue(!screen.isFinishing());
    }
}
