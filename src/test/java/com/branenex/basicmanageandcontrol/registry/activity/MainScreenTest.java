/*
 * Builds the main screen for each user type and checks its tabs and home menu. It also holds
 * public helpers that other tests reuse. openMainWithGuide registers a user with BackendServer,
 * logs in through LoginActivity, and builds MainActivity from the Intent the login started.
 * openMain then taps the first-run guide away. find and tabTitles walk the view tree depth first,
 * and clickText climbs from a matched label to a clickable parent.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main tab screen (MainActivity): its tabs and the home role menu of each user type. */
public class MainScreenTest extends BackendTest {

    /** Logs in as a new user of the type (with more profile fields), opens the main screen and taps its first-run guide away. */
    public static MainActivity openMain(String logincode, String yhlx, String... fields) throws Exception {
        MainActivity main = openMainWithGuide(logincode, yhlx, fields);
        ViewGroup content = main.findViewById(android.R.id.content);
        // The first-run guide is child 1 of the content frame. Tapping it removes it, leaving one
        // child.
        tap(content.getChildAt(1));
        assertEquals(1, content.getChildCount());
        return main;
    }

    /** Logs in as a new user of the type (with more profile fields) and opens the main screen, which shows its first-run guide. */
    public static MainActivity openMainWithGuide(String logincode, String yhlx, String... fields) throws Exception {
        // A later pair in fields overrides a default with the same key. For example, "mjfirst",
        // "Y" replaces "N".
        Map<String, String> user = new LinkedHashMap<>();
        user.put("password", "pass123");
        user.put("yhlx", yhlx);
        user.put("name", "测试" + yhlx);
        user.put("mjfirst", "N");
        user.put("wsxxbz", "1");
        // fields is read as key-value pairs. An odd length throws ArrayIndexOutOfBoundsException
        // at the last key.
        for (int i = 0; i < fields.length; i += 2) {
            user.put(fields[i], fields[i + 1]);
        }
        BackendServer.addUser(logincode, user);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login, R.id.qhdlfs);
        type(login, R.id.username_edit, logincode);
        type(login, R.id.userpass_edit, "pass123");
        MyApp.savePreference("id", "");
        click(login, R.id.login_btn);
        waitFor(() -> !MyApp.getPreference("id").isEmpty());
        Intent next = waitForStarted(login);
        // The login screen is torn down before MainActivity is built from its Intent, so the main
        // screen receives the login's extras.
        controller.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        return main;
    }

    /** Clicks the view that shows the text (or its nearest clickable parent). */
    public static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no view shows " + text, hit);
        // Climbing to the nearest clickable ancestor means that a label inside a clickable row
        // taps the row.
        while (!hit.isClickable()) {
            hit = (View) hit.getParent();
        }
        tap(hit);
    }

    public static View find(View v, String text) {
        // A match needs the exact text and a shown TextView. The first match in depth-first order
        // is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        // The instanceof check in the loop condition skips leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static List<String> tabTitles(View v, List<String> into) {
        // Titles are collected in tree order, which is the tab order that the assertions compare.
        if (v.getId() == R.id.activity_tabhost_layout_indicator_title) {
            into.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            tabTitles(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    private static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridWorkerHasTaskTabAndCollectionMenu() throws Exception {
        MainActivity main = openMain("wgy010", "01");
        // Type "01" gets four tabs, including 任务.
        assertEquals(List.of("首页", "任务", "交流", "个人"), tabTitles(main.findViewById(R.id.mytabhost), new ArrayList<>()));
        View menu = main.findViewById(R.id.id_menulayout);
        clickText(menu, "随手拍");
        assertEquals(SuiShouPaiActivity.class.getName(), next(main));
        // The menu's first child opens Caiji1Activity for this type.
        tap(((ViewGroup) menu).getChildAt(0));
        assertEquals(Caiji1Activity.class.getName(), next(main));
    }

    @Test
    public void taskTabRowsOpenTaskLists() throws Exception {
        MainActivity main = openMain("wgy012", "01");
        main.showTaskTab();
        // The task tab's view is created after showTaskTab returns, so the test waits for cltask.
        waitFor(() -> main.findViewById(R.id.cltask) != null);
        click(main, R.id.cltask);
        assertEquals("clrw", shadowOf(main).getNextStartedActivity().getStringExtra("flag"));
        click(main, R.id.sltask);
        assertEquals("slrw", shadowOf(main).getNextStartedActivity().getStringExtra("flag"));
        click(main, R.id.shrk);
        assertEquals("shrk", shadowOf(main).getNextStartedActivity().getStringExtra("typee"));
    }

    @Test
    public void firstRunGuideCanBeTurnedOff() throws Exception {
        MainActivity main = openMainWithGuide("wgy011", "01");
        ViewGroup content = main.findViewById(android.R.id.content);
        // With the guide shown, the content frame has two children.
        assertEquals(2, content.getChildCount());
        View guide = content.getChildAt(1);
        tap(guide.findViewById(R.id.checkbox));
        // Ticking the checkbox saves sfecxs1 as "0", and a MainActivity built afterwards shows no
        // guide.
        assertEquals("0", MyApp.getPreference("sfecxs1"));
        tap(guide);
        assertEquals(1, content.getChildCount());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void ownerMenuFollowsUnitType() throws Exception {
        MainActivity main = openMain("qy010", "02", "dwlx", "219");
        assertEquals(List.of("首页", "交流", "个人"), tabTitles(main.findViewById(R.id.mytabhost), new ArrayList<>()));
        View menu = main.findViewById(R.id.id_menulayout);
        clickText(menu, "租赁车辆");
        Intent car = shadowOf(main).getNextStartedActivity();
        assertEquals("RegisterRentalVehicleActivity", car.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The rental-vehicle screen gets the saved ssdw preference as its "dwbm" extra.
        assertEquals(MyApp.getPreference("ssdw"), car.getStringExtra("dwbm"));
        tap(((ViewGroup) menu).getChildAt(0));
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(Caiji2Activity.class.getName(), centre.getComponent().getClassName());
        assertEquals("219", centre.getStringExtra("dwlx"));
    }

    @Test
    public void policeOfficerSeesOwnNameAndApprovalMenu() throws Exception {
        MainActivity main = openMain("mj010", "04", "lxdh", "13700000000");
        // "测试04" is the default name for type "04", and the phone number comes from the lxdh
        // field.
        assertEquals("民警:测试04", text(main, R.id.minjing));
        assertEquals("电话:13700000000", text(main, R.id.jinghao));
        clickText(main.findViewById(R.id.id_menulayout), "账号审核");
        assertEquals("com.branenex.basicmanageandcontrol.qd.activity.userapproval.UserApprovalListActivity", next(main));
    }

    @Test
    public void publicUserHasAddressTabAndDeclarationMenu() throws Exception {
        MainActivity main = openMain("gz010", "03");
        assertEquals(List.of("首页", "地址", "交流", "个人"), tabTitles(main.findViewById(R.id.mytabhost), new ArrayList<>()));
        clickText(main.findViewById(R.id.id_menulayout), "房屋申报");
        // The public user's declaration item starts its screen with typee "sbfw".
        assertEquals("sbfw", shadowOf(main).getNextStartedActivity().getStringExtra("typee"));
    }
}
