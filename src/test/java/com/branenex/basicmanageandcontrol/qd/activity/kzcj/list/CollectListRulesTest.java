/*
 * Fills the backend with collection records and logs in a user. It then drives the list screens
 * through their row counts, the head_change switch, the search box and a failed page load.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.libs.view.SwipeMenuListView;
import java.util.Map;
import org.junit.Test;

/** The browse lists of extended collection: own or zone data, the search box, an expired session. */
public class CollectListRulesTest extends CollectFormTest {
    @Test
    public void ownDataOrTheWholeZone() throws Exception {
        // The user's zone is 37020200101. Of the three buildings, one is the user's own, one
        // belongs to another user in the same zone, and one belongs to another user in a different
        // zone.
        BackendServer.addUser("wgy001", Map.of("sszrq", "37020200101"));
        BackendServer.addRecord("collectionManage/gcjz", Map.of("jzwmc", "甲楼", "cjzh", "wgy001", "sszrq", "37020200101"));
        BackendServer.addRecord("collectionManage/gcjz", Map.of("jzwmc", "乙楼", "cjzh", "wgy002", "sszrq", "37020200101"));
        BackendServer.addRecord("collectionManage/gcjz", Map.of("jzwmc", "丙楼", "cjzh", "wgy002", "sszrq", "37020300101"));
        logIn("wgy001", "01");
        Activity list = open(GcjzListActivity.class, "source", "gr");
        // Rows arrive asynchronously, so the count is awaited before it is asserted. Source "gr"
        // shows only the record whose cjzh is the logged-in account, giving 1.
        waitFor(() -> rows(list) > 0);
        assertEquals(1, rows(list));
        click(list, R.id.head_change);
        // After head_change the list covers the zone, giving 2; the third building is in
        // 37020300101 and stays out.
        waitFor(() -> rows(list) > 1);
        assertEquals(2, rows(list));
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        BackendServer.addRecord("collectionManage/trsy", Map.of("mc", "浮山水库", "cjzh", "wgy001"));
        BackendServer.addRecord("collectionManage/trsy", Map.of("mc", "崂山水库", "cjzh", "wgy001"));
        logIn("wgy001", "01");
        Activity list = open(TrsyListActivity.class, "source", "gr");
        waitFor(() -> rows(list) == 2);
        // Only 浮山水库 contains 浮山, so the search leaves one row.
        type(list, R.id.dzxx, "浮山");
        click(list, R.id.search);
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void expiredSessionGoesBackToLogIn() throws Exception {
        forgetStarted(logIn("wgy001", "01"));
        // Resetting after logging in drops the session, so the list's first request is answered as
        // expired.
        BackendServer.reset();
        Activity list = open(XhsListActivity.class, "source", "gr");
        Intent next = waitForStarted(list);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    /** A next page that fails to arrive is loaded by the next try, once the server answers again. */
    @Test
    public void failedNextPageLoadsOnRetry() throws Exception {
        for (int i = 0; i < 25; i++) {
            BackendServer.addRecord("collectionManage/xhsxx", Map.of("xhsmc", "消火栓" + i, "cjzh", "wgy001"));
        }
        logIn("wgy001", "01");
        Activity list = open(XhsListActivity.class, "source", "gr");
        // Of the 25 records, the first page brings 20; the remaining 5 need the next page.
        waitFor(() -> rows(list) == 20);
        SwipeMenuListView rows = (SwipeMenuListView) listView(list.getWindow().getDecorView());
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMoreOnceOutOfReach(rows);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("连接服务器失败"));
        // The 5 remaining rows arriving after the failure toast show that the page was requested
        // again rather than skipped.
        waitFor(() -> rows(list) == 25);
    }
}
