/*
 * Tests a police officer's task management: creating a task with points and an assignee,
 * publishing it, review with comments and acceptance, the records linked to a task, and paging of
 * the task list. addTask is the shared seeding step, also used by HandleTasksTest. loadMore and
 * its failing-address variants drive the load-more footer of any SwipeMenuListView. Screens a tap
 * would open are built from the recorded intent, and popups are reached through the application's
 * latest popup window.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.dialog.InputDialogTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 任务管理 (police): create a task with its points and assignee, publish it, review, comment, statistics. */
public class ManageTasksTest extends BackendTest {

    /**
     * Stores a task record with default title 排查出租房, content, sender mj001 and 3 points (rwfz),
     * then applies the key and value pairs over them, so addTask("xxbt", "任务1") changes only the
     * title. It returns the id the backend gave the record, which callers use as xxid.
     */
    static String addTask(String... kv) {
        Map<String, String> t = new HashMap<>();
        t.put("xxbt", "排查出租房");
        t.put("xxnr", "排查辖区出租房屋");
        t.put("fsr", "mj001");
        t.put("rwfz", "3");
        for (int i = 0; i < kv.length; i += 2) {
            t.put(kv[i], kv[i + 1]);
        }
        return BackendServer.addRecord("rw", t);
    }

    static PopupWindow popup() {
        // The latest popup window the shadow application has recorded, so it must be read after
        // the click that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static AddAndDetailsOfTasks open(String flag, String xxid) {
        // type 6 opens an existing task by xxid, in the mode the flag selects.
        Intent i = new Intent().putExtra("flag", flag).putExtra("xxid", xxid).putExtra("type", 6);
        return Robolectric.buildActivity(AddAndDetailsOfTasks.class, i).setup().get();
    }

