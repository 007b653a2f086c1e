/*
 * Tests the screens a unit user works in: its own premises record and its branch offices, all
 * against BackendServer. logInUnitOwner stores one unit record holding every field the forms read,
 * creates user dw001 pointing at it, and logs that user in. Each form is opened with a dwlx extra
 * and awaited until the stored name shows. drag sends a full down, move and up touch sequence to a
 * view; it is used here for pull-to-refresh and from ChangSuoListTest for scrolling to load more.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import static com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A unit user keeps its own premises record and its branch offices. */
public class UnitPremisesTest extends BackendTest {

    /** Adds a unit of type 212 whose record holds every field the form loads, and logs its owner in. */
    private static void logInUnitOwner() throws Exception {
        logInUnitOwner("212");
    }

    /**
     * The record's dwlxdm stays 212 whatever is passed. dwlx only sets the user's dwlx, so a test
     * can log in as another unit type over the same record.
     */
    private static void logInUnitOwner(String dwlx) throws Exception {
        Map<String, String> unit = new HashMap<>();
        // Alternating key and value pairs, read two at a time below. A HashMap is filled instead
        // of using Map.of, which accepts at most ten pairs.
        String[] kv = {"dwmc", "青岛某典当行", "dwlxdm", "212", "lxr", "王五", "sjmc", "某典当", "fzXm", "张三",
                "fzGmsfhm", "", "fzLxdh", "13900000001", "lxdh", "82880001", "sjjyrXm", "李四", "sjjyrDh", "13900000003",
                "yyzzh", "YY001", "dwdzQhnxxdz", "香港中路1号", "dwdzDzbm", "37020200100101", "sspcs", "370202001",
                "sszrq", "37020200101", "sqzrmj", "赵民警", "mjlxdh", "110", "sfjxcs", "0", "dwgljb", "", "jjlxdm", "",
                "jyfwzy", "典当", "jyzt", "", "sfcq", ""};
        for (int i = 0; i < kv.length; i += 2) {
            unit.put(kv[i], kv[i + 1]);
        }
        String id = BackendServer.addRecord("dw/dwxx", unit);
        BackendServer.addUser("dw001", Map.of("ssdw", id, "dwlx", dwlx));
        waitForStarted(logIn("dw001", "02"));
    }

    private static DetaileTezhongActivity openUnitForm() throws Exception {
        return openUnitForm("青岛某典当行");
    }

