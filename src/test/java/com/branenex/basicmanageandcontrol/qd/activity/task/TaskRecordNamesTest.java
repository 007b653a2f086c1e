/*
 * Checks that a task's collected records are counted under their screens' display names, whichever
 * form created them. One vehicle record and one hydrant record are stored against a new task's id.
 * The task screen is then opened on that id, and the rows it loads are flattened into "name count"
 * strings so one assertion can check them.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import java.util.Map;
import java.util.TreeSet;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A task's records are counted under the names that their screens give them, whichever form linked them. */
public class TaskRecordNamesTest extends BackendTest {

    @Test
    public void recordsOfEveryFormAreCountedByName() throws Exception {
        logIn("mj001", "04");
        String id = ManageTasksTest.addTask("sffb", "Y", "xxycl", "3", "slr", "wgy001");
        BackendServer.addRecord("wp/qczlclqk", Map.of("ph", "鲁B12345", "ssrwbh", id));
        BackendServer.addRecord("collectionManage/xhsxx", Map.of("xhsfz", "1号", "ssrwbh", id));
        Intent open = new Intent().putExtra("flag", "ypf").putExtra("xxid", id).putExtra("type", 6);
        AddAndDetailsOfTasks task = Robolectric.buildActivity(AddAndDetailsOfTasks.class, open).setup().get();
        // Rows arrive asynchronously, so the test polls until both groups are present before
        // reading cjList.
        waitFor(() -> task.cjList.size() == 2);
        // A TreeSet sorts the strings, so the expected text does not depend on the order in which
        // the rows come back.
        TreeSet<String> names = new TreeSet<>();
        task.cjList.forEach(row -> names.add(row.getLxmc() + " " + row.getNum()));
        assertEquals("[消火栓信息 1, 车辆信息 1]", names.toString());
    }
}
