/*
 * Drives the account approval list and detail screens against BackendServer. openApplicant seeds
 * an officer and one applicant in a given state, logs the officer in, and opens the list and then
 * the detail screen from the intent the list started. The list controller is kept in a field so
 * that act can cycle the list and read the state it shows after each action. Each test presses the
 * left or right button, sometimes confirming in a popup. It then checks the toast, whether the
 * detail screen closes, and the state the reloaded list reports.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The police officer approves, rejects, stops, enables, deregisters and edits accounts (job 48). */
public class UserApprovalTest extends BackendTest {
    /**
     * Set by openApplicant and read by act and by the tests afterwards, so openApplicant must run
     * first in any test that uses it.
     */
    ActivityController<UserApprovalListActivity> list;

    /** Logs the officer in with an applicant of the given state and opens the applicant from the list. */
    UserApprovalActivity openApplicant(String userStat) throws Exception {
        BackendServer.addUser("mj001", Map.of("sspcs", "370202001"));
        // Copied into a LinkedHashMap because Map.of is immutable and the state "2" branch below
        // adds fields.
        Map<String, String> applicant = new LinkedHashMap<>(Map.of("password", "p1", "yhlx", "01", "name", "李四",
                "userStat", userStat, "sspcs", "370202001", "idCard", "11010519491231002X", "lxdh", "13900001111"));
        // Only state "2" applicants get a zone and a zone officer; the tests that stop, enable and
        // edit accounts open this state.
        if (userStat.equals("2")) {
            applicant.putAll(Map.of("sszrq", "37020200101", "zrqmjjh", "000101", "zrqmjxm", "王建国"));
        }
        BackendServer.addUser("wgy009", applicant);
        logIn("mj001", "04");
        list = Robolectric.buildActivity(UserApprovalListActivity.class).setup();
        waitFor(() -> list.get().userList.size() == 1);
        // The row is tapped at position 1, as in every list tap here, and the detail screen is
        // built from the intent that tap started.
        tapItem(list.get().listView, 1);
        return Robolectric.buildActivity(UserApprovalActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
    }

    /** Taps a button, expects the reply's msg and the screen closed, and returns the state the reloaded list shows. */
    String act(UserApprovalActivity a, int button, String msg) throws Exception {
        // Earlier toasts are cleared before the click, so the toast looked for comes from this
        // action.
        ShadowToast.reset();
        click(a, button);
        expectToast(msg);
        waitFor(a::isFinishing);
        // Emptying the list and then pausing and resuming the screen means that one row
        // reappearing shows a reload after the action, not the old row still sitting there.
        list.get().userList.clear();
        list.pause().resume();
        waitFor(() -> list.get().userList.size() == 1);
        return list.get().userList.get(0).getUserStat_droplb();
    }

    /**
     * Clicks a button that asks for confirmation, then taps button02 in the latest popup window;
     * rejecting and deregistering both go through this.
     */
    static void confirmInPopup(UserApprovalActivity a, int button) {
        click(a, button);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button02));
    }

    @Test
    public void applicantIsApprovedIntoAZone() throws Exception {
        UserApprovalActivity a = openApplicant("1");
        assertEquals("通过", text(a, R.id.btnleft));
        click(a, R.id.zrq_layout);
        FeedbackSearchTest.pick("八大关第一责任区");
        click(a, R.id.zrqmj_layout);
        FeedbackSearchTest.pick("王建国");
        // With a zone and a zone officer picked, approval shows 审核通过, and the reloaded row shows
        // 已启用 and carries the chosen zone code.
        assertEquals("已启用", act(a, R.id.btnleft, "审核通过"));
        assertEquals("37020200101", list.get().userList.get(0).getSszrq());
    }

    @Test
    public void approvalWithoutZoneIsRefused() throws Exception {
        UserApprovalActivity a = openApplicant("1");
        // Without a zone, the click only raises a toast and the screen stays open.
        click(a, R.id.btnleft);
        assertEquals("所属责任区不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(false, a.isFinishing());
    }

    @Test
    public void applicantIsRejected() throws Exception {
        UserApprovalActivity a = openApplicant("1");
        ShadowToast.reset();
        confirmInPopup(a, R.id.btnright);
        expectToast("已驳回");
        waitFor(a::isFinishing);
    }

    @Test
    public void accountIsStoppedThenEnabled() throws Exception {
        UserApprovalActivity a = openApplicant("2");
        assertEquals("停用", text(a, R.id.btnleft));
        // In state "2" the left button stops the account. Reopening the same row then offers 启用,
        // and pressing it returns the state to 已启用.
        assertEquals("已停用", act(a, R.id.btnleft, "操作成功"));
        tapItem(list.get().listView, 1);
        UserApprovalActivity again = Robolectric.buildActivity(UserApprovalActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertEquals("启用", text(again, R.id.btnleft));
        assertEquals("已启用", act(again, R.id.btnleft, "操作成功"));
    }

    @Test
    public void stoppedAccountIsDeregistered() throws Exception {
        UserApprovalActivity a = openApplicant("3");
        assertEquals("注销", text(a, R.id.btnright));
        ShadowToast.reset();
        // Deregistering does not go through act, because this test does not wait for the screen to
        // close. It reloads the list the same way and reads the state.
        confirmInPopup(a, R.id.btnright);
        expectToast("操作成功");
        list.get().userList.clear();
        list.pause().resume();
        waitFor(() -> list.get().userList.size() == 1);
        assertEquals("已注销", list.get().userList.get(0).getUserStat_droplb());
    }

    @Test
    public void accountIsEdited() throws Exception {
        UserApprovalActivity a = openApplicant("2");
        type(a, R.id.name, "李四光");
        act(a, R.id.btnright, "修改成功");
        // The adapter's row view is rendered to check the name the list actually displays, not
        // only the model.
        View row = list.get().adapter.getView(0, null, list.get().listView);
        assertEquals("李四光", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void editWithIdCardNot18LongIsRefused() throws Exception {
        UserApprovalActivity a = openApplicant("2");
        // A 19-digit number is one digit too many and is refused with a toast.
        type(a, R.id.sfzh, "3702021990010112345");
        click(a, R.id.btnright);
        assertEquals("请输入18位身份证号！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listIsSearchedByName() throws Exception {
        // Two applicants with different names; searching one name must narrow the two loaded rows
        // to the one with that login code.
        BackendServer.addUser("wgy009", Map.of("password", "p1", "yhlx", "01", "name", "李四", "userStat", "1"));
        BackendServer.addUser("wgy010", Map.of("password", "p1", "yhlx", "01", "name", "王五", "userStat", "1"));
        logIn("mj001", "04");
        UserApprovalListActivity l = Robolectric.buildActivity(UserApprovalListActivity.class).setup().get();
        waitFor(() -> l.userList.size() == 2);
        type(l, R.id.ssxx, "王五");
        click(l, R.id.search);
        waitFor(() -> l.userList.size() == 1);
        assertEquals("wgy010", l.userList.get(0).getLoginCode());
    }

    /** The list loads page after page, and a next page that fails to arrive is loaded by the next try. */
    @Test
    public void listLoadsPageAfterPage() throws Exception {
        // 45 users, with a first load of 20 rows as awaited below, give pages of 20, 20 and 5.
        for (int i = 0; i < 45; i++) {
            BackendServer.addUser("wgy" + (100 + i), Map.of("password", "p1", "yhlx", "01", "name", "李四", "userStat", "1"));
        }
        logIn("mj001", "04");
        UserApprovalListActivity.needRefresh = 0; // the reload that an earlier test's approval left asked for
        UserApprovalListActivity l = Robolectric.buildActivity(UserApprovalListActivity.class).setup().get();
        waitFor(() -> l.userList.size() == 20);
        String url = com.branenex.basicmanageandcontrol.common.util.AppConfig.URL;
        com.branenex.basicmanageandcontrol.common.util.AppConfig.URL = "http://127.0.0.1:1/"; // the server is out of reach
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(l.listView);
        // The failed request is awaited through pageNum settling at 1. With the address restored,
        // the next loadMore takes the list from 20 to 40 rows.
        waitFor(() -> l.pageNum == 1);
        com.branenex.basicmanageandcontrol.common.util.AppConfig.URL = url;
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(l.listView);
        waitFor(() -> l.userList.size() == 40);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(l.listView);
        // The third page brings the last 5 of 45 rows, after which hasMore turns false.
        waitFor(() -> l.userList.size() == 45 && !l.hasMore);
    }
}
