/*
 * Seeds a police officer and a task dispatched by that officer to the grid worker wgy001. The
 * worker logs in, opens the task from the open-task list and submits it. The task then shows in
 * the finished list with its dispatch time, and opening it there hides submit and shows the
 * completion time. A second test resets the backend after the task is opened, so the submission is
 * turned down and the screen stays open. Both tests share openDispatchedTask, which seeds the
 * data, logs in and returns the detail screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A grid worker finishes a task dispatched to it, which then shows among the finished ones. */
public class DispatchedTaskTest extends BackendTest {

    @Test
    public void finishDispatchedTask() throws Exception {
        RegisterNwpfrwActivity task = openDispatchedTask();
        assertEquals("指派人:刘警官", text(task, R.id.zprxm));
        click(task, R.id.submit);
        waitFor(task::isFinishing);
        assertEquals("提交任务成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        NwpfrwywcListActivity done = Robolectric.buildActivity(NwpfrwywcListActivity.class).setup().get();
        // The finished list loads from the backend after setup returns, so the test waits for
        // exactly the one submitted task before reading its row.
        waitFor(() -> done.items.size() == 1);
        android.widget.ListAdapter rows = done.listView.getAdapter();
        assertEquals("指派时间:2026-12-01 09:00:00", ((android.widget.TextView) rows.getView(1, null, done.listView)
                .findViewById(R.id.pfsj)).getText().toString());
        tapItem(done.listView, 1);
        RegisterNwpfrwActivity finished = Robolectric.buildActivity(RegisterNwpfrwActivity.class,
                shadowOf(done).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, finished.findViewById(R.id.submit).getVisibility());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.rwwcsj).getVisibility());
    }

    @Test
    public void refusedSubmissionKeepsTaskOpen() throws Exception {
        RegisterNwpfrwActivity task = openDispatchedTask();
        // The backend is reset after the screen is open, which turns the coming submission down.
        // The wait ends on either the session-expired toast or the screen finishing, and the two
        // assertions below tell which one happened.
        BackendServer.reset();
        click(task, R.id.submit);
        waitFor(() -> ShadowToast.showedToast("会话失效请重新登陆！") || task.isFinishing());
        assertFalse(task.isFinishing());
        assertFalse(ShadowToast.showedToast("提交任务成功"));
    }

    /** The grid worker opens the one task a police officer dispatched to it. */
    private RegisterNwpfrwActivity openDispatchedTask() throws Exception {
        BackendServer.addUser("mj001", "pass123", "04", "刘警官");
        // slr is the grid worker who logs in below and fsr is the officer added just above, whose
        // name shows on the detail screen as 指派人:刘警官. fssj comes back in the finished list as
        // 指派时间.
        BackendServer.addRecord("rw", Map.of("xxbt", "走访香港中路", "xxnr", "核查出租房", "fsr", "mj001",
                "fssj", "2026-12-01 09:00:00", "slr", "wgy001", "rwcljg", "N"));
        waitForStarted(logIn("wgy001", "01"));
        NwpfrwListActivity open = Robolectric.buildActivity(NwpfrwListActivity.class).setup().get();
        waitFor(() -> open.items.size() == 1);
        tapItem(open.listView, 1);
        Intent detail = shadowOf(open).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterNwpfrwActivity.class, detail).setup().get();
    }
}
