/*
 * Drives the trade browsing screens under Robolectric against the in-process backend, checking
 * lists, searches and record screens for the police and for unit owners. Records are put straight
 * into the backend's jy/jyxx store, by trade or by Map.of, before anyone logs in. Each test then
 * logs in, builds one activity and builds the next from the intent the previous one started. So
 * the order of getNextStartedActivity reads must match the order of the clicks.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.loopj.android.http.RequestParams;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The police browse a trade's records (J1) and the locksmith list (J19). */
public class BrowseTradeTest extends BackendTest {

    /** A kept trade record of a unit type, with the fields the list and the pawn form read. */
    static String trade(String name, String dwlx) {
        // A LinkedHashMap keeps the fields in the order they are listed in kv.
        Map<String, String> f = new LinkedHashMap<>();
        // kv alternates key and value. cjzh is "qy" + dwlx, the account name RecordTradeTest.open
        // logs in with, so a record made for dwlx "215" belongs to "qy215", the account
        // locksmithRecordList uses.
        String[] kv = {"jyrXm", name, "jyrZjhm", RecordTradeTest.ID, "jyrLxfs", "", "jyrq", "2024-03-05", "wpmc", "手表",
            "wpsl", "1", "wpgj", "500", "dwlx", dwlx, "cjzh", "qy" + dwlx};
        // Steps two at a time, so kv must have an even length for kv[i + 1] to exist.
        for (int i = 0; i < kv.length; i += 2) {
            f.put(kv[i], kv[i + 1]);
        }
        // Returns the id the backend gives the new record; locksmithRecordList compares it with
        // the id extra of the form the list opens.
        return BackendServer.addRecord("jy/jyxx", f);
    }

