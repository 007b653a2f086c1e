/*
 * Checks the statistics screens against records seeded in the backend. A grid worker (account type
 * 01) sees counts of its own snaps. Unit accounts (type 02, unit type 219) see per-unit rows
 * reached through the main menu. Tests locate rows by label with row(), then check counts or the
 * intent a row tap starts. The third test seeds trades under one account and logs in as another of
 * the same unit (ssdw DW063). This shows that unit statistics count by unit, not by account.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Personal collection statistics (Caiji1Activity, type 01) and unit statistics (Caiji2Activity, type 02). */
public class StatisticsTest extends BackendTest {

    /**
     * Linear search by label; a missing label fails with AssertionError, so tests do not depend on
     * row order.
     */
    private static int row(java.util.List<com.branenex.basicmanageandcontrol.qd.bean.CaijiBean> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void gridWorkerCountsOwnSnapsAndOpensTheirList() throws Exception {
        MainScreenTest.openMain("wgy060", "01");
        BackendServer.addRecord("ssp/sjsw", Map.of("title", "垃圾堆放", "cjzh", "wgy060"));
        // Belongs to another account; the expected count of "1" shows it is left out.
        BackendServer.addRecord("ssp/sjsw", Map.of("title", "别人的", "cjzh", "wgy069"));
        Caiji1Activity stats = Robolectric.buildActivity(Caiji1Activity.class).setup().get();
        waitFor(() -> !stats.caijiList.isEmpty());
        int snaps = row(stats.caijiList, "随手拍");
        assertEquals("1", stats.caijiList.get(snaps).getNumber());
        tapItem(((ListView) stats.findViewById(R.id.mylist)), snaps);
        Intent list = shadowOf(stats).getNextStartedActivity();
        assertEquals(SuiShouPaiListActivity.class.getName(), list.getComponent().getClassName());
        // The extra "source"="gr" is what the list screen receives for the personal view.
        assertEquals("gr", list.getStringExtra("source"));
    }

    @Test
    public void ownerSeesUnitRowsAndOpensTrades() throws Exception {
        MainActivity main = MainScreenTest.openMain("qy061", "02", "dwlx", "219");
        tap(((android.view.ViewGroup) main.findViewById(R.id.id_menulayout)).getChildAt(0));
        // Built from the intent the menu tap started, so Caiji2Activity gets the same extras as in
        // the app.
        Caiji2Activity stats = Robolectric.buildActivity(Caiji2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> !stats.caijiList.isEmpty());
        assertEquals(3, stats.caijiList.size());
        tapItem(((ListView) stats.findViewById(R.id.mylist)), row(stats.caijiList, "交易信息"));
        Intent trades = shadowOf(stats).getNextStartedActivity();
        // Compares only the simple class name by stripping everything up to the last dot.
        assertEquals("JiaoyiListActivity", trades.getComponent().getClassName().replaceAll(".*\\.", ""));
        // The default -1 makes a missing "list" extra fail instead of passing as 0.
        assertEquals(6, trades.getIntExtra("list", -1));
    }

    /** A second account of the unit counts the trades that the first one recorded, as its trade list holds them. */
    @Test
    public void secondAccountCountsTheUnitsTrades() throws Exception {
        BackendServer.addUser("qy063", Map.of("password", "p", "yhlx", "02", "dwlx", "219", "ssdw", "DW063"));
        BackendServer.addRecord("jy/jyxx", Map.of("jyrXm", "甲", "dwlx", "219", "cjzh", "qy063"));
        BackendServer.addRecord("jy/jyxx", Map.of("jyrXm", "乙", "dwlx", "219", "cjzh", "qy063"));
        // A different account in unit DW063; seeing 2 proves the count covers trades recorded by
        // qy063.
        MainActivity main = MainScreenTest.openMain("qy064", "02", "dwlx", "219", "ssdw", "DW063");
        tap(((android.view.ViewGroup) main.findViewById(R.id.id_menulayout)).getChildAt(0));
        Caiji2Activity stats = Robolectric.buildActivity(Caiji2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> !stats.caijiList.isEmpty());
        assertEquals("2", stats.caijiList.get(row(stats.caijiList, "交易信息")).getNumber());
    }
}