    @Test
    public void newTaskWithPointsAndAssigneeIsListedUnpublished() throws Exception {
        logIn("mj001", "04");
        TasksManageActivity manage = Robolectric.buildActivity(TasksManageActivity.class).setup().get();
        click(manage, R.id.right_Btn);
        AddAndDetailsOfTasks task = Robolectric.buildActivity(AddAndDetailsOfTasks.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        type(task, R.id.tasktitle, "走访独居老人");
        type(task, R.id.taskcontent, "本周内完成走访");
        click(task, R.id.fenzhi);
        // Position 2 of the points popup sets the field to 3分.
        tapItem(((ListView) popup().getContentView().findViewById(R.id.listview)), 2);
        assertEquals("3分", text(task, R.id.fenzhi));
        click(task, R.id.right_Btn);
        Intent pick = shadowOf(task).getNextStartedActivity();
        assertEquals(WgyManagebdxActivity.class.getName(), pick.getComponent().getClassName());
        // Hands back a picker result, code 55 with wgyids, since Robolectric does not run the
        // picker; the assignee line then reads 任务人:wgy001.
        shadowOf(task).receiveResult(pick, 55, new Intent().putExtra("wgyids", "wgy001"));
        assertEquals("任务人:wgy001", text(task, R.id.renwuren));
        org.robolectric.shadows.ShadowToast.reset();
        click(task, R.id.wancheng);
        expectToast("申报成功");
        assertTrue(task.isFinishing());

        // A fresh manager load on its default tab lists the new, unpublished task.
        TasksManageActivity again = Robolectric.buildActivity(TasksManageActivity.class).setup().get();
        waitFor(() -> again.tasks.size() == 1);
        assertEquals("走访独居老人", again.tasks.get(0).xxbt);
    }

    /** Opens the list's one task (排查出租房) once the list has loaded it. */
    private static AddAndDetailsOfTasks openTask(TasksManageActivity manage) throws Exception {
        waitFor(() -> manage.tasks.size() == 1);
        // List position 1 is the first task, one ahead of its index in tasks.
        tapItem(manage.taskListView, 1);
        AddAndDetailsOfTasks task = Robolectric.buildActivity(AddAndDetailsOfTasks.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        waitFor(() -> text(task, R.id.tasktitle).equals("排查出租房"));
        return task;
    }

    @Test
    public void unpublishedTaskIsPublished() throws Exception {
        logIn("mj001", "04");
        addTask("sffb", "N", "xxycl", "0");
        TasksManageActivity manage = Robolectric.buildActivity(TasksManageActivity.class).setup().get();
        AddAndDetailsOfTasks task = openTask(manage);
        assertEquals("3分", text(task, R.id.fenzhi));
        org.robolectric.shadows.ShadowToast.reset();
        click(task, R.id.fabu);
        expectToast("发布成功！");

        // The published task moves to the yiwancheng tab, where it is listed with sffb Y.
        click(manage, R.id.yiwancheng);
        waitFor(() -> manage.tasks.size() == 1);
        assertEquals("Y", manage.tasks.get(0).sffb);
    }

    @Test
    public void taskAssignedAtCreationReachesTheGridWorkerOncePublishedAndIsFinished() throws Exception {
        HandleTasksTest.addWorker("wgy001");
        logIn("mj001", "04");
        addTask("sffb", "N", "xxycl", "0", "slr", "wgy001");
        // pendingTab is static, so it keeps its value across tests in the same JVM.
        TasksManageActivity.pendingTab = 0; // the tab that an earlier test's publishing left to show
        TasksManageActivity manage = Robolectric.buildActivity(TasksManageActivity.class).setup().get();
        AddAndDetailsOfTasks task = openTask(manage);
        click(task, R.id.fabu);
        expectToast("发布成功！");

        MyApp.savePreference("username", ""); // the grid worker types its own name
        logIn("wgy001", "01");
        // Once published, the task assigned at creation (slr wgy001) appears in the worker's to-do
        // list.
        MyTasksActivity mine = Robolectric.buildActivity(MyTasksActivity.class, new Intent().putExtra("flag", "clrw")).setup().get();
        waitFor(() -> mine.tasks.size() == 1);
        assertEquals("排查出租房", mine.tasks.get(0).xxbt);
        tapItem(mine.listView, 1);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail, R.id.tasktitle).equals("排查出租房"));
        click(detail, R.id.finish);
        waitFor(detail::isFinishing);
        click(mine, R.id.yiban);
        // Finishing moves the task to the 已办 tab with state 3; the wait covers both, because the
        // tab reload is asynchronous.
        waitFor(() -> mine.tasks.size() == 1 && "3".equals(mine.tasks.get(0).xxycl));
    }

    @Test
    public void doneTaskShowsItsRecordsAndIsCommentedAndAccepted() throws Exception {
        logIn("mj001", "04");
        String id = addTask("sffb", "Y", "xxycl", "3", "slr", "wgy001", "slid", "9");
        Map<String, String> house = new HashMap<>();
        // A house record linked to the task by ssrwbh shows up as one collected record of type
        // 实有房屋.
        house.put("dzmc", "香港中路1号1号楼1单元101户");
        house.put("ssrwbh", id);
        BackendServer.addRecord("fw/fw", house);
        AddAndDetailsOfTasks task = open("ypf", id);
        waitFor(() -> task.cjList.size() == 1);
        assertEquals("实有房屋", task.cjList.get(0).getLxmc());
        assertEquals("任务人:wgy001", text(task, R.id.renwuren));

        click(task, R.id.pingjia_layout);
        // The comment's title and content are typed into the popup's fields, and button01 submits
        // them.
        InputDialogTest.typeInto(popup().getContentView().findViewById(R.id.title_pl), "很好");
        InputDialogTest.typeInto(popup().getContentView().findViewById(R.id.content_pl), "按时完成");
        tap(popup().getContentView().findViewById(R.id.button01));
        waitFor(() -> task.evaluations.size() == 1);
        assertEquals("按时完成", task.evaluations.get(0).xxnr);

        org.robolectric.shadows.ShadowToast.reset();
        click(task, R.id.yanshou);
        expectToast("验收成功！");
        // Reopening the accepted task shows no accept button.
        AddAndDetailsOfTasks accepted = open("ypf", id);
        waitFor(() -> text(accepted, R.id.tasktitle).length() > 0);
        assertEquals(android.view.View.GONE, accepted.acceptButton.getVisibility());
    }