    @Test
    public void tradeTabsOpenTheirSearches() throws Exception {
        // The same police account is used in each police test here.
        logIn("mj001", "04");
        JiaoyiMainActivity main = Robolectric.buildActivity(JiaoyiMainActivity.class).setup().get();
        // Discards one started intent so that the reads below return the intents of the clicks, in
        // order.
        shadowOf(main).getNextStartedActivity();
        // Each tab first shows its items, so every check takes two clicks: the tab, then its item.
        click(main, R.id.weibao);
        click(main, R.id.weibao_weibao);
        // -1 is only the default, so a missing extra fails the assertion rather than passing.
        assertEquals(10, shadowOf(main).getNextStartedActivity().getIntExtra("unique", -1));
        click(main, R.id.zhian);
        click(main, R.id.zhongdian_jiayouzhan);
        assertEquals(SearchJiayouActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.tezhong);
        click(main, R.id.tezhong_diandang);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDiandangActivity.class.getName(), search.getComponent().getClassName());
        // The pawn search is opened with unique 0, the value browseTradeAndDeleteOne builds it
        // with.
        assertEquals(0, search.getIntExtra("unique", -1));
    }

    @Test
    public void browseTradeAndDeleteOne() throws Exception {
        // Two records of one unit type with different buyers, so the name filter has one to leave
        // out.
        trade("张三", "212");
        trade("李四", "212");
        logIn("mj001", "04");
        // as the pawn button of the trade tabs opens it
        SearchDiandangActivity search = Robolectric.buildActivity(SearchDiandangActivity.class,
                new Intent().putExtra("unique", 0)).setup().get();
        type(search, R.id.goumairen, "李四");
        click(search, R.id.qs);
        // The controller is kept so the list can be paused and resumed after the delete.
        ActivityController<JiaoyiListActivity> shown = Robolectric.buildActivity(JiaoyiListActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        JiaoyiListActivity list = shown.get();
        assertEquals("典当记录", text(list, R.id.head_title));
        // The list loads from the server in the background; waitFor polls until rows arrive.
        waitFor(() -> !list.dataList.isEmpty());
        // Of the two records, only the one whose buyer matches the typed name is listed.
        assertEquals(1, list.dataList.size());
        // the row opens the record read-only; 删除 logs it off
        tapItem(list.listView, 1);
        RegisterDiandangjyActivity record = Robolectric.buildActivity(RegisterDiandangjyActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> "李四".equals(text(record, R.id.goumairen)));
        assertEquals("手表", text(record, R.id.wupin));
        // Clears earlier toasts so expectToast can only match the one the delete shows.
        org.robolectric.shadows.ShadowToast.reset();
        click(record, R.id.right_Btn);
        expectToast("注销成功");
        assertTrue(record.isFinishing());
        // back on the list, it reloads without the record
        shown.pause().resume();
        waitFor(() -> list.dataList.isEmpty());
        // 搜索 goes back to the trade's search
        click(list, R.id.right_Btn);
        assertEquals(SearchDiandangActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Going to the search also closes the list.
        assertTrue(list.isFinishing());
    }

    /** The repair search's second box, 牌号 by its hint, finds the repair of that plate. */
    @Test
    public void repairIsFoundByItsPlate() throws Exception {
        // Two repair records that differ only in buyer and plate.
        BackendServer.addRecord("jy/jyxx", Map.of("jyrXm", "郑一", "ph", "鲁B12345", "dwlx", "221"));
        BackendServer.addRecord("jy/jyxx", Map.of("jyrXm", "王二", "ph", "鲁B67890", "dwlx", "221"));
        logIn("mj001", "04");
        SearchXiuliActivity search = Robolectric.buildActivity(SearchXiuliActivity.class,
                new Intent().putExtra("unique", 8)).setup().get();
        // The field whose id is named for the ID number carries the hint 牌号 on this search, and
        // the plate is typed into it.
        assertEquals("牌号", ((android.widget.TextView) search.findViewById(R.id.goumai_shenfenzheng)).getHint().toString());
        type(search, R.id.goumai_shenfenzheng, "鲁B12345");
        click(search, R.id.qs);
        JiaoyiListActivity list = Robolectric.buildActivity(JiaoyiListActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        waitFor(() -> !list.dataList.isEmpty());
        assertEquals(1, list.dataList.size());
        // Only the record with the typed plate comes back.
        assertEquals("郑一", list.dataList.get(0).getJyr_xm());
    }

    /** A unit owner's statistics open the unit's trades, not another unit's of the same type. */
    @Test
    public void ownersStatisticsOpenOnlyTheUnitsTrades() throws Exception {
        // A second owner of the same unit type; records tell the units apart only by cjzh.
        BackendServer.addUser("qy062", Map.of("password", "p", "yhlx", "02", "dwlx", "219"));
        BackendServer.addRecord("jy/jyxx", Map.of("jyrXm", "别的单位", "dwlx", "219", "cjzh", "qy062"));
        BackendServer.addRecord("jy/jyxx", Map.of("jyrXm", "本单位", "dwlx", "219", "cjzh", "qy061"));
        // Logs in as qy061 with dwlx 219, so both seeded records share its unit type.
        android.app.Activity main = com.branenex.basicmanageandcontrol.registry.activity.MainScreenTest.openMain("qy061", "02",
                "dwlx", "219");
        // The first child of the home menu opens the statistics screen.
        tap(((android.view.ViewGroup) main.findViewById(R.id.id_menulayout)).getChildAt(0));
        android.app.Activity stats = Robolectric.buildActivity(com.branenex.basicmanageandcontrol.registry.activity.Caiji2Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        android.widget.ListView rows = stats.findViewById(R.id.mylist);
        // The adapter is set only after the statistics arrive, so both the null and the empty case
        // are waited out.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        tapItem(rows, 0);
        JiaoyiListActivity list = Robolectric.buildActivity(JiaoyiListActivity.class, shadowOf(stats).getNextStartedActivity())
                .setup().get();
        waitFor(() -> !list.dataList.isEmpty());
        // Only the record created by qy061 is listed, although both records have dwlx 219.
        assertEquals(1, list.dataList.size());
    }

    @Test
    public void locksmithRecordList() throws Exception {
        String id = trade("赵六", "215");
        // qy215 matches the cjzh that trade gave the record.
        logIn("qy215", "02");
        Intent intent = new Intent().putExtra("list", 3).putExtra("param", new RequestParams());
        KaisuoListActivity list = Robolectric.buildActivity(KaisuoListActivity.class, intent).setup().get();
        waitFor(() -> !list.items.isEmpty());
        assertEquals("赵六", list.items.get(0).getJyr_xm());
        // As in the trade list, position 1 opens the first record.
        tapItem(list.listView, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The tap can start more than one activity; queued intents are skipped until the one for
        // the locksmith form.
        while (!RegisterKaisuojyActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(id, open.getStringExtra("id"));
        // bg is the flag RecordTradeTest.reopen uses for the read-only form.
        assertEquals("bg", open.getStringExtra("flag"));
    }
}
