/*
 * Tests how a police officer manages subordinate grid workers: the grid of workers, stopping one,
 * editing one and resetting a password. logInAndList prepares the shared state for every test. It
 * creates officer mj001 with badge J001 and two workers tied to that badge, adds extra details for
 * wgy001, and opens the grid once both workers are loaded. The grid's order is not fixed, so rows
 * are found by login code through indexOf.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 下属网格员 (police): list the subordinate grid workers, stop one, edit one, reset a password. */
public class GridWorkersTest extends BackendTest {

    private static WgyManageActivity logInAndList() throws Exception {
        Map<String, String> f = new HashMap<>();
        f.put("password", "pass123");
        f.put("yhlx", "04");
        f.put("name", "民警");
        f.put("mjjh", "J001");
        // The officer's mjjh J001 matches the zrqmjjh that addWorker gives each worker, which is
        // what puts both of them in this officer's grid.
        BackendServer.addUser("mj001", f);
        logIn("mj001", "04");
        for (String w : new String[] {"wgy001", "wgy002"}) {
            HandleTasksTest.addWorker(w);
        }
        Map<String, String> street = new HashMap<>();
        street.put("ssxzjd", "370202011");
        street.put("sssqjwh", "370202011001");
        street.put("lxdh", "13800000001");
        // A second addUser for wgy001 gives it a street, community and phone number, which the
        // edit screen later shows.
        BackendServer.addUser("wgy001", street);
        WgyManageActivity list = Robolectric.buildActivity(WgyManageActivity.class).setup().get();
        waitFor(() -> list.wgyList.size() == 2);
        return list;
    }

    private static int indexOf(WgyManageActivity list, String logincode) {
        for (int i = 0; i < list.wgyList.size(); i++) {
            if (logincode.equals(list.wgyList.get(i).getLoginCode())) {
                return i;
            }
        }
        // -1 when the code is absent, which would make the row lookups below fail.
        return -1;
    }

    @Test
    public void subordinateIsStopped() throws Exception {
        WgyManageActivity list = logInAndList();
        int i = indexOf(list, "wgy002");
        GridView grid = (GridView) list.findViewById(R.id.gv_glymanage);
        // A GridView holds child views only for visible cells, so the child index is the item
        // index minus the first visible position.
        View row = grid.getChildAt(i - grid.getFirstVisiblePosition());
        tap(row.findViewById(R.id.delete_markView));
        // Confirms the stop in the adapter's popup.
        tap(list.wgyAdapter.popupWindow.getContentView().findViewById(R.id.button02));
        waitFor(() -> list.wgyList.size() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        WgyManageActivity again = Robolectric.buildActivity(WgyManageActivity.class).setup().get();
        waitFor(() -> again.wgyList.size() == 2);
        // The stopped worker drops out of the open grid but is still listed by a fresh load, with
        // user state 3.
        assertEquals("3", again.wgyList.get(indexOf(again, "wgy002")).getUserStat());
    }

    @Test
    public void subordinateIsEditedFromTheGrid() throws Exception {
        WgyManageActivity list = logInAndList();
        tapItem(((GridView) list.findViewById(R.id.gv_glymanage)), indexOf(list, "wgy001"));
        WgyActivity edit = Robolectric.buildActivity(WgyActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        assertEquals("香港中路街道", text(edit, R.id.ssxzjd));
        type(edit, R.id.cardid, "370202199001011237");
        type(edit, R.id.phnumber, "13900000009");
        click(edit, R.id.qs);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        WgyManageActivity again = Robolectric.buildActivity(WgyManageActivity.class).setup().get();
        waitFor(() -> again.wgyList.size() == 2);
        assertEquals("13900000009", again.wgyList.get(indexOf(again, "wgy001")).getLxdh());
    }

    @Test
    public void subordinatePasswordIsReset() throws Exception {
        WgyManageActivity list = logInAndList();
        tapItem(((GridView) list.findViewById(R.id.gv_glymanage)), indexOf(list, "wgy001"));
        WgyActivity edit = Robolectric.buildActivity(WgyActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        ShadowToast.reset();
        click(edit, R.id.mark);
        expectToast("密码重置成功");

        // Clearing logincode lets the login screen start empty and makes the final wait prove that
        // the new log-in stored it.
        MyApp.savePreference("logincode", "");
        com.branenex.basicmanageandcontrol.registry.activity.LoginActivity login = Robolectric.buildActivity(
                com.branenex.basicmanageandcontrol.registry.activity.LoginActivity.class).setup().get();
        click(login, R.id.qhdlfs);
        type(login, R.id.username_edit, "wgy001");
        // After the reset the worker logs in with 123456 instead of pass123.
        type(login, R.id.userpass_edit, "123456");
        click(login, R.id.login_btn);
        waitFor(() -> "wgy001".equals(MyApp.getPreference("logincode")));
    }

    @Test
    public void editNeedsAName() throws Exception {
        WgyManageActivity list = logInAndList();
        // Position 0, whichever worker it holds; only the empty-name check matters here.
        tapItem(((GridView) list.findViewById(R.id.gv_glymanage)), 0);
        WgyActivity edit = Robolectric.buildActivity(WgyActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        type(edit, R.id.name, "");
        click(edit, R.id.qs);
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
