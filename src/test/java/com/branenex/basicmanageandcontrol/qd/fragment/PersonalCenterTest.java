/*
 * Opens the main screen as a given user type, switches to the personal tab, and checks its header,
 * rows, log-out, real-name flow, avatar upload, update check and session handling against the test
 * backend. Tests pick the branch they exercise by setting MyApp preferences (autologin, mjfirst,
 * sfecxs) before the click. avatarIds reads the backend directly over HTTP with a session cookie,
 * so uploads are checked where they are stored rather than on screen.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.setting.MyAchievement;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainScreenTest;
import com.branenex.basicmanageandcontrol.registry.activity.SecondSmrzActivity;
import com.branenex.basicmanageandcontrol.registry.activity.SmrzActicity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The personal centre tab (PersonalCenterFragment): header, log-out, and the real-name row. */
public class PersonalCenterTest extends BackendTest {

    /**
     * The personal tab index depends on the user type. Types "01" and "03" have four tabs, as
     * MainScreenTest shows, so it is index 3. Type "02" has three tabs, so it is index 2.
     */
    static MainActivity openPersonalTab(String logincode, String yhlx, String... fields) throws Exception {
        MainActivity main = MainScreenTest.openMain(logincode, yhlx, fields);
        MyApp.savePreference("sfecxs", "0");
        FragmentTabHost tabs = main.findViewById(R.id.mytabhost);
        tabs.setCurrentTab("01".equals(yhlx) || "03".equals(yhlx) ? 3 : 2);
        // Once grzx exists, the tab's view has been inflated.
        waitFor(() -> main.findViewById(R.id.grzx) != null);
        return main;
    }

    @Test
    public void headerShowsNamePointsAndLevel() throws Exception {
        MainActivity main = openPersonalTab("wgy020", "01");
        // The level text is filled in from a backend reply, so the test waits for it before
        // asserting the other header fields.
        waitFor(() -> text(main, R.id.dengji).startsWith("等级"));
        // The name "测试01" comes from openMainWithGuide, which names each user "测试" plus the type
        // code.
        assertEquals("测试01", text(main, R.id.name));
        assertEquals("积分1", text(main, R.id.jifen));
        assertEquals("等级1", text(main, R.id.dengji));
    }

    @Test
    public void chosenAchievementIsShownByNameAfterTheNextLogIn() throws Exception {
        openPersonalTab("wgy027", "01");
        MyAchievement badges = Robolectric.buildActivity(MyAchievement.class).setup().get();
        waitFor(() -> text(badges, R.id.tishi).equals("1"));
        // Clearing earlier toasts lets expectToast see only the toast that this click produces.
        org.robolectric.shadows.ShadowToast.reset();
        click(badges, R.id.DL01);
        expectToast("设置成功");
        // Logging in again reloads the header, which now shows the chosen achievement's name in
        // chengjiu.
        MainActivity main = openPersonalTab("wgy027", "01");
        assertEquals("初来乍到", text(main, R.id.chengjiu));
    }

    @Test
    public void rowsOpenGrowthAndTheTaskTab() throws Exception {
        MainActivity main = openPersonalTab("wgy026", "01");
        click(main, R.id.growth);
        assertEquals("com.branenex.basicmanageandcontrol.registry.activity.MyGrouthActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.mytask);
        FragmentTabHost tabs = main.findViewById(R.id.mytabhost);
        // The mytask row switches the tab host to the "任务" tab instead of starting a screen.
        assertEquals("任务", tabs.getCurrentTabTag());
    }

    @Test
    public void logOutReturnsToLoginAndForgetsPassword() throws Exception {
        MainActivity main = openPersonalTab("wgy021", "01");
        MyApp.savePreference("autologin", "yes");
        click(main, R.id.right_Btn);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("no", MyApp.getPreference("autologin"));
        assertEquals("", MyApp.getPreference("password"));
    }

    @Test
    public void contributionRowStartsRealNameAuthThenShowsIt() throws Exception {
        // The extra pair "mjfirst", "Y" overrides the default "N" in the user's profile.
        MainActivity main = openPersonalTab("gz022", "03", "mjfirst", "Y");
        click(main, R.id.contribution);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Running the main looper lets the work posted by the dialog button finish before the
        // started Intent is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent auth = shadowOf(main).getNextStartedActivity();
        assertEquals(SmrzActicity.class.getName(), auth.getComponent().getClassName());

        // With mjfirst set to "N", the same row opens SecondSmrzActivity directly, without the
        // dialog.
        MyApp.savePreference("mjfirst", "N");
        click(main, R.id.contribution);
        assertEquals(SecondSmrzActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The avatar photo ids the backend keeps for the user (mobile/rk/queryDlrtx.do). */
    private static String avatarIds(String logincode) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.branenex.basicmanageandcontrol.common.util.AppConfig.URL + "mobile/rk/queryDlrtx.do?userId=" + logincode).openConnection();
        // The session cookie from BackendServer.openSession makes the request run as that user.
        c.setRequestProperty("Cookie", "JSESSIONID=" + com.branenex.backend.BackendServer.openSession(logincode));
        String body = new String(c.getInputStream().readAllBytes(), "utf-8");
        return new org.json.JSONObject(body).getJSONObject("obj").getString("fjlist");
    }

    @Test
    public void avatarTakenWithCameraIsUploaded() throws Exception {
        MainActivity main = openPersonalTab("wgy025", "01");
        // The camera is prepared before the avatar click so that the camera request can be
        // answered.
        com.branenex.basicmanageandcontrol.registry.activity.SnapTest.cameraReady();
        click(main, R.id.touxiangpic);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.button01));
        Intent camera = shadowOf(main).getNextStartedActivity();
        // The camera request is answered as successful with no data Intent. The upload that
        // follows is checked only through the backend.
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        waitFor(() -> !avatarIds("wgy025").isEmpty());
        // Exactly one id means a single photo was kept for the user.
        assertEquals(1, avatarIds("wgy025").split(",").length);
    }

    @Test
    public void manualUpdateCheckSaysVersionIsLatest() throws Exception {
        MainActivity main = openPersonalTab("qy024", "02");
        org.robolectric.shadows.ShadowToast.reset();
        click(main, R.id.bbgx);
        expectToast("当前版本为:1.0,已是最新版本");
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        // openMain is used instead of openPersonalTab because the HTTP client must be replaced
        // before the personal tab loads.
        MainActivity main = MainScreenTest.openMain("wgy023", "01");
        MyApp.savePreference("sfecxs", "0");
        // The tab's request then goes out on a fresh AsyncHttpClient rather than the one used at
        // login. The test expects this to lead back to LoginActivity.
        MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
        ((FragmentTabHost) main.findViewById(R.id.mytabhost)).setCurrentTab(3);
        Intent next = waitForStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
