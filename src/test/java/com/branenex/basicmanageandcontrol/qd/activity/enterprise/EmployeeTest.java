/*
 * Exercises a unit's employee list against the test backend, together with the employee form and
 * the log-off screen that the list leads to. Employees are seeded through BackendServer.addRecord
 * under rk/cyry. The list is built with the unit's code in its dwbm extra, and rows are opened by
 * taking the started intent from the list's shadow and building the form from it. Dialogs, popups
 * and activity results are reached through Robolectric's latest dialog, latest popup window and
 * receiveResult, because started screens are only recorded, never built. Other cases cover paging
 * by pages of 20, searching by id number, the household place and branch pickers, validation and
 * an expired session.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The employees of a unit: the list, adding or changing one, logging one off. */
public class EmployeeTest extends BackendTest {

    /** The employee list of the unit, as a form's employee row opens it, once its first page has come. */
    private static ActivityController<YuangongListActivity> list(String unit, int rows) throws Exception {
        // The list learns its unit only from the dwbm extra; setup drives it through create, start
        // and resume so that its first load begins.
        ActivityController<YuangongListActivity> ctl = Robolectric.buildActivity(YuangongListActivity.class,
                new Intent().putExtra("dwbm", unit)).setup();
        // Waits for hasMore to drop rather than for a row count, so that a unit with no employees
        // also passes, with zero rows.
        waitFor(() -> !ctl.get().hasMore);
        assertEquals(rows, ctl.get().yuangongList.size());
        return ctl;
    }

    /** The name shown in the first row of the list. */
    private static String firstName(YuangongListActivity activity) {
        ListView view = activity.findViewById(R.id.mylist);
        // Adapter position 1 is read as the first employee row; getView with no view to reuse
        // builds a fresh row to read the name from.
        return ((TextView) view.getAdapter().getView(1, null, view).findViewById(R.id.name)).getText().toString();
    }

    private static String addEmployee(String unit) {
        // Uses the shared ID_NO and a fixed name, which openFirst later waits for.
        return addEmployee(unit, "张三", RegisterKeyUnitTest.ID_NO);
    }

    private static String addEmployee(String unit, String name, String idNo) {
        Map<String, String> rec = new HashMap<>();
        // Alternating pairs: each even index is a field name and the next index holds its value,
        // so the array must keep an even length for the loop below.
        String[] kv = {"gmsfhm", idNo, "xm", name, "xbdm", "1", "fgsdzbm", "", "lxfs", "13800000000", "gw", "保安",
                "zz", "香港中路1号", "zzDzbm", "3702020010001", "sfldrk", "0", "zagldwbm", unit};
        for (int i = 0; i < kv.length; i += 2) {
            rec.put(kv[i], kv[i + 1]);
        }
        // Returns the new record's id, but each caller ignores it and finds the employee through
        // the list instead.
        return BackendServer.addRecord("rk/cyry", rec);
    }

