package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest;
import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterGoodsTest;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RegisterRentalHouseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFw;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;
import java.util.Map;
import org.junit.Test;

/** Extended collection: register each kind of place on its form, find it in its list, open it again for change. */
public class RegisterFireSafetyTest extends CollectFormTest {
    private static final String[] MINE = {"source", "gr"};

    @Test
    public void building() throws Exception {
        Activity shown = registerAndReopen(GcjzListActivity.class, MINE, "jzwmc", "香港中路大厦");
        assertEquals("高层建筑", text(shown, R.id.jzlx)); // the first entries, as picked
        assertEquals("住宅", text(shown, R.id.gclx));
        assertEquals("有产权", text(shown, R.id.cqqk));
    }

    @Test
    public void communityFireStation() throws Exception {
        registerInZone(SqxfzListActivity.class, "sqxfz", "sqxfz", "八大湖消防站");
    }

    @Test
    public void fireKeyUnit() throws Exception {
        Activity shown = registerInZone(XfzddwListActivity.class, "xfzddw", "xfzddw", "万象城");
        assertEquals("机关", text(shown, R.id.dwxz)); // the first of the fire units' own kinds
    }

    @Test
    public void fireBrigadeStation() throws Exception {
        registerInZone(XfzdzdListActivity.class, "xfzdzd", "xfzdmc", "市南中队");
    }

    @Test
    public void fireHydrant() throws Exception {
        Activity shown = registerInZone(XhsListActivity.class, "xhsxx", "xhsfz", "1号消火栓");
        assertEquals("可用 地上式 环状 单口", text(shown, R.id.kyzt) + " " + text(shown, R.id.fzxs) + " "
                + text(shown, R.id.gwxs) + " " + text(shown, R.id.jkxs));
    }

    /**
     * As a worker of a zone, registers a record that its form sends with the address's name only; the zone's data
     * then holds it, and not another zone's record of the kind.
     */
    private Activity registerInZone(Class<? extends Activity> list, String kind, String... values) throws Exception {
        BackendServer.addUser("wgy001", Map.of("sszrq", "37020200101"));
        Activity shown = registerAndReopen(list, MINE, values);
        zoneHoldsOwnOnly(list, kind);
        return shown;
    }

    private static void zoneHoldsOwnOnly(Class<? extends Activity> list, String kind) throws Exception {
        BackendServer.addRecord("collectionManage/" + kind, Map.of("sszrq", "37020300101"));
        Activity zone = open(list, MINE);
        waitFor(() -> rows(zone) > 0);
        click(zone, R.id.head_change);
        waitFor(() -> rows(zone) > 0);
        assertEquals(1, rows(zone));
    }

    @Test
    public void parkingLot() throws Exception {
        registerAndReopen(TccListActivity.class, MINE, "tccmc", "中山路停车场");
    }

    @Test
    public void naturalWaterSource() throws Exception {
        registerAndReopen(TrsyListActivity.class, MINE, "trsymc", "浮山水库");
    }

    /** On a building with flats, the reopened vantage point offers the building's floor chart. */
    @Test
    public void vantagePoint() throws Exception {
        Activity shown = registerAndReopen(ZgdListActivit.class, MINE, "jzmc", "电视塔", "kslcsq", "3", "kslcsz", "9",
                "address", "3702020010010101");
        waitFor(() -> shown.findViewById(R.id.right_Btn).getVisibility() == android.view.View.VISIBLE);
    }

    /** The vantage point's address comes from the standard addresses; an address that has one already opens it. */
    @Test
    public void vantagePointAddressFromThePicker() throws Exception {
        BackendServer.addRecord("zhiGaoDian/", Map.of("dzbm", "37020200100102", "dzmc", "香港中路3号", "jzwmc", "电视塔",
                "cjzh", "wgy001"));
        logIn("wgy001", "01");
        Activity form = pickVantageAddress("香港中路3号");
        waitFor(() -> text(form, R.id.jzmc).equals("电视塔"));
        assertEquals("香港中路3号", text(form, R.id.address));
    }

    /** The first vantage point of an address: it is recorded there, and reopens with what its pickers gave. */
    @Test
    public void firstVantagePointOfAnAddress() throws Exception {
        logIn("wgy001", "01");
        ZgdActivity form = pickVantageAddress("太平路8号");
        waitFor(() -> "37020200100201".equals(form.zgdBean.getDzbm())); // the blank one of the address, loaded
        fill(form, "jzmc", "观海楼", "jzgd", "30");
        fillRest(form.getWindow().getDecorView());
        click(form, R.id.submit);
        waitFor(() -> form.isFinishing() || shadowOf(form).peekNextStartedActivity() != null);
        // the list's 建筑类型 leaves out a vantage point of another type
        BackendServer.addRecord("zhiGaoDian/", Map.of("jzwmc", "电视塔", "jzlx", "2", "cjzh", "wgy001"));
        Activity list = open(ZgdListActivit.class, MINE);
        waitFor(() -> rows(list) == 2);
        RegisterKeyUnitTest.choose(list, R.id.jzlx, "高层建筑");
        click(list, R.id.search);
        waitFor(() -> rows(list) == 1);
        Activity shown = open(ZgdActivity.class, openFirstRow(list));
        waitFor(() -> text(shown, R.id.jzmc).equals("观海楼"));
        assertEquals("太平路8号", text(shown, R.id.address));
        assertEquals("高层建筑 住宅 重点单位 居民楼 板楼 楼顶", text(shown, R.id.jzlx) + " " + text(shown, R.id.gclx) + " "
                + text(shown, R.id.dwlx) + " " + text(shown, R.id.jzwsx) + " " + text(shown, R.id.ldlx) + " "
                + text(shown, R.id.wz));
    }

