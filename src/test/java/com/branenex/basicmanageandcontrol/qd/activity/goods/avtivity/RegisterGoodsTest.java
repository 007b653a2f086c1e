package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.task.TaskDetailActivity;
import java.util.Map;
import org.junit.Test;

/** One job per item type: register it on its form, find it in its list, open it again for change. */
public class RegisterGoodsTest extends CollectFormTest {
    private static final String[] MINE = {"source", "gr"};
    private static final String ID = "110101199003074514";

    @Test
    public void camera() throws Exception {
        Activity shown = registerAndReopen(GoodsListActivity.class, new String[] {"source", "gr", "flag", "jktt"},
                "weihuren", "张维护", "opendate", "2024-03-05");
        // the pickers' codes 1 by name
        assertEquals("枪机 出入口 是 有", text(shown, R.id.fenlei) + " " + text(shown, R.id.area) + " "
                + text(shown, R.id.remove_yn) + " " + text(shown, R.id.abnormal_yn));
    }

    /** A camera saved without a description (the form leaves bz out) reopens with every other column. */
    @Test
    public void cameraWithoutDescriptionShowsEveryColumn() throws Exception {
        logIn("wgy001", "01");
        String[] extras = {"source", "gr", "flag", "jktt", "dzbm", DZBM, "dzmc", DZMC};
        android.app.Activity list = open(GoodsListActivity.class, extras);
        forgetStarted(list);
        list.findViewById(R.id.right_Btn).performClick();
        android.app.Activity form = open(RegisterGoodsActivity.class, shadowOf(list).getNextStartedActivity());
        fill(form, "address", DZMC, "remove_yn", "否", "abnormal_yn", "无", "area", "1", "opendate", "2024-03-05",
                "weihuren", "张维护", "phonenb", "13800000001");
        form.findViewById(R.id.address).setTag(DZBM);
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        android.app.Activity shown = open(RegisterGoodsActivity.class, openFirstRow(open(GoodsListActivity.class, extras)));
        waitFor(() -> text(shown, R.id.phonenb).equals("13800000001"));
        assertEquals("张维护", text(shown, R.id.weihuren));
        assertEquals("2024-03-05", text(shown, R.id.opendate));
    }

    @Test
    public void fireHydrant() throws Exception {
        registerAndReopen(XfsListActivity.class, MINE, "lxfs", "13800000001", "jsrq", "2024-03-05");
    }

    @Test
    public void dog() throws Exception {
        Activity shown = registerAndReopen(DogListActivity.class, MINE, "qphm", "QP001", "sfblqz", "N");
        assertEquals("中华田园犬 家犬 公 否", text(shown, R.id.qzpz) + " " + text(shown, R.id.qzlx) + " "
                + text(shown, R.id.qzxb) + " " + text(shown, R.id.sfblqz));
    }

    @Test
    public void lowSlowSmallAircraft() throws Exception {
        registerAndReopen(LowFlyerListActivity.class, MINE, "wpxh", "DJI-4",
                "shenfenzheng", ID);
    }

    @Test
    public void racingPigeon() throws Exception {
        registerAndReopen(PigeonListActivity.class, MINE, "xgsl", "12", "syrsfzh", ID);
    }

    @Test
    public void controlledTool() throws Exception {
        registerAndReopen(ApparatusListActivity.class, MINE, "djmc", "弩", "shenfenzheng", ID);
    }

    @Test
    public void hazardousItem() throws Exception {
        registerAndReopen(WbwpListActivity.class, MINE, "wpmc", "雷管");
    }

    @Test
    public void gasCylinder() throws Exception {
        registerAndReopen(MqgListActivity.class, MINE, "mqgbh", "MQG-7");
    }

    @Test
    public void ledScreen() throws Exception {
        Activity shown = registerAndReopen(LedListActivity.class, MINE, "szdd", "广场东侧",
                "yxsjq", "08:00", "yxsjz", "20:00");
        assertEquals("广告", text(shown, R.id.xsnr)); // coded 1, as the list shows it too
        Activity list = open(LedListActivity.class, "source", "gr", "dzbm", DZBM, "dzmc", DZMC);
        ListView rows = listView(list.getWindow().getDecorView());
        waitFor(() -> rows(list) == 1);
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
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_ok).performClick();
            assertEquals("14", text(form, R.id.yxsjq).substring(0, 2));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void bulkOil() throws Exception {
        registerAndReopen(SzqyListActivity.class, MINE, "gmr", "李购买", "gmsj", "2024-03-05");
    }

    @Test
    public void vehicle() throws Exception {
        Activity shown = registerAndReopen(ClxxListActivity.class, MINE, "ph", "鲁B12345", "carclass", "K31");
        assertEquals("小型普通客车", text(shown, R.id.carclass));
    }

    @Test
    public void vehicleIsCountedUnderItsLinkedTask() throws Exception {
        String task = BackendServer.addRecord("rw", Map.of("xxbt", "排查车辆", "slr", "wgy001", "xxycl", "2", "sffb", "Y"));
        logIn("wgy001", "01");
        RegisterClxxActivity form = open(RegisterClxxActivity.class, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
        form.findViewById(R.id.task_layout).performClick();
        ListView choices = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        waitFor(() -> choices.getAdapter().getCount() == 1);
        choices.performItemClick(null, 0, 0);
        fill(form, "ph", "鲁B12345");
        fillRest(form.getWindow().getDecorView());
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        // the task, as its worker opens it, counts the vehicle among the records collected for it
        Activity detail = open(TaskDetailActivity.class, new Intent().putExtra("flag", "clrw").putExtra("type", 2)
                .putExtra("xxid", task).putExtra("slId", "77"));
        ListView collected = detail.findViewById(R.id.finishedlist);
        waitFor(() -> collected.getAdapter().getCount() == 1);
    }

    @Test
    public void atm() throws Exception {
        Activity shown = registerAndReopen(AtmListActivity.class, MINE, "qkjmc", "工行ATM", "ktrq", "2024-03-05");
        assertEquals("有", text(shown, R.id.ywyc)); // coded 1
    }

    @Test
    public void chargingEbike() throws Exception {
        registerAndReopen(DdcListActivity.class, MINE, "wqsyr", "王所有");
    }

    @Test
    public void searchCameras() throws Exception {
        BackendServer.addRecord("wp/jktt", Map.of("dzQhnxxdz", DZMC, "cjzh", "wgy001"));
        logIn("wgy001", "01");
        SearchGoodsActivity search = open(SearchGoodsActivity.class, "flag", "jktt");
        search.findViewById(R.id.query).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        Intent row = openFirstRow(open(GoodsListActivity.class, list));
        assertEquals(RegisterGoodsActivity.class.getName(), row.getComponent().getClassName());
    }
}