    /** Taps the first row and opens the employee form it starts, once the record has loaded. */
    private static RegisterYuangongActivity openFirst(YuangongListActivity activity, String name) throws Exception {
        ListView view = activity.findViewById(R.id.mylist);
        // Tapping row 1 fires the list's item click, which only records the started intent; the
        // form is then built from that intent.
        tapItem(view, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        RegisterYuangongActivity form = Robolectric.buildActivity(RegisterYuangongActivity.class, intent).setup().get();
        // The form fills its fields after loading the record, so the name field showing the
        // expected value marks the load as done.
        waitFor(() -> name.equals(text(form, R.id.name)));
        return form;
    }

    @Test
    public void addEmployeeToUnit() throws Exception {
        RegisterKeyUnitTest.signIn();
        String unit = RegisterKeyUnitTest.addUnit("291");
        ActivityController<YuangongListActivity> ctl = list(unit, 0);
        click(ctl.get(), R.id.right_Btn);
        Intent intent = shadowOf(ctl.get()).getNextStartedActivity();
        RegisterYuangongActivity form = Robolectric.buildActivity(RegisterYuangongActivity.class, intent).setup().get();
        type(form, R.id.cardid, RegisterKeyUnitTest.ID_NO);
        type(form, R.id.name, "李四");
        type(form, R.id.phonenum, "13900000000");
        type(form, R.id.zhiye, "保安");
        RegisterKeyUnitTest.pickAddress(form, R.id.addressxj_layout);
        RegisterKeyUnitTest.choose(form, R.id.sex_layout, "男");
        RegisterKeyUnitTest.choose(form, R.id.renkoulei_layout, "否");
        RegisterKeyUnitTest.attachPhoto(form);
        // Clearing the first photo must bring back the add slot addli before a second photo is
        // attached.
        click(form, R.id.image_clear1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.addli).getVisibility());
        RegisterKeyUnitTest.attachPhoto(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // Pausing and resuming the list is what triggers the reload that brings in the saved
        // employee.
        ctl.pause().resume();
        waitFor(() -> ctl.get().yuangongList.size() == 1);
        assertEquals("李四", firstName(ctl.get()));
        RegisterYuangongActivity saved = openFirst(ctl.get(), "李四");
        assertEquals("13900000000", text(saved, R.id.phonenum));
        assertEquals(View.VISIBLE, saved.findViewById(R.id.imgliold).getVisibility());
        click(saved, R.id.image_clear1old);
        // button01 on the popup confirms removing the saved photo; the slot is waited on rather
        // than checked at once.
        tap(shadowOf(saved.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button01));
        waitFor(() -> saved.findViewById(R.id.imgliold).getVisibility() == View.GONE);
    }

    /** The household place is picked province, city, county in turn; the branch from the unit's branches. */
    @Test
    public void householdPlaceAndBranchArePickedFromTheirLists() throws Exception {
        RegisterKeyUnitTest.signIn();
        String unit = RegisterKeyUnitTest.addUnit("291");
        // A branch record tied to this unit gives the branch picker a row to offer; its code is
        // what the picked row must leave as the field's tag.
        BackendServer.addRecord("dw/fgsdygx", Map.of("fgsdzmc", "太平路8号", "fgsdzbm", "37020200100201", "dwbm", unit));
        ActivityController<YuangongListActivity> ctl = list(unit, 0);
        click(ctl.get(), R.id.right_Btn);
        RegisterYuangongActivity form = Robolectric.buildActivity(RegisterYuangongActivity.class,
                shadowOf(ctl.get()).getNextStartedActivity()).setup().get();
        RegisterKeyUnitTest.choose(form, R.id.hjsheng_layout, "山东省");
        // Each pick opens the next level in a new dialog, so the latest dialog is looked up again
        // for each place and its rows are awaited before searching.
        for (String place : new String[] {"青岛市", "市南区"}) {
            LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_list);
            waitFor(() -> rows.getChildCount() > 0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (place.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                    tap(rows.getChildAt(i));
                }
            }
        }
        // After the three picks the hjsheng field shows only the last level chosen.
        assertEquals("市南区", text(form, R.id.hjsheng));
        RegisterKeyUnitTest.choose(form, R.id.ssfgs_layout, "太平路8号");
        // The branch field shows the name but carries the branch code as its tag.
        assertEquals("37020200100201", ((TextView) form.findViewById(R.id.ssfgs)).getTag());
    }

    /** A household place list that fails to arrive says so and stops the dialog's progress bar. */
    @Test
    public void householdPlaceListThatFailsToArriveSaysSo() throws Exception {
        RegisterKeyUnitTest.signIn();
        // Built directly with the tj flag and a dwbm, without going through the list.
        RegisterYuangongActivity form = Robolectric.buildActivity(RegisterYuangongActivity.class,
                new Intent().putExtra("flag", "tj").putExtra("dwbm", "1")).setup().get();
        // Changed only after setup, so just the picker's request goes to the unreachable address.
        AppConfig.URL = "http://127.0.0.1:1/"; // the server is out of reach
        click(form, R.id.hjsheng_layout);
        expectToast("连接服务器失败");
        // Once the failure is reported, the dialog stays up with its progress bar hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.id_pb_load).getVisibility());
    }

    @Test
    public void changeEmployeeOpenedFromList() throws Exception {
        RegisterKeyUnitTest.signIn();
        String unit = RegisterKeyUnitTest.addUnit("291");
        addEmployee(unit);
        ActivityController<YuangongListActivity> ctl = list(unit, 1);
        RegisterYuangongActivity form = openFirst(ctl.get(), "张三");
        type(form, R.id.name, "张三丰");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // A freshly built list reads the name back from the backend, not from the first list's
        // rows.
        assertEquals("张三丰", firstName(list(unit, 1).get()));
    }