    /**
     * Opens the 212 form and waits for name_qiye to show the given name, which means the stored
     * record has loaded.
     */
    private static DetaileTezhongActivity openUnitForm(String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetaileTezhongActivity.class).putExtra("dwlx", "212");
        DetaileTezhongActivity form = Robolectric.buildActivity(DetaileTezhongActivity.class, intent).setup().get();
        waitFor(() -> text(form, R.id.name_qiye).equals(name));
        return form;
    }

    @Test
    public void unitOwnerChangesItsRecord() throws Exception {
        logInUnitOwner();
        DetaileTezhongActivity form = openUnitForm();
        type(form, R.id.name_qiye, "青岛某典当行二店");
        type(form, R.id.cardid_ower, "11010519491231002X");
        // Saving closes the form and stores the new name in the name preference. A freshly opened
        // form then shows the new name and the owner's id card.
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        assertEquals("青岛某典当行二店", com.branenex.basicmanageandcontrol.common.util.MyApp.getPreference("name"));
        assertEquals("11010519491231002X", text(openUnitForm("青岛某典当行二店"), R.id.cardid_ower));
    }

    @Test
    public void eachUnitTypeOpensItsForm() throws Exception {
        // Each entry pairs a form class with the dwlx extra it receives; the first has null, so
        // that form opens with a null dwlx extra.
        Object[][] forms = {{DetaileJiayouzActivity.class, null}, {DetaileGzdjActivity.class, "292"},
                {DetaileYulecsActivity.class, "H01"}, {DetaileweixianActivity.class, "231"}, {DetaileQtdwActivity.class, "293"},
                {DetaileBafwActivity.class, "291"}, {DetaileWbActivity.class, "280"}, {DetaileXiaoyuanActivity.class, "267"},
                {DetaileShipinActivity.class, "E01"}, {DetaileHospitalActivity.class, "261"}, {DetaileJdwlyActivity.class, "254"},
                {DetaileKzdwActivity.class, "235"}};
        logInUnitOwner();
        for (Object[] f : forms) {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>) f[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("dwlx", (String) f[1]);
            android.app.Activity form = Robolectric.buildActivity(type, intent).setup().get();
            // The campus form shows the unit name in name_school, and every other form uses
            // name_qiye.
            int name = type == DetaileXiaoyuanActivity.class ? R.id.name_school : R.id.name_qiye;
            waitFor(() -> text(form, name).equals("青岛某典当行"));
            // Only forms that have a phone_ower view are checked for the owner's phone, and the
            // class name labels any failure.
            if (form.findViewById(R.id.phone_ower) != null) {
                assertEquals(type.getSimpleName(), "13900000001", text(form, R.id.phone_ower));
            }
        }
    }

    /** On the campus, hospital and food premises screens, the address row's picker answer fills the address. */
    @Test
    public void pickedAddressFillsThePremises() throws Exception {
        logInUnitOwner();
        Object[][] forms = {{DetaileXiaoyuanActivity.class, "267"}, {DetaileHospitalActivity.class, "261"},
                {DetaileShipinActivity.class, "E01"}};
        for (Object[] f : forms) {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>) f[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("dwlx", (String) f[1]);
            android.app.Activity form = Robolectric.buildActivity(type, intent).setup().get();
            // Each form must first show the stored address, so the picked value below is told
            // apart from it.
            waitFor(() -> text(form, R.id.address_qiye).equals("香港中路1号"));
            click(form, R.id.address_qiye_layout);
            Intent finder = shadowOf(form).getNextStartedActivity();
            assertEquals(AddressFinderbz.class.getName(), finder.getComponent().getClassName());
            // The finder's answer comes back with request code 102 and the address text and code
            // extras. The field shows the new text with no further wait.
            shadowOf(form).receiveResult(finder, 102,
                    new Intent().putExtra("xxdzvalue", "太平路8号").putExtra("xxdzcode", "37020200100201"));
            assertEquals(type.getSimpleName(), "太平路8号", text(form, R.id.address_qiye));
        }
    }

    /** On the food premises screen, a card read by the scanner fills the name, number and ethnicity. */
    @Test
    public void scannedCardFillsFoodPremisesPerson() throws Exception {
        logInUnitOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetaileShipinActivity.class).putExtra("dwlx", "E01");
        DetaileShipinActivity form = Robolectric.buildActivity(DetaileShipinActivity.class, intent).setup().get();
        waitFor(() -> text(form, R.id.name_qiye).equals("青岛某典当行"));
        click(form, R.id.shibie);
        // The read button first asks for confirmation in a popup, and confirming starts the card
        // reader for a result with request code 190.
        tap(shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button02));
        ShadowActivity.IntentForResult nfc = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(190, nfc.requestCode);
        // The reply uses result code 111111 and carries the card as a JSON string in cardinfo; its
        // name, number and ethnicity fill three fields.
        shadowOf(form).receiveResult(nfc.intent, 111111,
                new Intent().putExtra("cardinfo", "{\"name\":\"张三\",\"cardNo\":\"11010519491231002X\",\"ethnicity\":\"汉\"}"));
        assertEquals("张三", text(form, R.id.name));
        assertEquals("11010519491231002X", text(form, R.id.cardid));
        assertEquals("汉", text(form, R.id.nation));
    }

    @Test
    public void premisesPickersWriteTheirChoice() throws Exception {
        // The user logs in with type 235. form ends up holding the last screen opened, the 235
        // one, which the checks after the loop use.
        logInUnitOwner("235");
        Object[][] forms = {{DetaileTezhongActivity.class, "211"}, {DetaileweixianActivity.class, "231"},
                {DetaileWbActivity.class, "280"}, {DetaileQtdwActivity.class, "293"}, {DetaileKzdwActivity.class, "235"}};
        Activity form = null;
        for (Object[] f : forms) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) f[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("dwlx", (String) f[1]);
            // opened is an effectively final copy for the lambda below, since form is reassigned
            // on each pass.
            Activity opened = form = Robolectric.buildActivity(type, intent).setup().get();
            waitFor(() -> text(opened, R.id.name_qiye).equals("青岛某典当行"));
            choose(form, R.id.sfazjkxt_layout, "是");
            // Choosing 是 stores "1" as the view's tag and shows 是 as its text.
            assertEquals("1", form.findViewById(R.id.sfazjkxt).getTag());
            assertEquals("是", text(form, R.id.sfazjkxt));
        }
        Activity kzdw = form;
        choose(kzdw, R.id.xingzhi_danwei_layout, "私营企业");
        choose(kzdw, R.id.sfyhbspsx_layout, "否");
        choose(kzdw, R.id.zhuangtai_qiye_layout, "停业");
        choose(kzdw, R.id.guanlijibie_layout, "二级");
        choose(kzdw, R.id.zhongdiandanwei_layout, "重点单位");
        choose(kzdw, R.id.sfypfwrxkz_layout, "是");
        type(kzdw, R.id.pwxkzbh, "PW-2024-01");
        assertEquals("私营企业", text(kzdw, R.id.xingzhi_danwei));
        assertEquals("否", text(kzdw, R.id.sfyhbspsx));
        // The state picked through zhuangtai_qiye_layout is shown in zhuangtai_qiye_bz.
        assertEquals("停业", text(kzdw, R.id.zhuangtai_qiye_bz));
        assertEquals("二级", text(kzdw, R.id.guanlijibie));
        assertEquals("重点单位", text(kzdw, R.id.zhongdiandanwei));
    }

    @Test
    public void ownerIdCardMustHave18Digits() throws Exception {
        logInUnitOwner();
        DetaileTezhongActivity form = openUnitForm();
        // A 14-digit number is refused with a toast and the form stays open.
        type(form, R.id.cardid_ower, "37020219800101");
        click(form, R.id.submit);
        expectToast("请输入18位身份证号！");
        assertTrue(!form.isFinishing());
    }

    @Test
    public void unitOwnerAddsAndRemovesBranch() throws Exception {
        logInUnitOwner();
        DetaileTezhongActivity form = openUnitForm();
        click(form, R.id.right_Btn);
        Intent toList = shadowOf(form).getNextStartedActivity();
        assertEquals(BranchListActivity.class.getName(), toList.getComponent().getClassName());
        BranchListActivity list = Robolectric.buildActivity(BranchListActivity.class, toList).setup().get();
        // A unit with no branches loads an empty list and ends paging.
        waitFor(() -> list.items.isEmpty() && !list.hasMore);
        click(list, R.id.right_Btn);
        Intent finder = shadowOf(list).getNextStartedActivity();
        // The add button opens the address finder with wsxx "1". Its answer, with request code
        // 102, adds a branch at the returned address.
        assertEquals("1", finder.getStringExtra("wsxx"));
        shadowOf(list).receiveResult(finder, 102,
                new Intent().putExtra("xxdzvalue", "太平路8号").putExtra("xxdzcode", "37020200100201"));
        waitFor(() -> list.items.size() == 1);
        assertEquals("太平路8号", list.items.get(0).getFgsdzmc());
        ListView rows = list.listView;
        // Tapping the only branch row removes it, and the list reloads empty.
        tapItem(rows, 1);
        waitFor(() -> list.items.isEmpty() && !list.hasMore);
    }

    /** A pull that fails while the server is away ends its refresh, so the next pull loads the list anew. */
    @Test
    public void branchListRefreshesAgainAfterAFailedPull() throws Exception {
        logInUnitOwner();
        String unit = MyApp.getPreference("ssdw");
        BackendServer.addRecord("dw/fgsdygx", Map.of("dwbm", unit, "fgsdzmc", "太平路8号", "fgsdzbm", "37020200100201"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BranchListActivity.class).putExtra("dwbm", unit);
        BranchListActivity list = Robolectric.buildActivity(BranchListActivity.class, intent).setup().get();
        waitFor(() -> list.items.size() == 1 && !list.hasMore);
        // With the server stopped, a 400-pixel pull down from the top starts a refresh that fails
        // with a toast. The server is then restarted and the URL rebuilt from the port that start
        // returns.
        server.stop();
        drag(list.listView, 400);
        expectToast("连接服务器失败");
        AppConfig.URL = "http://127.0.0.1:" + server.start(0) + "/";
        BackendServer.addRecord("dw/fgsdygx", Map.of("dwbm", unit, "fgsdzmc", "湖南路9号", "fgsdzbm", "37020200100301"));
        // The second pull must load again, now showing both the old branch and the one added while
        // the server was down.
        drag(list.listView, 400);
        waitFor(() -> list.items.size() == 2 && !list.hasMore);
        assertTrue(list.items.stream().anyMatch(b -> "湖南路9号".equals(b.getFgsdzmc())));
    }

    /** The branch list loads page after page, and again from its second page after a branch is removed. */
    @Test
    public void branchListLoadsPageAfterPage() throws Exception {
        logInUnitOwner();
        String unit = MyApp.getPreference("ssdw");
        // 45 branches give pages of 20, 20 and 5.
        for (int i = 0; i < 45; i++) {
            BackendServer.addRecord("dw/fgsdygx", Map.of("dwbm", unit, "fgsdzmc", "太平路" + i + "号", "fgsdzbm", "37020200100201"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BranchListActivity.class).putExtra("dwbm", unit);
        BranchListActivity list = Robolectric.buildActivity(BranchListActivity.class, intent).setup().get();
        waitFor(() -> list.items.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.items.size() == 40);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.items.size() == 45 && !list.hasMore);
        // Removing a branch reloads from the first page, giving 20 rows with more to come. The
        // next loadMore then fetches the second page, bringing the list to 40.
        tapItem(list.listView, 1);
        waitFor(() -> list.items.size() == 20 && list.hasMore);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.items.size() == 40);
    }

    /** Drags a finger over the list by dy pixels (down from its top, or up from its bottom), as a person pulls or scrolls it. */
    public static void drag(View list, int dy) {
        reach(list);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The finger starts at the horizontal middle, 5 pixels inside the top edge for a pull (dy
        // > 0) or the bottom edge for a scroll. For example, for dy -300 on an 800-pixel view at y
        // 0, it starts at 795 and ends at 495.
        float x = at[0] + list.getWidth() / 2f;
        float y = dy > 0 ? at[1] + 5 : at[1] + list.getHeight() - 5;
        // Events go to the root view, so the window dispatches them down to the list as a real
        // touch would.
        View window = list.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 50 ms apart, each advance dy/10. The finger then lifts at y + dy, 600 ms
        // after going down.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_MOVE, x, y + i * dy / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void expiredSessionGoesBackToLogIn() throws Exception {
        // Without logging in first, opening the branch list starts the login screen and finishes
        // itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BranchListActivity.class).putExtra("dwbm", "1");
        BranchListActivity list = Robolectric.buildActivity(BranchListActivity.class, intent).setup().get();
        Intent next = waitForStarted(list);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
