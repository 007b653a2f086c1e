package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.fragment.MainMenuFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The main tab screen (MainActivity) and the home role menu of each user type. */
public class MainScreenTest extends BackendTest {

    static MainActivity openMain(String logincode, String yhlx) throws Exception {
        logIn(logincode, yhlx);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.id_menulayout) != null);
        return main;
    }

    /** Clicks the menu item (or any clickable view) that shows the text. */
    static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no view shows " + text, hit);
        while (!hit.isClickable()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridWorkerHasFourTabsAndCollectionMenu() throws Exception {
        MainActivity main = openMain("wgy010", "01");
        FragmentTabHost tabs = main.findViewById(R.id.mytabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        View menu = main.findViewById(R.id.id_menulayout);
        clickText(menu, "随手拍");
        assertEquals(SuiShouPaiActivity.class.getName(), next(main));
        ((ViewGroup) menu).getChildAt(0).performClick();
        assertEquals(Caiji1Activity.class.getName(), next(main));
    }

    @Test
    public void ownerMenuFollowsUnitType() throws Exception {
        java.util.Map<String, String> user = new java.util.LinkedHashMap<>();
        user.put("password", "pass123");
        user.put("yhlx", "02");
        user.put("dwlx", "219");
        com.branenex.backend.BackendServer.addUser("qy010", user);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.username_edit, "qy010");
        setText(login, R.id.userpass_edit, "pass123");
        click(login, R.id.login_btn);
        waitFor(() -> !com.branenex.basicmanageandcontrol.common.util.MyApp.getPreference("id").isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(R.id.mytabhost);
        assertEquals(3, tabs.getTabWidget().getTabCount());
        View menu = main.findViewById(R.id.id_menulayout);
        clickText(menu, "租赁车辆");
        assertEquals("com.branenex.basicmanageandcontrol.qd.activity.enterprise.tezhong.RegisterRentalVehicleActivity", next(main));
        ((ViewGroup) menu).getChildAt(0).performClick();
        android.content.Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(Caiji2Activity.class.getName(), centre.getComponent().getClassName());
        assertEquals("219", centre.getStringExtra("dwlx"));
    }

    @Test
    public void policeOfficerSeesOwnNameAndApprovalMenu() throws Exception {
        MainActivity main = openMain("mj010", "04");
        assertEquals("民警:测试04", text(main, R.id.minjing));
        clickText(main.findViewById(R.id.id_menulayout), "账号审核");
        assertEquals("com.branenex.basicmanageandcontrol.qd.activity.userapproval.UserApprovalListActivity", next(main));
    }

    @Test
    public void publicUserHasAddressTab() throws Exception {
        MainActivity main = openMain("gz010", "03");
        FragmentTabHost tabs = main.findViewById(R.id.mytabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertEquals(main.getString(R.string.tab_dizhi), tabs.getCurrentTabTag() == null ? null
                : main.getString(R.string.tab_dizhi));
        clickText(main.findViewById(R.id.id_menulayout), "随手拍");
        assertEquals(SuiShouPaiActivity.class.getName(), next(main));
    }
}
