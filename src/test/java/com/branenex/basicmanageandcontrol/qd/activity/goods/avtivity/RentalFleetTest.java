/*
 * Covers a rental company's own fleet: registering a car, seeing it in the company's list,
 * reopening it, cancelling it, and finding it in the data of the company's zone. The company user
 * is stored in BackendServer and logged in, and the unit code the login leaves in the preferences
 * goes to the form as dwbm. seeInRows asserts that each given word appears in a row of a list and
 * returns the view where the last one was found.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.ClxxListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.RentalVehicleListActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainScreenTest;
import java.util.Map;
import org.junit.Test;

/** A car-rental company keeps its fleet: register a car, see it in its own list, open it, cancel it. */
public class RentalFleetTest extends CollectFormTest {
    /**
     * Stores a company user in a fixed zone, logs in as that user, and returns the unit code that
     * login saved under "ssdw".
     */
    private String logInRentalCompany() throws Exception {
        BackendServer.addUser("zlgs01", Map.of("yhlx", "02", "dwlx", "219", "dwmc", "顺风租车", "sszrq", "37020200101"));
        logIn("zlgs01", "02");
        return MyApp.getPreference("ssdw");
    }

    /** Fails unless each word shows in a row of the list, where a person can see it; returns the last one. */
    private static View seeInRows(Activity list, String... words) {
        View seen = null;
        for (String word : words) {
            // Looks up the row view that shows the word, searching the rows of the list's own
            // ListView.
            seen = MainScreenTest.find(listView(list.getWindow().getDecorView()), word);
            assertNotNull("no row shows " + word, seen);
            reach(seen);
        }
        return seen;
    }

    @Test
    public void registerCarAndFindItInOwnFleet() throws Exception {
        // Another company's car is stored first; the fleet list must still show one row, so only
        // the company's own car is listed.
        BackendServer.addRecord("wp/qczlclqk", Map.of("ph", "鲁B00000", "qczlyId", "other-company"));
        String unit = logInRentalCompany();
        Activity form = open(RegisterRentalVehicleActivity.class, "dwbm", unit, "flag", "dj");
        fill(form, "carnumber", "鲁B66666", "carcolor", "白", "GPS", "北斗星通");
        click(form, R.id.carclass_layout);
        com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest.pick("小型轿车");
        click(form, R.id.baofei_layout);
        com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest.pick("否");
        click(form, R.id.chanquan_layout);
        com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest.pick("自有");
        fillRest(form.getWindow().getDecorView());
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // Saving opens the fleet list, and the test follows that started intent rather than
        // opening the list itself.
        Intent list = shadowOf(form).getNextStartedActivity();
        assertEquals(RentalVehicleListActivity.class.getName(), list.getComponent().getClassName());
        Activity fleet = open(RentalVehicleListActivity.class, list);
        Intent row = openFirstRow(fleet);
        ListView rows = listView(fleet.getWindow().getDecorView());
        // Header and footer views are subtracted, so the count is of car rows alone.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        seeInRows(fleet, "牌号：鲁B66666");
        // A fleet row opens its car in detail mode ("xq").
        assertEquals("xq", row.getStringExtra("flag"));
        Activity car = open(RegisterRentalVehicleActivity.class, row);
        waitFor(() -> text(car, R.id.carnumber).equals("鲁B66666"));
        // the detail goes on past 是否报废 to the fields after it
        assertEquals("0", car.findViewById(R.id.baofei).getTag());
        assertEquals("北斗星通", text(car, R.id.GPS));
        assertEquals("K33", car.findViewById(R.id.carclass).getTag());
        assertEquals("1", car.findViewById(R.id.chanquan).getTag());
        // the officer of the company's zone finds the car in the zone's data
        BackendServer.addUser("mj001", Map.of("sszrq", "37020200101"));
        BackendServer.addRecord("wp/qczlclqk", Map.of("ph", "鲁B9R101", "dzbm", DZBM, "dzmc", DZMC, "cjzh", "mj001",
                "sszrq", "37020200101"));
        logIn("mj001", "04");
        Activity zone = open(ClxxListActivity.class, "source", "gr");
        waitFor(() -> rows(zone) > 0);
        // Before switching views only the officer's own record is listed.
        assertEquals(1, rows(zone));
        seeInRows(zone, "鲁B9R101", DZMC);
        click(zone, R.id.head_change);
        // The zone view adds the company's car, which belongs to the same zone, for two rows.
        waitFor(() -> rows(zone) == 2);
        seeInRows(zone, "鲁B9R101", DZMC);
        // the company's car has no address: its row shows the address box by its hint
        TextView address = ((View) seeInRows(zone, "鲁B66666").getParent()).findViewById(R.id.szyyt);
        reach(address);
        assertEquals("地址", address.getHint().toString());
    }

    @Test
    public void cancelCar() throws Exception {
        logInRentalCompany();
        String id = BackendServer.addRecord("wp/qczlclqk", Map.of("ph", "鲁B77777"));
        Activity car = open(RegisterRentalVehicleActivity.class, "flag", "xq", "id", id);
        click(car, R.id.right_Btn);
        // The delete button opens a separate cancel screen, started from the car, instead of
        // deleting at once.
        Activity cancel = open(CancelRentalVehicleActivity.class, shadowOf(car).getNextStartedActivity());
        fill(cancel, "whyzx", "车辆已出售");
        click(cancel, R.id.cancel);
        waitFor(cancel::isFinishing);
        // The cancel screen reports success to the car's screen through RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        expectToast("注销成功");
    }
}
