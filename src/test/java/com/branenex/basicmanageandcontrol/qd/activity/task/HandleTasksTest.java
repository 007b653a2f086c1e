/*
 * Runs a grid worker's task flows against the backend: claiming an open task, paging the open and
 * claimed lists, forwarding a task to a colleague, finishing it, and being refused a task someone
 * else holds. Tasks are seeded with ManageTasksTest.addTask. In these tests an open task has xxycl
 * 1, a claimed one has xxycl 2 with its holder in slr, and a finished one has xxycl 3. Each detail
 * or picker screen is built from the intent the previous screen recorded, and waits poll until the
 * asynchronous loads finish.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A grid worker's tasks: see the open ones, claim, forward and finish. */
public class HandleTasksTest extends BackendTest {

    /**
     * Creates a worker of user type 01 with password pass123; its zrqmjjh J001 ties it to the
     * officer badge used in GridWorkersTest.
     */
    static void addWorker(String logincode) {
        Map<String, String> f = new HashMap<>();
        f.put("password", "pass123");
        f.put("yhlx", "01");
        f.put("name", "网格员" + logincode);
        f.put("zrqmjjh", "J001");
        BackendServer.addUser(logincode, f);
    }

    private static MyTasksActivity myTasks() {
        return Robolectric.buildActivity(MyTasksActivity.class, new Intent().putExtra("flag", "clrw")).setup().get();
    }

    /**
     * Opens a claimed task in handling mode; slId 77 matches the slid the tests give such tasks.
     */
    private static TaskDetailActivity handling(String xxid) {
        Intent i = new Intent().putExtra("flag", "clrw").putExtra("type", 2).putExtra("xxid", xxid).putExtra("slId", "77");
        return Robolectric.buildActivity(TaskDetailActivity.class, i).setup().get();
    }