    /** As a 八大关 grid worker, opens a new vantage point's address list, searches the address and picks it. */
    private static ZgdActivity pickVantageAddress(String address) throws Exception {
        BackendServer.addUser("wgy001", Map.of("sspcs", "370202001"));
        ZgdActivity form = open(ZgdActivity.class, "type", "dj");
        forgetStarted(form);
        click(form, R.id.address_layout);
        Intent pick = shadowOf(form).getNextStartedActivity();
        Activity picker = open(ZgdAddressListActivity.class, pick);
        waitFor(() -> rows(picker) == 5); // the station's door numbers and buildings, not 台东一路12号 or its building
        assertFalse(picker.findViewById(R.id.head_change).isShown()); // no blank switch button
        type(picker, R.id.dzxx, address);
        click(picker, R.id.search);
        waitFor(() -> rows(picker) == 1);
        openFirstRow(picker);
        assertEquals(123456, shadowOf(picker).getResultCode());
        assertEquals(address, shadowOf(picker).getResultIntent().getStringExtra("dzmc"));
        shadowOf(form).receiveResult(pick, 123456, shadowOf(picker).getResultIntent());
        return form;
    }

    /** Taps the form's address row and hands back the address finder's answer (result code 102). */
    private static void pickAddress(Activity form) {
        forgetStarted(form);
        click(form, R.id.address_layout);
        Intent finder = shadowOf(form).getNextStartedActivity();
        assertEquals(AddressFinderbz.class.getName(), finder.getComponent().getClassName());
        shadowOf(form).receiveResult(finder, 102, new Intent().putExtra("xxdzvalue", DZMC).putExtra("xxdzcode", DZBM));
    }

    /**
     * The hydrant's address comes from the picker that its address row opens; then the hydrant saves with the photo
     * kept on its form, which the reopened hydrant shows and deletes.
     */
    @Test
    public void fireHydrantAddressFromThePicker() throws Exception {
        logIn("wgy001", "01");
        Activity form = open(XhsActivity.class, "type", "dj");
        pickAddress(form);
        assertEquals(DZMC, text(form, R.id.address));
        type(form, R.id.xhsfz, "1号消火栓");
        RegisterGoodsTest.choosePhotos(form);
        click(form, R.id.submit);
        waitFor(() -> form.isFinishing() || shadowOf(form).peekNextStartedActivity() != null);
        Activity shown = open(XhsActivity.class, openFirstRow(open(XhsListActivity.class, MINE)));
        waitFor(() -> text(shown, R.id.xhsfz).equals("1号消火栓"));
        RegisterGoodsTest.deleteSavedPhoto(shown);
    }

