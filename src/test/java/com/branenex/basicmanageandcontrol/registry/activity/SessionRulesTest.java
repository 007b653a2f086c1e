/*
 * Checks the session rules of LoginActivity and MainActivity. A stopped account is refused with
 * its reason. The log-in fields strip disallowed characters. The face log-in row shows first when
 * no face token exists. A remembered, auto log-in account fills the form and logs in by itself.
 * The main screen sends the user back to log-in after a long idle spell. The idle test moves
 * Robolectric's main looper clock forward rather than waiting in real time.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.dialog.InputDialogTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Rules of the session: refused accounts, automatic log-in, and the idle log-out of the main screen. */
public class SessionRulesTest extends BackendTest {

    @Test
    public void stoppedAccountIsRefusedWithItsReason() throws Exception {
        // userStat 3 is expected to be refused: the reason toast appears and no next screen
        // starts.
        BackendServer.addUser("wgy120", Map.of("password", "pass123", "yhlx", "01", "userStat", "3"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qhdlfs);
        type(login, R.id.username_edit, "wgy120");
        type(login, R.id.userpass_edit, "pass123");
        click(login, R.id.login_btn);
        expectToast("账号已停用，请联系责任民警");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logInFieldsKeepOnlyLettersDigitsAndUnderscore() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Typing through the dialog helper runs the fields' filters, which drop spaces, hyphens, @
        // and Chinese characters; "wgy 12-3_x张" becomes "wgy123_x" and "p@ss 1" becomes "pss1".
        InputDialogTest.typeInto(login.findViewById(R.id.username_edit), "wgy 12-3_x张");
        InputDialogTest.typeInto(login.findViewById(R.id.userpass_edit), "p@ss 1");
        assertEquals("wgy123_x", text(login, R.id.username_edit));
        assertEquals("pss1", text(login, R.id.userpass_edit));
    }

    @Test
    public void withoutFaceTokenTheFaceLogInShowsFirstAndTheTextSwitchesMode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no face token stored, the face button row shows and the password row is hidden;
        // clicking qhdlfs swaps them.
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.login_btn1_layout).getVisibility());
        assertEquals(android.view.View.GONE, login.findViewById(R.id.login_btn_layout).getVisibility());
        click(login, R.id.qhdlfs);
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.login_btn_layout).getVisibility());
        assertEquals(android.view.View.GONE, login.findViewById(R.id.login_btn1_layout).getVisibility());
    }

    @Test
    public void rememberedLogInFillsTheFormAndLogsInAtOnce() throws Exception {
        BackendServer.addUser("wgy121", Map.of("password", "pass123", "yhlx", "01"));
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(first, R.id.qhdlfs);
        type(first, R.id.username_edit, "wgy121");
        type(first, R.id.userpass_edit, "pass123");
        // Ticking both savepass and autologin is what lets the next LoginActivity fill the form
        // and log in on its own.
        click(first, R.id.savepass);
        click(first, R.id.autologin);
        click(first, R.id.login_btn);
        waitForStarted(first);

        // Clearing id makes the second screen start logged out, so its own automatic log-in must
        // lead to MainActivity.
        MyApp.savePreference("id", "");
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("wgy121", text(next, R.id.username_edit));
        assertEquals("pass123", text(next, R.id.userpass_edit));
        assertEquals(MainActivity.class.getName(), waitForStarted(next).getComponent().getClassName());
    }

    @Test
    public void mainScreenLogsOutAfterFiftyIdleMinutes() throws Exception {
        MainActivity main = MainScreenTest.openMain("wgy122", "01");
        // autologin is set to yes so the idle log-out can be seen to turn it off.
        MyApp.savePreference("autologin", "yes");
        ShadowLooper.idleMainLooper(40, TimeUnit.MINUTES);
        long now = SystemClock.uptimeMillis();
        // A touch down and up after 40 idle minutes restarts the idle timer. Forty more minutes
        // (40 since the touch) must not log out, but 11 more (51 since the touch) must. The limit
        // therefore lies above 40 and at most 51 idle minutes.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(40, TimeUnit.MINUTES);
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper(11, TimeUnit.MINUTES);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The idle log-out opens LoginActivity, finishes the main screen and sets autologin to no.
        assertTrue(main.isFinishing());
        assertEquals("no", MyApp.getPreference("autologin"));
    }
}
