/*
 * Checks the rules the item forms follow when a record is changed, linked to a task, given a
 * photo, deleted or checked before saving. Each test seeds records or tasks in BackendServer, logs
 * in, and opens a form either as a new registration ("type" "dj" with an address) or as a change
 * of a stored record ("type" "bg" with its id). It then drives the views and judges the result.
 * The result is read from the list reopened afterwards, the fields of the reopened record, a
 * toast, or whether the form finished.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.DogListActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the item forms rest on: change, linked task, photo, delete, the input checks. */
public class GoodsFormRulesTest extends CollectFormTest {
    /**
     * Opens a stored dog record for change and waits until its address has loaded, so callers act
     * on a filled form rather than on one still waiting for the server.
     */
    private Activity openDog(String id) throws Exception {
        Activity dog = open(RegisterDogActivity.class, "type", "bg", "id", id);
        waitFor(() -> text(dog, R.id.address).equals(DZMC));
        return dog;
    }

    @Test
    public void changeKeepsTheSameRecord() throws Exception {
        // The dog registered with QP001 is changed to QP002 and submitted; the list must then hold
        // exactly one row, so a change updates the record instead of adding a second one.
        Activity dog = registerAndReopen(DogListActivity.class, new String[] {"source", "gr"}, "qphm", "QP001");
        fill(dog, "qphm", "QP002");
        click(dog, R.id.submit);
        waitFor(dog::isFinishing);
        Activity list = open(DogListActivity.class, "source", "gr");
        waitFor(() -> rows(list) > 0);
        assertEquals(1, rows(list));
        Activity again = open(RegisterDogActivity.class, openFirstRow(list));
        waitFor(() -> text(again, R.id.qphm).equals("QP002"));
    }

    /** The form offers the tasks the worker has claimed; the one chosen is kept with the record and shown again. */
    @Test
    public void linkedTaskIsKeptWithTheRecord() throws Exception {
        // One task is stored whose slr is the worker who logs in next, so the task chooser is
        // expected to list exactly one entry.
        BackendServer.addRecord("rw", Map.of("xxbt", "排查犬只", "slr", "wgy001", "xxycl", "2", "sffb", "Y"));
        logIn("wgy001", "01");
        Activity dog = open(RegisterDogActivity.class, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
        click(dog, R.id.task_layout);
        // The task choices appear in the latest popup window, not in the form itself, so the list
        // is looked up in the popup's content view.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        waitFor(() -> choices.getAdapter().getCount() == 1);
        tapItem(choices, 0);
        assertEquals("排查犬只", text(dog, R.id.task));
        fillRest(dog.getWindow().getDecorView());
        click(dog, R.id.submit);
        waitFor(dog::isFinishing);
        Activity again = open(RegisterDogActivity.class, openFirstRow(open(DogListActivity.class, "source", "gr")));
        waitFor(() -> text(again, R.id.task).equals("排查犬只"));
    }

    /** A photo taken on the form goes up with the record and shows when the record is opened again. */
    @Test
    public void photoTakenIsKeptWithTheRecord() throws Exception {
        logIn("wgy001", "01");
        Activity dog = open(RegisterDogActivity.class, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
        com.branenex.basicmanageandcontrol.registry.activity.SnapTest.cameraReady();
        // Clears the started activities recorded so far, so the next started activity read below
        // is the camera request made by the photo button.
        forgetStarted(dog);
        click(dog, R.id.addpic);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.button01));
        Intent camera = shadowOf(dog).getNextStartedActivity();
        // The camera answers OK with an empty intent; the form must still treat this as a taken
        // photo, since the reopened record shows an old-photo row.
        shadowOf(dog).receiveResult(camera, Activity.RESULT_OK, new Intent());
        fillRest(dog.getWindow().getDecorView());
        click(dog, R.id.submit);
        waitFor(dog::isFinishing);
        Activity again = open(RegisterDogActivity.class, openFirstRow(open(DogListActivity.class, "source", "gr")));
        // Waiting for the plate number shows that the record has loaded before the old-photo row
        // is checked.
        waitFor(() -> text(again, R.id.qphm).equals("1"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.imgliold).getVisibility());
    }

    @Test
    public void deleteFromTheForm() throws Exception {
        String id = BackendServer.addRecord("wp/dog", Map.of("qphm", "QP9", "dzmc", DZMC, "dzbm", DZBM));
        logIn("wgy001", "01");
        Activity dog = openDog(id);
        click(dog, R.id.right_Btn);
        waitFor(dog::isFinishing);
        waitForToast("注销成功");
    }

    @Test
    public void deleteOfARecordAlreadyGoneShowsTheServersWord() throws Exception {
        String id = BackendServer.addRecord("wp/dog", Map.of("qphm", "QP9", "dzmc", DZMC, "dzbm", DZBM));
        logIn("wgy001", "01");
        Activity dog = openDog(id);
        // A second form deletes the same record first, so the delete on the first form then meets
        // a record the server no longer has.
        click(openDog(id), R.id.right_Btn);
        waitForToast("注销成功");
        click(dog, R.id.right_Btn);
        waitForToast("记录不存在");
        // A failed delete leaves the form open, so the record can still be seen.
        assertFalse(dog.isFinishing());
    }

    /**
     * Logs in, opens a new registration at the test address, fills the given field/value pairs and
     * then every field left empty, and submits. It returns without waiting, so each caller waits
     * for the toast it expects.
     */
    private static Activity submit(Class<? extends Activity> form, String... values) throws Exception {
        logIn("wgy001", "01");
        Activity a = open(form, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
        fill(a, values);
        fillRest(a.getWindow().getDecorView());
        click(a, R.id.submit);
        return a;
    }

    @Test
    public void ownerIdNumberMustBeValid() throws Exception {
        // The owner ID has 13 in its month position, which the form's check rejects before
        // anything is sent.
        submit(RegisterApparatusActivity.class, "shenfenzheng", "110101199013074514");
        waitForToast("身份证月份无效。");
    }

    @Test
    public void ledRunsUntilAfterItStarts() throws Exception {
        // An end at 08:30 with a start at 20:00 is refused, because the end must be later than the
        // start on the same day.
        submit(RegisterLedActivity.class, "yxsjq", "20:00", "yxsjz", "08:30");
        waitForToast("运行时间止应在运行时间起之后");
    }

    /** An end time whose start time was cleared again can't be checked, so the LED is not saved. */
    @Test
    public void ledEndTimeWithoutStartIsNotSaved() throws Exception {
        logIn("wgy001", "01");
        Activity led = open(RegisterLedActivity.class, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
        fill(led, "yxsjz", "08:30");
        fillRest(led.getWindow().getDecorView());
        // Opening the start-time dialog and cancelling it leaves the start time empty while the
        // end time stays filled.
        click(led, R.id.yxsjq_layout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_cancel));
        click(led, R.id.submit);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no 加载中: nothing is sent
    }

    /** The date picker gives only dates; a stored opening date that is none is refused on saving. */
    @Test
    public void openingDateMustBeADate() throws Exception {
        // The stored opening date is text the date picker could never give, so only the check made
        // on saving can catch it.
        String id = BackendServer.addRecord("wp/atm", Map.of("ktrq", "2024-x-5", "dzmc", DZMC, "dzbm", DZBM));
        logIn("wgy001", "01");
        Activity atm = open(RegisterAtmActivity.class, "type", "bg", "id", id);
        waitFor(() -> text(atm, R.id.ktrq).equals("2024-x-5"));
        fillRest(atm.getWindow().getDecorView());
        click(atm, R.id.submit);
        waitForToast("日期格式错误！");
    }
}
