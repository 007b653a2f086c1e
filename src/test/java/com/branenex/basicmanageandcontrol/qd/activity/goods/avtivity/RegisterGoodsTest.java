package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Map;
import org.junit.Test;

/** One job per item type: register it on its form, find it in its list, open it again for change. */
public class RegisterGoodsTest extends CollectFormTest {
    private static final String[] MINE = {"source", "gr"};
    private static final String ID = "110101199003074514";

    @Test
    public void camera() throws Exception {
        registerAndReopen(GoodsListActivity.class, new String[] {"source", "gr", "flag", "jktt"},
                "weihuren", "张维护", "opendate", "2024-03-05");
    }

    @Test
    public void fireHydrant() throws Exception {
        registerAndReopen(XfsListActivity.class, MINE, "lxfs", "13800000001", "jsrq", "2024-03-05");
    }

    @Test
    public void dog() throws Exception {
        registerAndReopen(DogListActivity.class, MINE, "qphm", "QP001");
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
        registerAndReopen(LedListActivity.class, MINE, "szdd", "广场东侧",
                "yxsjq", "08:00", "yxsjz", "20:00");
    }

    @Test
    public void bulkOil() throws Exception {
        registerAndReopen(SzqyListActivity.class, MINE, "gmr", "李购买", "gmsj", "2024-03-05");
    }

    @Test
    public void vehicle() throws Exception {
        registerAndReopen(ClxxListActivity.class, MINE, "ph", "鲁B12345");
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
