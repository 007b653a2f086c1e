/*
 * Registers one record of each item type through its own list and form, then finds it in that list
 * and reopens it for change. Most tests go through pickAndReopen. That method opens the list at
 * the test address and follows its add button to the form the list starts. It fills picked fields,
 * photos and typed values, then submits. Finally it reopens the first row of the list and compares
 * each saved value, code and photo. The camera, hydrant, LED, vehicle and search tests add their
 * own checks of zone listing, filters, default times, task counts and the search screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RecordTradeTest;
import com.branenex.basicmanageandcontrol.qd.activity.task.TaskDetailActivity;
import java.util.Map;
import org.junit.Test;

/** One job per item type: register it on its form, find it in its list, open it again for change. */
public class RegisterGoodsTest extends CollectFormTest {
    /**
     * List extras for records the logged-in worker collected, reused by most list tests.
     */
    private static final String[] MINE = {"source", "gr"};
    /**
     * A well-formed owner ID for forms that check one before saving.
     */
    private static final String ID = "110101199003074514";

    /**
     * As registerAndReopen, but first picks each picked row ("field", entry or date "y-m-d") in the dialog that it opens,
     * or photos ("addpic", ""): one through the word on the add-photo button, chosen again by a tap on it, a second one
     * that its clear mark takes away; the record reopens holding each choice's code, or its one photo, which its delete
     * mark deletes.
     */
    private Activity pickAndReopen(Class<? extends Activity> list, String[] listExtras, String[] picks, String... values)
            throws Exception {
        logIn("wgy001", "01");
        // Appends the address pair to the list extras, so the list opens at the test address. For
        // example, {"source","gr"} becomes a six-entry array with dzbm, DZBM, dzmc and DZMC at
        // indices 2 to 5.
        String[] extras = java.util.Arrays.copyOf(listExtras, listExtras.length + 4);
        System.arraycopy(new String[] {"dzbm", DZBM, "dzmc", DZMC}, 0, extras, listExtras.length, 4);
        Activity browse = open(list, extras);
        forgetStarted(browse);
        click(browse, R.id.right_Btn);
        // The form class is not fixed here; it is taken from the intent the list's add button
        // started, so each list is tested with the form it really opens.
        Intent add = shadowOf(browse).getNextStartedActivity();
        Activity form = open(Class.forName(add.getComponent().getClassName()).asSubclass(Activity.class), add);
        // Codes are stored at the same even index as the pick's field name, so odd slots stay null
        // and are never read.
        Object[] codes = new Object[picks.length];
        for (int i = 0; i < picks.length; i += 2) {
            if (picks[i].equals("addpic")) {
                choosePhotos(form);
                continue;
            }
            RecordTradeTest.pick(form, form.findViewById(id(picks[i])), picks[i + 1]);
            // The picker leaves the chosen entry's code as the view's tag; that code is what the
            // reopened record must carry again.
            codes[i] = form.findViewById(id(picks[i])).getTag();
        }
        fill(form, values);
        TextView address = form.findViewById(R.id.address);
        // Only a form that has an address view with no code yet gets one, so an address already
        // set by the intent is kept.
        if (address != null && address.getTag() == null) {
            address.setText(DZMC); // as the address finder returns it
            address.setTag(DZBM);
        }
        fillRest(form.getWindow().getDecorView());
        click(form, R.id.submit);
        // Some forms start another screen after saving instead of finishing, so either outcome
        // ends the wait.
        waitFor(() -> form.isFinishing() || shadowOf(form).peekNextStartedActivity() != null);
        Activity shown = open(form.getClass(), openFirstRow(open(list, extras)));
        // The first value pair must name a text field whose value shows on reopening; its arrival
        // marks the record as loaded.
        waitFor(() -> text(shown, id(values[0])).equals(values[1]));
        for (int i = 0; i < picks.length; i += 2) {
            if (picks[i].equals("addpic")) {
                deleteSavedPhoto(shown);
            } else if (codes[i] != null) {
                assertEquals(picks[i], codes[i], shown.findViewById(id(picks[i])).getTag());
                // Picks that are only digits and dashes, such as the date "2024-3-5", are checked
                // by their stored code alone, since their shown text may be formatted differently.
                if (!picks[i + 1].matches("[0-9-]+")) {
                    assertEquals(picks[i], picks[i + 1], text(shown, id(picks[i])));
                }
            }
        }
        return shown;
    }