    @Test
    public void openTaskIsClaimedAndListedAsMine() throws Exception {
        addWorker("wgy001");
        logIn("wgy001", "01");
        ManageTasksTest.addTask("sffb", "Y", "xxycl", "1");
        ApplyTasksListActivity open = Robolectric.buildActivity(ApplyTasksListActivity.class,
                new Intent().putExtra("flag", "slrw")).setup().get();
        waitFor(() -> open.taskList.size() == 1);
        assertFalse(open.findViewById(R.id.search).isShown()); // the list has no search to offer
        assertFalse(open.findViewById(R.id.ssxx).isShown());
        // List position 1 is the first task, one ahead of its index in taskList.
        tapItem(open.listView, 1);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                shadowOf(open).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail, R.id.tasktitle).equals("排查出租房"));
        click(detail, R.id.apply);
        // Claiming closes the detail screen, and the task then shows in the worker's own list.
        waitFor(detail::isFinishing);

        MyTasksActivity mine = myTasks();
        waitFor(() -> mine.tasks.size() == 1);
        assertEquals("排查出租房", mine.tasks.get(0).xxbt);
    }

    /** A next page of open tasks that comes back unreadable ends its loading and is asked for again by the next try. */
    @Test
    public void unreadableNextPageOfOpenTasksLoadsOnRetry() throws Exception {
        addWorker("wgy001");
        logIn("wgy001", "01");
        for (int i = 0; i < 25; i++) {
            ManageTasksTest.addTask("sffb", "Y", "xxycl", "1", "xxbt", "任务" + i);
        }
        // refreshFlag is static, so it keeps its value from one test to the next in the same JVM
        // unless it is reset here.
        ApplyTasksListActivity.refreshFlag = 0; // the reload that an earlier test's tap on a task left asked for
        ApplyTasksListActivity open = Robolectric.buildActivity(ApplyTasksListActivity.class,
                new Intent().putExtra("flag", "slrw")).setup().get();
        waitFor(() -> open.taskList.size() == 20);
        // A web page comes back, not the list.
        ManageTasksTest.loadMoreOnceFrom(open.listView, com.branenex.basicmanageandcontrol.common.util.AppConfig.URL + "help.html?");
        expectToast("json解析异常");
        waitFor(() -> open.taskList.size() == 25);
        assertEquals(25, open.taskList.stream().map(t -> t.xxbt).distinct().count());
    }

    @Test
    public void handledTaskIsForwardedToAColleague() throws Exception {
        addWorker("wgy001");
        addWorker("wgy002");
        logIn("wgy001", "01");
        String id = ManageTasksTest.addTask("sffb", "Y", "xxycl", "2", "slr", "wgy001", "slid", "77");
        TaskDetailActivity detail = handling(id);
        waitFor(() -> text(detail, R.id.relaypeople).equals("任务人:wgy001"));
        click(detail, R.id.right_Btn);
        Intent pick = shadowOf(detail).getNextStartedActivity();
        WgyManagebdxActivity colleagues = Robolectric.buildActivity(WgyManagebdxActivity.class, pick).setup().get();
        waitFor(() -> colleagues.wgyList.size() == 1);
        colleagues.findViewById(R.id.gv_glymanagebx);
        tapItem(((android.widget.GridView) colleagues.findViewById(R.id.gv_glymanagebx)), 0);
        click(colleagues, R.id.tijiao);
        // Robolectric does not deliver the picker's result by itself, so its result code and
        // intent are handed to the detail screen, which then forwards the task and finishes.
        shadowOf(detail).receiveResult(pick, shadowOf(colleagues).getResultCode(), shadowOf(colleagues).getResultIntent());
        waitFor(detail::isFinishing);

        // Logging in as the colleague shows the forwarded task in that worker's list.
        logIn("wgy002", "01");
        MyTasksActivity theirs = myTasks();
        waitFor(() -> theirs.tasks.size() == 1);
    }

    @Test
    public void handledTaskIsFinished() throws Exception {
        addWorker("wgy001");
        logIn("wgy001", "01");
        String id = ManageTasksTest.addTask("sffb", "Y", "xxycl", "2", "slr", "wgy001", "slid", "77");
        TaskDetailActivity detail = handling(id);
        waitFor(() -> text(detail, R.id.tasktitle).length() > 0);
        click(detail, R.id.finish);
        waitFor(detail::isFinishing);

        MyTasksActivity mine = myTasks();
        expectToast("暂无数据"); // the empty 待办 page has come, so it can't replace the 已办 one
        click(mine, R.id.yiban);
        assertEquals(android.view.View.VISIBLE, mine.findViewById(R.id.line_yiban).getVisibility());
        assertEquals(android.view.View.GONE, mine.findViewById(R.id.line_daiban).getVisibility());
        waitFor(() -> mine.tasks.size() == 1);
        assertEquals("3", mine.tasks.get(0).xxycl);
    }

    @Test
    public void taskClaimedByAnotherIsRefused() throws Exception {
        addWorker("wgy001");
        logIn("wgy001", "01");
        // Held by wgy009 while wgy001 is logged in.
        String id = ManageTasksTest.addTask("sffb", "Y", "xxycl", "2", "slr", "wgy009");
        // type 1 opens the claim view, without the clrw flag.
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("xxid", id)).setup().get();
        waitFor(() -> text(detail, R.id.tasktitle).length() > 0);
        ShadowToast.reset();
        click(detail, R.id.apply);
        expectToast("该任务已被申领");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void claimedTasksLoadPageAfterPage() throws Exception {
        addWorker("wgy001");
        logIn("wgy001", "01");
        for (int i = 0; i < 25; i++) {
            // 25 claimed tasks load as a page of 20 and then the remaining 5, each title exactly
            // once.
            ManageTasksTest.addTask("sffb", "Y", "xxycl", "2", "slr", "wgy001", "xxbt", "任务" + i);
        }
        MyTasksActivity mine = myTasks();
        waitFor(() -> mine.tasks.size() == 20);
        ManageTasksTest.loadMore(mine.listView);
        waitFor(() -> mine.tasks.size() == 25);
        assertEquals(25, mine.tasks.stream().map(t -> t.xxbt).distinct().count());
    }
}