    /** On the other forms with photos, the word on the add-photo button opens the picture choice; a clear mark clears. */
    @Test
    public void photosAreChosenAndCleared() throws Exception {
        logIn("wgy001", "01");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(GcjzActivity.class, SqxfzActivity.class,
                TccActivity.class, TrsyActivity.class, XfzddwActivity.class, XfzdzdActivity.class, SfdxActivity.class,
                TxryActivity.class, ZqmqjcryActivity.class, YcmxxActivity.class, TbdActivity.class)) {
            RegisterGoodsTest.choosePhotos(open(screen, "type", "dj"));
        }
    }

    /** With two photos chosen, choosing the first again and then clearing it leaves the second one in the first place. */
    @Test
    public void secondPhotoStaysAfterTheFirstIsChosenAgainAndCleared() throws Exception {
        logIn("wgy001", "01");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(GcjzActivity.class, SqxfzActivity.class,
                TccActivity.class, TrsyActivity.class, XfzddwActivity.class, XfzdzdActivity.class, SfdxActivity.class,
                TxryActivity.class, ZqmqjcryActivity.class, YcmxxActivity.class, TbdActivity.class, CbxxActivity.class,
                XhsActivity.class)) {
            Activity form = open(screen, "type", "dj");
            RegisterGoodsTest.choosePhoto(form, R.id.add);
            RegisterGoodsTest.choosePhoto(form, R.id.image_2);
            RegisterGoodsTest.choosePhoto(form, R.id.image_1);
            click(form, R.id.image_clear1);
            assertTrue(screen.getSimpleName(), form.findViewById(R.id.image_1).isShown());
            assertFalse(screen.getSimpleName(), form.findViewById(R.id.addli).isShown());
        }
    }

    /** The water source is not saved without its location; saved, it keeps the address picked for it. */
    @Test
    public void naturalWaterSourceWantsLocationAndKeepsPickedAddress() throws Exception {
        logIn("wgy001", "01");
        Activity form = open(TrsyActivity.class, "type", "dj");
        type(form, R.id.trsymc, "浮山水库");
        pickAddress(form);
        click(form, R.id.submit);
        expectToast("请输入天然水源位置！");
        type(form, R.id.trsywz, "浮山脚下");
        click(form, R.id.submit);
        waitFor(() -> form.isFinishing() || shadowOf(form).peekNextStartedActivity() != null);
        Activity list = open(TrsyListActivity.class, MINE);
        Activity shown = open(TrsyActivity.class, openFirstRow(list));
        assertEquals(1, rows(list));
        waitFor(() -> text(shown, R.id.trsymc).equals("浮山水库"));
        assertEquals(DZMC, text(shown, R.id.address));
    }

    /** Its form asks for the location only: saved without an address, the water source keeps to its saver's zone. */
    @Test
    public void naturalWaterSourceWithoutAnAddress() throws Exception {
        BackendServer.addUser("wgy001", Map.of("sszrq", "37020200101"));
        logIn("wgy001", "01");
        Activity form = open(TrsyActivity.class, "type", "dj");
        type(form, R.id.trsymc, "浮山水库");
        type(form, R.id.trsywz, "浮山脚下");
        click(form, R.id.submit);
        waitFor(() -> form.isFinishing() || shadowOf(form).peekNextStartedActivity() != null);
        zoneHoldsOwnOnly(TrsyListActivity.class, "trsy");
    }

    /** A flat seen from a vantage point (opened from the floor chart): what can be seen from it, kept by address. */
    @Test
    public void flatVisibility() throws Exception {
        logIn("wgy001", "01");
        ZgdFw flat = new ZgdFw();
        flat.setDzbm("370202001001010101101");
        Activity info = open(ZgdInfoActivity.class, new Intent().putExtra("zgdfw", flat));
        waitFor(() -> text(info, R.id.room_number).equals("101")); // the flat has loaded, as a person waits for it
        RegisterKeyUnitTest.choose(info, R.id.sfzylk, "否"); // 否 shows the reason row
        fill(info, "chuanghu", "2", "yangtai", "1", "lkyy", "不愿搬离");
        click(info, R.id.save);
        waitForToast("保存成功");
        Activity again = open(ZgdInfoActivity.class, new Intent().putExtra("zgdfw", flat));
        waitFor(() -> text(again, R.id.chuanghu).equals("2"));
        assertEquals("101", text(again, R.id.room_number));
        assertEquals("否", text(again, R.id.sfzylk));
        assertEquals("不愿搬离", text(again, R.id.lkyy));
    }

    /** A tenant who agreed to leave: the leave date comes back as it was picked. */
    @Test
    public void flatLeaveDate() throws Exception {
        logIn("wgy001", "01");
        ZgdFw flat = new ZgdFw();
        flat.setDzbm("370202001001010101101");
        Activity info = open(ZgdInfoActivity.class, new Intent().putExtra("zgdfw", flat));
        waitFor(() -> text(info, R.id.room_number).equals("101")); // the flat has loaded, as a person waits for it
        fill(info, "sfzylk", "是", "lkrq", "2026-11-25");
        click(info, R.id.save);
        waitForToast("保存成功");
        Activity again = open(ZgdInfoActivity.class, new Intent().putExtra("zgdfw", flat));
        waitFor(() -> text(again, R.id.lkrq).equals("2026-11-25"));
    }

    /** From a flat that is a registered rental house, "detail" opens that house's record. */
    @Test
    public void flatOpensItsHouseRecord() throws Exception {
        ZgdFw flat = new ZgdFw();
        flat.setDzbm("370202001001010101101");
        flat.setExsitfw("Y");
        flat.setXszt("110");
        flat.setYwlsh("900001");
        Activity info = open(ZgdInfoActivity.class, new Intent().putExtra("zgdfw", flat));
        forgetStarted(info);
        click(info, R.id.detail);
        Intent house = shadowOf(info).getNextStartedActivity();
        assertEquals(RegisterRentalHouseActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("900001", house.getStringExtra("id"));
        assertEquals("bg", house.getStringExtra("flag"));
    }

    /** The ship and fishermen forms keep nothing yet; their save checks that the address is a known one. */
    @Test
    public void shipInfoWantsAKnownAddress() throws Exception {
        Activity form = open(CbxxActivity.class, "type", "dj");
        type(form, R.id.address, "无名路");
        click(form, R.id.submit);
        waitForToast("该地址未收录请仔细核对！");
    }

    @Test
    public void fishermenInfoWantsAKnownAddress() throws Exception {
        saveWithUnknownAddress(open(YcmxxActivity.class, "type", "dj"));
    }

    private static void saveWithUnknownAddress(Activity form) throws Exception {
        ((TextView) form.findViewById(R.id.address)).setText("无名路");
        click(form, R.id.submit);
        waitForToast("该地址未收录请仔细核对！");
    }
}