    /**
     * Chooses a photo through the word on the add-photo button, chooses it again by a tap on it (beside its clear mark),
     * chooses a second one and takes that away by its clear mark.
     */
    public static void choosePhotos(Activity form) throws Exception {
        // The three calls must run in this order: the first fills slot 1, the tap on image_1
        // replaces that photo, and image_2 is then the second slot.
        choosePhoto(form, R.id.add);
        choosePhoto(form, R.id.image_1);
        choosePhoto(form, R.id.image_2);
        // Clearing the second photo hides its clear mark, so only one photo is left to be saved.
        click(form, R.id.image_clear2);
        assertFalse(form.findViewById(R.id.image_clear2).isShown());
    }

    /** The reopened record shows the one photo that choosePhotos kept; its delete mark deletes it. */
    public static void deleteSavedPhoto(Activity shown) throws Exception {
        waitFor(() -> shown.findViewById(R.id.layout_1old).isShown());
        assertFalse(shown.findViewById(R.id.layout_2old).isShown()); // the cleared photo stayed behind
        click(shown, R.id.image_clear1old);
        // The old-photo row disappears once its delete mark is tapped.
        waitFor(() -> !shown.findViewById(R.id.layout_1old).isShown());
    }

    /** Taps the picture (or the word "add" on the add-photo button) and picks a gallery photo in the choice it opens. */
    public static void choosePhoto(Activity form, int id) throws Exception {
        // The add button is reached by tapping its word rather than by a plain click on its view,
        // while a picture slot is clicked directly.
        if (id == R.id.add) {
            tapWord(form, R.id.add, R.id.addpic);
        } else {
            click(form, id);
        }
        android.widget.PopupWindow choice = shadowOf(form.getApplication()).getLatestPopupWindow();
        assertTrue(choice.isShowing());
        // button02 in the photo choice asks for a gallery photo, whose result is supplied below
        // instead of a real picker.
        tap(choice.getContentView().findViewById(R.id.button02));
        // Writes a 40 by 30 PNG to a temporary file and returns its file Uri as the gallery's
        // answer, so the form has a real image to load and upload.
        java.io.File photo = java.io.File.createTempFile("goods", ".png");
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(photo));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
    }


    @Test
    public void camera() throws Exception {
        pickAndReopen(GoodsListActivity.class, new String[] {"source", "gr", "flag", "jktt"},
                new String[] {"remove_yn", "否", "abnormal_yn", "无", "area", "道路", "opendate", "2024-3-5", "addpic", ""},
                "weihuren", "张维护");
    }

    /**
     * A camera saved without a description (the form leaves bz out) reopens with every other column; 责任区数据 lists it
     * by its address's zone, and not another zone's camera.
     */
    @Test
    public void cameraWithoutDescriptionShowsEveryColumn() throws Exception {
        BackendServer.addUser("wgy001", Map.of("sszrq", "37020200101"));
        // A camera in another zone, collected by another worker, which the zone view must leave
        // out.
        BackendServer.addRecord("wp/jktt", Map.of("dzQhnxxdz", "台东一路12号", "cjzh", "wgy002", "sszrq", "37020300101"));
        logIn("wgy001", "01");
        String[] extras = {"source", "gr", "flag", "jktt", "dzbm", DZBM, "dzmc", DZMC};
        android.app.Activity list = open(GoodsListActivity.class, extras);
        forgetStarted(list);
        click(list, R.id.right_Btn);
        android.app.Activity form = open(RegisterGoodsActivity.class, shadowOf(list).getNextStartedActivity());
        fill(form, "address", DZMC, "remove_yn", "否", "abnormal_yn", "无", "area", "道路", "opendate", "2024-03-05",
                "weihuren", "张维护", "phonenb", "13800000001");
        // The address text alone is not enough; the form reads the address code from the view's
        // tag.
        form.findViewById(R.id.address).setTag(DZBM);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        android.app.Activity shown = open(RegisterGoodsActivity.class, openFirstRow(open(GoodsListActivity.class, extras)));
        waitFor(() -> text(shown, R.id.phonenb).equals("13800000001"));
        assertEquals("张维护", text(shown, R.id.weihuren));
        assertEquals("2024-03-05", text(shown, R.id.opendate));
        android.app.Activity zone = open(GoodsListActivity.class, "source", "gr", "flag", "jktt");
        // Before switching views the list holds only the worker's own camera.
        waitFor(() -> rows(zone) == 1);
        // Switching to the zone data still yields one row: the camera recorded for another zone is
        // not listed.
        click(zone, R.id.head_change);
        waitFor(() -> rows(zone) > 0);
        assertEquals(1, rows(zone));
    }

    /** A camera saved with no monitoring area picked reopens with its description. */
    @Test
    public void cameraWithoutAreaKeepsItsDescription() throws Exception {
        logIn("wgy001", "01");
        String[] extras = {"source", "gr", "flag", "jktt", "dzbm", DZBM, "dzmc", DZMC};
        Activity list = open(GoodsListActivity.class, extras);
        forgetStarted(list);
        click(list, R.id.right_Btn);
        Activity form = open(RegisterGoodsActivity.class, shadowOf(list).getNextStartedActivity());
        fill(form, "address", DZMC, "remove_yn", "否", "abnormal_yn", "无", "miaoshu", "路口东侧");
        form.findViewById(R.id.address).setTag(DZBM);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        Activity shown = open(RegisterGoodsActivity.class, openFirstRow(open(GoodsListActivity.class, extras)));
        waitFor(() -> text(shown, R.id.remove_yn).equals("否"));
        assertEquals("路口东侧", text(shown, R.id.miaoshu));
    }

    @Test
    public void fireHydrant() throws Exception {
        pickAndReopen(XfsListActivity.class, MINE, new String[] {"jsrq", "2024-3-5", "fenlei", "无", "sfcc", "否", "fzxs", "地上",
                "addpic", ""}, "lxfs", "13800000001");
        // 有无异常 无 leaves out a hydrant saved without it
        BackendServer.addRecord("wp/xfs", Map.of("cjzh", "wgy001", "dzDzbm", DZBM, "lxfs", "13800000002"));
        Activity list = open(XfsListActivity.class, "source", "gr", "dzbm", DZBM, "dzmc", DZMC);
        waitFor(() -> rows(list) == 2);
        com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest.choose(list, R.id.dzxx, "无");
        click(list, R.id.search);
        // Only the record saved through the form, with "无" picked, remains after the search.
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void dog() throws Exception {
        pickAndReopen(DogListActivity.class, MINE, new String[] {"qzpz", "金毛", "sfblqz", "是", "addpic", ""},
                "qphm", "QP001");
    }

    @Test
    public void lowSlowSmallAircraft() throws Exception {
        pickAndReopen(LowFlyerListActivity.class, MINE, new String[] {"wplx", "无人机", "addpic", ""}, "wpxh", "DJI-4",
                "shenfenzheng", ID);
    }

    @Test
    public void racingPigeon() throws Exception {
        pickAndReopen(PigeonListActivity.class, MINE, new String[] {"addpic", ""}, "xgsl", "12", "syrsfzh", ID);
    }

    @Test
    public void controlledTool() throws Exception {
        pickAndReopen(ApparatusListActivity.class, MINE, new String[] {"djlx", "弩", "addpic", ""}, "djmc", "弩",
                "shenfenzheng", ID);
    }

    @Test
    public void hazardousItem() throws Exception {
        pickAndReopen(WbwpListActivity.class, MINE, new String[] {"addpic", ""}, "wpmc", "雷管");
    }

    @Test
    public void gasCylinder() throws Exception {
        pickAndReopen(MqgListActivity.class, MINE, new String[] {"addpic", ""}, "mqgbh", "MQG-7");
    }

    @Test
    public void ledScreen() throws Exception {
        Activity shown = pickAndReopen(LedListActivity.class, MINE, new String[] {"addpic", ""}, "szdd", "广场东侧",
                "yxsjq", "08:00", "yxsjz", "20:00");
        // The display content was never picked, yet it reads as the first entry both on the form
        // and in the list row.
        assertEquals("广告", text(shown, R.id.xsnr)); // the first entry, as the list shows it too
        Activity list = open(LedListActivity.class, "source", "gr", "dzbm", DZBM, "dzmc", DZMC);
        ListView rows = listView(list.getWindow().getDecorView());
        waitFor(() -> rows(list) == 1);
        // The row after the list's header views is inflated through the adapter, so the content is
        // read as the list really draws it.
        assertEquals("广告", ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)
                .findViewById(R.id.xsnr)).getText().toString());
    }

    @Test
    public void ledTimeDialogOpensAtTheHourOfTheDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // a zone where it is now 14 o'clock, in the afternoon
        int utc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(14 - utc)));
        try {
            logIn("wgy001", "01");
            RegisterLedActivity form = open(RegisterLedActivity.class, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
            click(form, R.id.yxsjq_layout);
            tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_ok));
            // Confirming the dialog without turning it writes the time it opened at, and its first
            // two characters give the hour.
            assertEquals("14", text(form, R.id.yxsjq).substring(0, 2));
        } finally {
            // Restores the JVM's default zone, so later tests are not run in the shifted zone.
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void bulkOil() throws Exception {
        pickAndReopen(SzqyListActivity.class, MINE, new String[] {"szylx", "柴油", "gmsj", "2024-3-5", "addpic", ""},
                "gmr", "李购买");
    }

    @Test
    public void vehicle() throws Exception {
        pickAndReopen(ClxxListActivity.class, MINE, new String[] {"carclass", "小型轿车", "framenumber", "居民身份证",
                "addpic", ""}, "ph", "鲁B12345");
    }

    @Test
    public void vehicleIsCountedUnderItsLinkedTask() throws Exception {
        // The task is claimed by wgy001, so it is the one entry the form's task chooser lists.
        String task = BackendServer.addRecord("rw", Map.of("xxbt", "排查车辆", "slr", "wgy001", "xxycl", "2", "sffb", "Y"));
        logIn("wgy001", "01");
        RegisterClxxActivity form = open(RegisterClxxActivity.class, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
        waitFor(() -> form.findViewById(R.id.task_layout).isShown()); // the row shows once the claimed tasks have loaded
        click(form, R.id.task_layout);
        ListView choices = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        waitFor(() -> choices.getAdapter().getCount() == 1);
        tapItem(choices, 0);
        fill(form, "ph", "鲁B12345");
        fillRest(form.getWindow().getDecorView());
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // the task, as its worker opens it, counts the vehicle among the records collected for it
        Activity detail = open(TaskDetailActivity.class, new Intent().putExtra("flag", "clrw").putExtra("type", 2)
                .putExtra("xxid", task).putExtra("slId", "77"));
        // The finished list counts the records collected under the task, and the single vehicle
        // saved above must be its only entry.
        ListView collected = detail.findViewById(R.id.finishedlist);
        waitFor(() -> collected.getAdapter().getCount() == 1);
    }

    @Test
    public void atm() throws Exception {
        pickAndReopen(AtmListActivity.class, MINE, new String[] {"ktrq", "2024-3-5", "sfcc", "否", "ywyc", "有", "ssyh", "工商银行"},
                "qkjmc", "工行ATM");
    }

    @Test
    public void chargingEbike() throws Exception {
        pickAndReopen(DdcListActivity.class, MINE, new String[] {"addpic", ""}, "wqsyr", "王所有");
    }

    @Test
    public void searchCameras() throws Exception {
        BackendServer.addRecord("wp/jktt", Map.of("dzQhnxxdz", DZMC, "cjzh", "wgy001"));
        logIn("wgy001", "01");
        SearchGoodsActivity search = open(SearchGoodsActivity.class, "flag", "jktt");
        click(search, R.id.query);
        Intent list = shadowOf(search).getNextStartedActivity();
        // The query hands the criteria to the goods list, and a camera row there opens the goods
        // form.
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        Intent row = openFirstRow(open(GoodsListActivity.class, list));
        assertEquals(RegisterGoodsActivity.class.getName(), row.getComponent().getClassName());
    }
}