    @Test
    public void searchEmployeesByIdNumber() throws Exception {
        RegisterKeyUnitTest.signIn();
        String unit = RegisterKeyUnitTest.addUnit("291");
        addEmployee(unit, "张三", "110101199003070011");
        addEmployee(unit, "王五", RegisterKeyUnitTest.ID_NO);
        YuangongListActivity activity = list(unit, 2).get();
        type(activity, R.id.ssxx, RegisterKeyUnitTest.ID_NO);
        click(activity, R.id.search);
        // The search reloads the list, so the wait covers both the load finishing and the single
        // matching row.
        waitFor(() -> !activity.hasMore && activity.yuangongList.size() == 1);
        assertEquals("王五", firstName(activity));
    }

    /** Signs in, adds a unit with 21 employees and opens its list, which shows the first 20. */
    private static YuangongListActivity firstPageOf21Employees() throws Exception {
        RegisterKeyUnitTest.signIn();
        String unit = RegisterKeyUnitTest.addUnit("291");
        // All 21 employees share one id number and differ only by name.
        for (int i = 0; i < 21; i++) {
            addEmployee(unit, "员工" + i, RegisterKeyUnitTest.ID_NO);
        }
        YuangongListActivity activity = Robolectric.buildActivity(YuangongListActivity.class,
                new Intent().putExtra("dwbm", unit)).setup().get();
        // The first page holds 20 rows, which leaves the 21st for the next page.
        waitFor(() -> activity.yuangongList.size() == 20);
        return activity;
    }

    @Test
    public void loadTheNextPageOfEmployees() throws Exception {
        YuangongListActivity activity = firstPageOf21Employees();
        // a person scrolls down to the last row, which brings the footer into sight
        activity.listView.setSelection(activity.listView.getCount() - 2);
        tap(activity.listView.getFooterView());
        waitFor(() -> activity.yuangongList.size() == 21 && !activity.hasMore);
    }

    /** A next page of employees that fails to arrive is loaded by the next try. */
    @Test
    public void failedNextPageOfEmployeesLoadsOnRetry() throws Exception {
        YuangongListActivity activity = firstPageOf21Employees();
        // Reuses the task tests' paging helper on this list; the wait then shows that the retry
        // brought in the 21st row and ended the paging.
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMoreOnceOutOfReach(activity.listView);
        waitFor(() -> activity.yuangongList.size() == 21 && !activity.hasMore);
    }

    @Test
    public void logOffEmployeeWithReason() throws Exception {
        RegisterKeyUnitTest.signIn();
        String unit = RegisterKeyUnitTest.addUnit("291");
        addEmployee(unit);
        RegisterYuangongActivity form = openFirst(list(unit, 1).get(), "张三");
        click(form, R.id.right_Btn);
        Intent cancelIntent = shadowOf(form).getNextStartedActivity();
        Activity cancel = Robolectric.buildActivity(CancelYuangongActivity.class, cancelIntent).setup().get();
        type(cancel, R.id.whyzx, "离职");
        // OK on the date dialog fills the log-off time; only its being non-empty is checked, not
        // its value.
        click(cancel, R.id.time_layout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_ok));
        assertEquals(false, text(cancel, R.id.time).isEmpty());
        click(cancel, R.id.cancel);
        waitFor(cancel::isFinishing);
        // RESULT_OK is what the form needs in order to close, so it is passed back under the
        // intent that started the log-off screen.
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        shadowOf(form).receiveResult(cancelIntent, Activity.RESULT_OK, null);
        assertEquals(true, form.isFinishing());
        // The list is reopened expecting zero rows, which shows that the logged-off employee is no
        // longer listed.
        list(unit, 0);
    }

    @Test
    public void employeeIdNumberMustHave18Characters() throws Exception {
        RegisterKeyUnitTest.signIn();
        RegisterYuangongActivity form = Robolectric.buildActivity(RegisterYuangongActivity.class,
                new Intent().putExtra("flag", "tj").putExtra("dwbm", "1")).setup().get();
        // Seventeen characters, one short of eighteen, so the length check refuses the submit.
        type(form, R.id.cardid, "37020219900101123");
        click(form, R.id.submit);
        assertEquals("请输入18位身份证号！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionGoesBackToLogIn() throws Exception {
        // No sign-in comes first, so the list's first load meets an expired session.
        YuangongListActivity activity = Robolectric.buildActivity(YuangongListActivity.class,
                new Intent().putExtra("dwbm", "1")).setup().get();
        waitFor(() -> ShadowToast.showedToast("长时间未操作，请重新登陆！"));
        // The log-in screen is only recorded as started, so the redirect is read from the shadow.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
