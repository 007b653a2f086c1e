/*
 * Drives the personal-settings screens against the test backend that BackendTest provides: account
 * link, system help, system messages, level, achievements and log-in history. Most tests log in,
 * start a screen through start, then poll with waitFor until its asynchronous load has filled a
 * list or view. They then check what is shown and what was saved in preferences. A screen that a
 * tap would open is built by hand from the intent the previous activity recorded.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Account link, system help and messages, level, achievements and log-in history (jobs 14, 22, 24, 26, 33, 34). */
public class PersonalSettingsTest extends BackendTest {

    /**
     * Reads extras as key and value pairs, so start(cls, "flag", "sy") puts flag=sy; an odd count
     * makes extras[i + 1] throw. setup() takes the activity through create, start and resume
     * before it is returned.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void accountLinkSavesPhoneAndEmail() throws Exception {
        logIn("wgy001", "01");
        AccoutAssociationActivity a = start(AccoutAssociationActivity.class).get();
        click(a, R.id.right_Btn);
        type(a, R.id.phonenu_m, "13800001111");
        type(a, R.id.email_e, "a.b@c-d.com");
        click(a, R.id.query);
        // The save is asynchronous, so the test polls the stored phone number before it checks the
        // email field and preference.
        waitFor(() -> "13800001111".equals(MyApp.getPreference("lxdh")));
        assertEquals("a.b@c-d.com", text(a, R.id.email_e));
        assertEquals("a.b@c-d.com", MyApp.getPreference("email"));
    }

    @Test
    public void accountLinkDropsBadEmailButSavesPhone() throws Exception {
        logIn("wgy001", "01");
        AccoutAssociationActivity a = start(AccoutAssociationActivity.class).get();
        click(a, R.id.right_Btn);
        type(a, R.id.phonenu_m, "13800002222");
        type(a, R.id.email_e, "a@b");
        click(a, R.id.query);
        // The malformed address a@b is reported by toast, yet the phone number is still saved and
        // the email field ends up empty.
        expectToast("邮箱格式不正确");
        waitFor(() -> "13800002222".equals(MyApp.getPreference("lxdh")));
        assertEquals("", text(a, R.id.email_e));
    }

    @Test
    public void systemHelpShowsServerHelpPage() throws Exception {
        XtbzActivity a = start(XtbzActivity.class).get();
        String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(AppConfig.URL + "/wysqjw/apk/help.html", url);
        // Fetches the loaded address over HTTP, so the page must really be served with status 200
        // and contain its title, not merely be named.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("系统帮助"));
    }

    @Test
    public void systemMessageOpenedIsMarkedRead() throws Exception {
        logIn("wgy001", "01");
        // One unread message (sfyd N) for the logged-in worker, so the first row starts with its
        // unread marker visible.
        BackendServer.addRecord("xx", Map.of("xxbt", "通知", "xxnr", "明天开会", "fssj", "2024-01-01 10:00:00", "sfyd", "N",
                "jsr", "wgy001"));
        ActivityController<XtxxlistActivity> c = start(XtxxlistActivity.class);
        XtxxlistActivity list = c.get();
        waitFor(() -> list.list.size() == 1);
        android.widget.ListView lv = list.findViewById(R.id.mylist);
        View row = list.adapter.getView(0, null, lv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.image).getVisibility());
        tapItem(lv, 0);
        // Robolectric does not launch the activity a tap asks for, so the detail screen is built
        // from the recorded intent.
        XtxxDetail d = Robolectric.buildActivity(XtxxDetail.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("明天开会", text(d, R.id.xxneirong));
        // Opening the detail sets the static isregetlist; pausing and resuming the list then
        // reloads it, and only after that reload is the message read (Y) with its marker gone.
        waitFor(() -> XtxxlistActivity.isregetlist);
        c.pause().resume();
        waitFor(() -> list.list.size() == 1 && "Y".equals(list.list.get(0).getSfyd()));
        assertEquals(View.GONE, list.adapter.getView(0, null, lv).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void levelShowsExperienceOfGridWorker() throws Exception {
        logIn("wgy001", "01");
        Grade g = start(Grade.class).get();
        // Experience 1 comes from the single log-in just made, which is also the login count.
        waitFor(() -> text(g, R.id.miaoshu).equals("当前经验值1"));
        assertEquals("1", text(g, R.id.dl_fz));
        assertEquals("10", text(g, R.id.wcrw_max));
        int[] counts = {R.id.dl_fz, R.id.ssp_fz, R.id.sjcj_fz, R.id.wcrw_fz};
        String[] words = {"登录", "随手拍", "数据采集", "完成任务"};
        for (int i = 0; i < counts.length; i++) {
            View count = g.findViewById(counts[i]);
            // Each count's label is its parent's first child, so both arrays must stay in the same
            // order: dl_fz pairs with 登录, ssp_fz with 随手拍, and so on.
            reach(count);
            assertEquals(words[i], ((TextView) ((android.view.ViewGroup) count.getParent()).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void levelClosesForPoliceOfficer() throws Exception {
        logIn("mj001", "04");
        Grade g = start(Grade.class).get();
        // A police officer (user type 04) gets no level page: the screen finishes itself.
        waitFor(g::isFinishing);
    }

    @Test
    public void earnedAchievementIsHighlighted() throws Exception {
        logIn("wgy001", "01");
        MyAchievement a = start(MyAchievement.class).get();
        waitFor(() -> text(a, R.id.tishi).equals("1"));
        ImageView first = a.findViewById(R.id.DL01);
        // Earned badges are drawn fully opaque (alpha 255), unearned ones at alpha 50.
        assertEquals(255, first.getImageAlpha());
        assertEquals(50, ((ImageView) a.findViewById(R.id.CT01)).getImageAlpha());
        // Clears earlier toasts so expectToast can only match the one the tap produces; tapping
        // the earned badge stores its title 初来乍到 in preference rych.
        ShadowToast.reset();
        tap(first);
        expectToast("设置成功");
        assertEquals("初来乍到", MyApp.getPreference("rych"));
    }

    @Test
    public void loginHistoryListsTheLogIn() throws Exception {
        logIn("wgy001", "01");
        LogEntryActivity a = start(LogEntryActivity.class).get();
        waitFor(() -> a.entries.size() == 1);
        View row = a.adapter.getView(0, null, a.listView);
        assertEquals(a.entries.get(0).getLoginDate(), ((TextView) row.findViewById(R.id.logintime)).getText().toString());
        assertTrue(a.entries.get(0).getLoginDate().length() > 0);
    }

    @Test
    public void expiredSessionGoesBackToLogIn() throws Exception {
        // With no log-in the session counts as expired: the screen starts LoginActivity, turns
        // autologin off and finishes.
        MyApp.savePreference("autologin", "yes");
        LogEntryActivity a = start(LogEntryActivity.class).get();
        Intent next = waitForStarted(a);
        assertEquals(com.branenex.basicmanageandcontrol.registry.activity.LoginActivity.class.getName(),
                next.getComponent().getClassName());
        assertEquals("no", MyApp.getPreference("autologin"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginHistoryLoadsPageAfterPage() throws Exception {
        logIn("wgy001", "01");
        for (int i = 0; i < 45; i++) {
            // With the record from the logIn above there are 46 entries, so pages of 20 give 20,
            // then 40, then the last 6.
            BackendServer.addRecord("login", Map.of("loginId", "wgy001", "loginDate", "2024-01-01 10:00:" + (10 + i), "remark", ""));
        }
        LogEntryActivity a = start(LogEntryActivity.class).get();
        waitFor(() -> a.entries.size() == 20);
        ManageTasksTest.loadMore(a.listView);
        waitFor(() -> a.entries.size() == 40);
        ManageTasksTest.loadMore(a.listView);
        waitFor(() -> a.entries.size() == 46);
    }
}
