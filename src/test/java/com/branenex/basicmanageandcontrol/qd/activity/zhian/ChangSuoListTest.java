/*
 * Tests the unit list screen against BackendServer. It covers which units a grid worker sees, and
 * which form and extras a row or a new-unit type opens. It also covers paging across the
 * 个人数据/责任区数据 toggle and after coming back from forms. openList logs in and waits for both paging
 * and the type list to finish, popupList opens the type popup from the right button, and loadMore
 * drags the list upward until rows arrive or paging ends.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterHotelActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterTezhongActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The unit list: a grid worker's units open their forms in change mode, "新增" opens a new one by type. */
public class ChangSuoListTest extends BackendTest {

    private ChangSuoListActivity openList() throws Exception {
        waitForStarted(logIn("wgy001", "01"));
        ChangSuoListActivity list = Robolectric.buildActivity(ChangSuoListActivity.class).setup().get();
        // Both conditions are needed: hasMore false means paging has ended, and a non-empty
        // kefuList means the popup's type choices have loaded.
        waitFor(() -> !list.hasMore && list.kefuList.size() > 0);
        return list;
    }

    private static ListView popupList(ChangSuoListActivity list) {
        click(list, R.id.right_Btn);
        // The rows of kflist follow kefuList, so tapping an index here picks the type at the same
        // index in kefuList.
        return (ListView) list.popupWindow.getContentView().findViewById(R.id.kflist);
    }

    @Test
    public void unitsOpenTheirForms() throws Exception {
        String id = BackendServer.addRecord("dw/dwxx", Map.of("dwmc", "某回收站", "dwlxdm", "214", "cjzh", "wgy001"));
        BackendServer.addRecord("dw/dwxx", Map.of("dwmc", "某旅馆", "dwlxdm", "211", "cjzh", "wgy0012")); // not wgy001's
        ChangSuoListActivity list = openList();
        // Only the unit created by the logged-in worker is listed.
        assertEquals(1, list.items.size());
        tapItem(list.listView, 1);
        Intent change = shadowOf(list).getNextStartedActivity();
        assertEquals(RegisterTezhongActivity.class.getName(), change.getComponent().getClassName());
        // An existing unit opens in change mode with flag bg, its record id and the name of type
        // 214.
        assertEquals("bg", change.getStringExtra("flag"));
        assertEquals(id, change.getStringExtra("id"));
        assertEquals("废旧金属回收业", change.getStringExtra("name"));

        ListView types = popupList(list);
        // The hotel type's index is found by scanning kefuList for paramCode 211 rather than
        // assuming a position. Tapping that index starts the hotel form with flag xz and the code.
        int hotel = 0;
        while (!"211".equals(list.kefuList.get(hotel).getAsString("paramCode"))) {
            hotel++;
        }
        tapItem(types, hotel);
        Intent fresh = shadowOf(list).getNextStartedActivity();
        assertEquals(RegisterHotelActivity.class.getName(), fresh.getComponent().getClassName());
        assertEquals("xz", fresh.getStringExtra("flag"));
        assertEquals("211", fresh.getStringExtra("paramCode"));
    }

    @Test
    public void zoneDataShowsOthersUnitsOfTheZone() throws Exception {
        // The worker and two units share one zone and a third unit lies in another zone, so the
        // personal view shows 1 unit and the zone view shows 2.
        BackendServer.addUser("wgy001", Map.of("sszrq", "37020200101"));
        BackendServer.addRecord("dw/dwxx", Map.of("dwmc", "某回收站", "dwlxdm", "214", "cjzh", "wgy001", "sszrq", "37020200101"));
        BackendServer.addRecord("dw/dwxx", Map.of("dwmc", "某印章店", "dwlxdm", "213", "cjzh", "wgy002", "sszrq", "37020200101"));
        BackendServer.addRecord("dw/dwxx", Map.of("dwmc", "某旅馆", "dwlxdm", "211", "cjzh", "wgy002", "sszrq", "37020200102"));
        ChangSuoListActivity list = openList();
        assertEquals(1, list.items.size());
        click(list, R.id.head_change);
        assertEquals("责任区数据", text(list, R.id.head_change));
        waitFor(() -> !list.hasMore && list.items.size() > 1);
        assertEquals(2, list.items.size());
        // The toggle is also saved as the zacsource preference, here pcs.
        assertEquals("pcs", com.branenex.basicmanageandcontrol.common.util.MyApp.getPreference("zacsource"));
    }

