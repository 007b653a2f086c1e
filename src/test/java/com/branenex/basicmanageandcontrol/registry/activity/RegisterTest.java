/*
 * Covers signing up by phone on NewZhuceLxActivity. A valid number gets an SMS code that the test
 * reads from BackendServer, and a correct code plus a password registers the account; its first
 * log-in then opens WsxxActivity. A second test checks the number length and the empty-code and
 * wrong-code messages. A third feeds a success reply straight to SignupSuccessResponseHandler to
 * show no loading dialog stays open.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register by phone and SMS code (NewZhuceLxActivity), then the new account must complete its profile. */
public class RegisterTest extends BackendTest {

    /**
     * Types the number and presses send; the caller checks which toast follows, since a short
     * number is refused before any code is sent.
     */
    private NewZhuceLxActivity sendCode(String phone) throws Exception {
        NewZhuceLxActivity reg = Robolectric.buildActivity(NewZhuceLxActivity.class).setup().get();
        type(reg, R.id.telid, phone);
        click(reg, R.id.send);
        return reg;
    }

    @Test
    public void registerByPhoneThenLogInAsksForProfile() throws Exception {
        NewZhuceLxActivity reg = sendCode("13800000001");
        expectToast("验证码已发送至您的手机号");
        type(reg, R.id.yanzhengma, BackendServer.verifyCode("13800000001"));
        type(reg, R.id.userpass, "secret1");
        // Clears the code-sent toast so expectToast waits for the registration result.
        ShadowToast.reset();
        click(reg, R.id.register);
        expectToast("注册成功请登录！");
        assertTrue(reg.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qhdlfs);
        type(login, R.id.username_edit, "13800000001");
        type(login, R.id.userpass_edit, "secret1");
        click(login, R.id.login_btn);
        Intent next = waitForStarted(login);
        assertEquals(WsxxActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inputChecksAndWrongCode() throws Exception {
        // Seven digits is too short, so the length toast shows and no code is requested.
        sendCode("1380000");
        assertEquals("手机号码位数错误", ShadowToast.getTextOfLatestToast());

        NewZhuceLxActivity reg = sendCode("13800000002");
        expectToast("验证码已发送至您的手机号");
        type(reg, R.id.userpass, "secret1");
        click(reg, R.id.register);
        assertEquals("短信验证码不能为空！", ShadowToast.getTextOfLatestToast());

        // Picks a code sure to differ from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(reg, R.id.yanzhengma, "000000".equals(BackendServer.verifyCode("13800000002")) ? "111111" : "000000");
        ShadowToast.reset();
        click(reg, R.id.register);
        expectToast("短信验证码错误");
        assertTrue(!reg.isFinishing());
    }

    /** A public user's registration (RegisterActivity) accepted without ID photos uploads none and leaves no 加载中 open. */
    @Test
    public void acceptedWithoutIdPhotosLeavesNoLoading() throws Exception {
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("lx", "03")).setup().get();
        // The handler gets a status 0 reply without any network call; with no photos chosen there
        // is nothing to upload.
        new SignupSuccessResponseHandler(form).onSuccess(200, null, "{\"status\":0,\"msg\":\"注册成功\",\"obj\":{\"id\":\"7\"}}".getBytes("utf-8"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