    @Test
    public void statisticsRowListsTheTaskRecords() throws Exception {
        logIn("mj001", "04");
        String id = addTask("sffb", "Y", "xxycl", "3", "slr", "wgy001");
        Map<String, String> person = new HashMap<>();
        person.put("xm", "王五");
        person.put("ssrwbh", id);
        // A person record linked through ssrwbh; its name later appears in the record rows.
        BackendServer.addRecord("rk/syrk", person);
        AddAndDetailsOfTasks task = open("ypf", id);
        waitFor(() -> task.cjList.size() == 1);
        tapItem(((ListView) task.findViewById(R.id.finishedlist)), 0);
        TaskCjxqListActivity records = Robolectric.buildActivity(TaskCjxqListActivity.class,
                shadowOf(task).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) records.findViewById(R.id.mylist);
        // Waits for more than two rows; row 1 then holds the person's name.
        waitFor(() -> rows.getAdapter().getCount() > 2);
        android.view.View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("王五", ((android.widget.TextView) row.findViewById(R.id.cjzl)).getText().toString());
    }

    @Test
    public void commentNeedsTitleAndContent() throws Exception {
        logIn("mj001", "04");
        AddAndDetailsOfTasks task = open("ypf", addTask("sffb", "Y", "xxycl", "1"));
        click(task, R.id.pingjia_layout);
        // Submitting an empty comment reports the missing title first, and the missing content
        // only once a title is typed.
        tap(popup().getContentView().findViewById(R.id.button01));
        assertEquals("标题不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        InputDialogTest.typeInto(popup().getContentView().findViewById(R.id.title_pl), "问题");
        tap(popup().getContentView().findViewById(R.id.button01));
        assertEquals("内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpublishedTasksLoadPageAfterPage() throws Exception {
        logIn("mj001", "04");
        for (int i = 0; i < 45; i++) {
            // 45 unpublished tasks load as 20, then 40, then 45.
            addTask("sffb", "N", "xxycl", "0");
        }
        TasksManageActivity manage = Robolectric.buildActivity(TasksManageActivity.class).setup().get();
        waitFor(() -> manage.tasks.size() == 20);
        loadMore(manage.taskListView);
        waitFor(() -> manage.tasks.size() == 40);
        loadMore(manage.taskListView);
        waitFor(() -> manage.tasks.size() == 45);
    }

    /** Scrolls to the end of the list and taps its load-more footer. */
    public static void loadMore(com.branenex.libs.view.SwipeMenuListView list) throws Exception {
        // Selects the last data row (count minus footers minus one) and idles the main looper for
        // a second so the scroll settles before the footer is tapped.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(list.getFooterView());
    }

    /** Asks for the next page while the server is out of reach, waits till the footer is ready again, then asks again. */
    public static void loadMoreOnceOutOfReach(com.branenex.libs.view.SwipeMenuListView list) throws Exception {
        // Nothing normally listens on port 1 of the loopback address, so the request fails.
        loadMoreOnceFrom(list, "http://127.0.0.1:1/");
    }

    /** Asks for the next page from failingUrl instead of the server, waits till the footer is ready again, then asks the server again. */
    public static void loadMoreOnceFrom(com.branenex.libs.view.SwipeMenuListView list, String failingUrl) throws Exception {
        String url = com.branenex.basicmanageandcontrol.common.util.AppConfig.URL;
        // AppConfig.URL is a static field, so the swap redirects this load; the original address
        // is kept so it can be restored.
        com.branenex.basicmanageandcontrol.common.util.AppConfig.URL = failingUrl;
        loadMore(list);
        android.widget.TextView hint = (android.widget.TextView) list.getFooterView().getChildAt(1);
        // The footer's second child reads 加载更多 again once the failed load has ended, which is when
        // the server address can come back and the second tap can go out.
        waitFor(() -> "加载更多".equals(hint.getText().toString()));
        com.branenex.basicmanageandcontrol.common.util.AppConfig.URL = url;
        loadMore(list);
    }
}