    /** Scrolls the list up to its end, where lifting the finger loads more, as a person does. */
    private static void loadMore(ChangSuoListActivity list) {
        int had = list.items.size();
        // At most 20 drags of 300 pixels upward, stopping once the row count changes or paging
        // ends. The main looper is idled after each drag so the scroll and any load it starts can
        // run.
        for (int i = 0; i < 20 && list.items.size() == had && list.hasMore; i++) {
            UnitPremisesTest.drag(list.listView, -300);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Back from a new unit's form the list loads afresh once; back from a unit's own form it keeps the pages loaded. */
    @Test
    public void listKeepsItsPagesAfterTheReloadForANewUnit() throws Exception {
        // 25 units give a first page of 20 and a second page of 5.
        for (int i = 0; i < 25; i++) {
            BackendServer.addRecord("dw/dwxx", Map.of("dwmc", "某回收站" + i, "dwlxdm", "214", "cjzh", "wgy001"));
        }
        waitForStarted(logIn("wgy001", "01"));
        ActivityController<ChangSuoListActivity> screen = Robolectric.buildActivity(ChangSuoListActivity.class).setup();
        ChangSuoListActivity list = screen.get();
        waitFor(() -> list.items.size() == 20 && list.kefuList.size() > 0);
        loadMore(list);
        waitFor(() -> list.items.size() == 25 && !list.hasMore);

        // Choosing the first type starts a new-unit form. The started intent is consumed, and the
        // screen is cycled through stop and restart as if coming back, which reloads only the
        // first 20 rows.
        tapItem(popupList(list), 0);
        shadowOf(list).getNextStartedActivity();
        screen.pause().stop().restart().start().resume();
        waitFor(() -> list.items.size() == 20);
        loadMore(list);
        waitFor(() -> list.items.size() == 25 && !list.hasMore);

        // Opening an existing unit and coming back the same way keeps all 25 rows loaded.
        tapItem(list.listView, 1);
        shadowOf(list).getNextStartedActivity();
        screen.pause().stop().restart().start().resume();
        assertEquals(25, list.items.size());
    }

    /** After two pages of 个人数据, 责任区数据 loads its own second page next. */
    @Test
    public void zoneDataLoadsItsSecondPageAfterTheToggle() throws Exception {
        for (int i = 0; i < 45; i++) {
            // The first 25 units belong to the logged-in worker and the rest to another worker.
            // 个人数据 pages through 25, while after the toggle the zone view starts again at 20 and
            // its own second page brings it to 40.
            BackendServer.addRecord("dw/dwxx", Map.of("dwmc", "某回收站" + i, "dwlxdm", "214", "cjzh", i < 25 ? "wgy001" : "wgy002"));
        }
        waitForStarted(logIn("wgy001", "01"));
        ChangSuoListActivity list = Robolectric.buildActivity(ChangSuoListActivity.class).setup().get();
        waitFor(() -> list.items.size() == 20 && list.kefuList.size() > 0);
        loadMore(list);
        waitFor(() -> list.items.size() == 25 && !list.hasMore);
        click(list, R.id.head_change);
        waitFor(() -> list.items.size() == 20);
        loadMore(list);
        waitFor(() -> list.items.size() > 20);
        assertEquals(40, list.items.size());
    }

    @Test
    public void unknownTypeOpensNothing() throws Exception {
        ChangSuoListActivity list = openList();
        ListView types = popupList(list);
        // A type with a code no form handles is appended at the next index. Tapping it only shows
        // a toast and starts no activity.
        int unknown = list.kefuList.size();
        list.kefuList.add(new android.content.ContentValues());
        list.kefuList.get(unknown).put("name", "其他");
        list.kefuList.get(unknown).put("paramCode", "ZZZ");
        tapItem(types, unknown);
        assertEquals("暂无此类单位采集,请联系管理员!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
