/*
 * Drives the foreigner registration screens of the grid worker wgy001 against the test backend.
 * openList logs in and waits for the list's first load. newForeigner opens an empty form from the
 * list and fills the rows a record needs except the port of entry, which pickPort then fills.
 * reopenSaved refreshes the list and opens its one record again. The tests build on these helpers:
 * registering with photos and deregistering, picking a room address, keeping the birth date and
 * picked names through a reopen, toggling the extra rows, paging the zone data, and meeting the
 * OCR and nationality checks.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import static com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbzxx;
import com.branenex.basicmanageandcontrol.address.view.AddressPickerTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RecordTradeTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A grid worker registers a foreigner with a photo, and deregisters it. */
public class ForeignerTest extends BackendTest {

    /**
     * hasMore turning false marks the end of the list's first load, so callers see settled items.
     */
    private static ActivityController<ForeignerListActivity> openList() throws Exception {
        waitForStarted(logIn("wgy001", "01"));
        ActivityController<ForeignerListActivity> list = Robolectric.buildActivity(ForeignerListActivity.class).setup();
        waitFor(() -> !list.get().hasMore);
        return list;
    }

    private static RegisterForeignerActivity newForeigner(ForeignerListActivity list) throws Exception {
        // The right header button adds a record. It starts the form with flag "tj", which is
        // asserted here so that an opening in any other mode fails early.
        click(list, R.id.right_Btn);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("tj", add.getStringExtra("flag"));
        RegisterForeignerActivity form = Robolectric.buildActivity(RegisterForeignerActivity.class, add).setup().get();
        type(form, R.id.wnamex, "SMITH");
        type(form, R.id.wname, "JOHN");
        choose(form, R.id.zjlx_layout, "普通护照");
        choose(form, R.id.nationality_layout, "美国");
        type(form, R.id.cardid, "E12345678");
        // The birth date goes through RecordTradeTest.pick on the field's view, not by typing.
        RecordTradeTest.pick(form, form.findViewById(R.id.bothday), "1980-01-02");
        type(form, R.id.phonenum, "13900000006");
        ResidentTest.pickAddress(form, R.id.xiangxidizhi_layout);
        choose(form, R.id.zjclx_layout, "单位内部");
        choose(form, R.id.whyzz_layout, "自用");
        return form;
    }

    /** Picks the last row of the form, the port of entry, through its dictionary picker. */
    private static void pickPort(RegisterForeignerActivity form) throws Exception {
        click(form, R.id.rjkadm_layout);
        com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest.pick("青岛港");
        // The row keeps the dictionary code in its tag and the name in its text. 青岛港 must come
        // back as code "2".
        assertEquals("2", form.findViewById(R.id.rjkadm).getTag());
    }

    /** Refreshes the list and opens its one saved foreigner (SMITH) from it. */
    private static RegisterForeignerActivity reopenSaved(ActivityController<ForeignerListActivity> list) throws Exception {
        // Pausing and resuming makes the list reload from the backend, so a newly saved record is
        // in it before it is tapped.
        list.pause().resume();
        waitFor(() -> list.get().items.size() == 1);
        tapItem(list.get().listView, 1);
        RegisterForeignerActivity opened = Robolectric.buildActivity(RegisterForeignerActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(opened, R.id.wnamex).equals("SMITH"));
        return opened;
    }

    @Test
    public void registerAndDeregisterForeigner() throws Exception {
        ActivityController<ForeignerListActivity> list = openList();
        RegisterForeignerActivity form = newForeigner(list.get());
        pickPort(form);
        ResidentTest.addGalleryPhoto(form, form.photoPopup);
        // Clearing the only photo must bring the add slot back. The photo added after it is the
        // only one submitted.
        click(form, R.id.image_clear1);
        assertTrue(form.findViewById(R.id.addli).isShown());
        ResidentTest.addGalleryPhoto(form, form.photoPopup);
        assertTrue(form.findViewById(R.id.image_2).isShown()); // the next slot opens empty, with no mark
        assertFalse(form.findViewById(R.id.image_clear2).isShown());
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        RegisterForeignerActivity opened = reopenSaved(list);
        assertEquals("E12345678", text(opened, R.id.cardid));
        // Exactly one attachment comes back, because the first photo was cleared before submit and
        // only the second reached the backend.
        waitFor(() -> opened.attachmentIds != null && opened.attachmentIds.length == 1);
        // No delete confirmation is tapped here, unlike on the resident form. The old-photo row is
        // awaited until it is GONE.
        click(opened, R.id.image_clear1old);
        waitFor(() -> opened.findViewById(R.id.imgliold).getVisibility() == View.GONE);
        click(opened, R.id.right_Btn);
        // The deregister screen is started for a result with request code 1000. Its RESULT_OK is
        // handed back by hand below and closes the form.
        Intent cancel = ResidentTest.startedForResult(opened, 1000);
        CancelForeignerActivity logoff = Robolectric.buildActivity(CancelForeignerActivity.class, cancel).setup().get();
        choose(logoff, R.id.whyzx_layout, "离开本地");
        click(logoff, R.id.cancel);
        waitFor(logoff::isFinishing);
        shadowOf(opened).receiveResult(cancel, Activity.RESULT_OK, null);
        assertTrue(opened.isFinishing());
        // After deregistering, a fresh load of the list must find no records.
        list.pause().resume();
        waitFor(() -> !list.get().hasMore);
        assertTrue(list.get().items.isEmpty());
    }

    /** A room that holds a house is picked for the foreigner's address: the picker closes, the form shows it and saves. */
    @Test
    public void foreignerLivesInARoomWithAHouse() throws Exception {
        // The user's station sspcs and a fw/fw record holding the room's address code dzbm are
        // seeded, so the room list opened below has a room that holds a house.
        BackendServer.addUser("wgy001", java.util.Map.of("sspcs", "370202001"));
        BackendServer.addRecord("fw/fw", java.util.Map.of("dzbm", "370202001001010101101", "fzXm", "王房东"));
        RegisterForeignerActivity form = newForeigner(openList().get());
        pickPort(form);
        click(form, R.id.xiangxidizhi_layout);
        Intent open = ResidentTest.startedForResult(form, 0);
        AddressFinderbz finder = Robolectric.buildActivity(AddressFinderbz.class, open).setup().get();
        AddressFinderbzxx rooms = AddressPickerTest.openRooms(finder);
        tapItem(rooms.findViewById(R.id.mylist), 1);
        assertTrue(rooms.isFinishing());
        // The room picker's result goes to the address finder under the intent that started the
        // picker. The finder's confirm result then goes to the form, which repeats Android's
        // return chain by hand.
        shadowOf(finder).receiveResult(rooms.getIntent(), shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        click(finder, R.id.submit);
        shadowOf(form).receiveResult(open, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        assertEquals("香港中路1号1号楼1单元101户", text(form, R.id.xiangxidizhi));
        click(form, R.id.submit);
        waitFor(form::isFinishing);
    }

    /** The birth date comes back as entered, and a change of the reopened record keeps it. */
    @Test
    public void reopenedForeignerKeepsBirthDateThroughAChange() throws Exception {
        ActivityController<ForeignerListActivity> list = openList();
        RegisterForeignerActivity form = newForeigner(list.get());
        pickPort(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // Each pass reads the reason the previous pass saved. The first reopen shows "1" from
        // newForeigner's 自用, then 经营 is saved, so the second reopen shows "2".
        for (String reason : new String[] {"1", "2"}) {
            RegisterForeignerActivity opened = reopenSaved(list);
            assertEquals(reason, opened.findViewById(R.id.whyzz).getTag());
            assertEquals("1980-01-02", text(opened, R.id.bothday));
            choose(opened, R.id.whyzz_layout, "经营");
            click(opened, R.id.submit);
            waitFor(opened::isFinishing);
        }
    }

    /** 隐藏附加信息 hides the extra rows (visa date to the guarantor's phone) and 显示附加信息 shows them again. */
    @Test
    public void extraRowsFollowTheShowHideChoice() throws Exception {
        RegisterForeignerActivity form = newForeigner(openList().get());
        int[] rows = {R.id.dayqianzheng_layout, R.id.chushengdi_layout, R.id.rjrq_layout, R.id.tjlzjzl_layout,
                R.id.tjlzjhm_layout, R.id.tjlyxq_layout, R.id.lqsy_layout, R.id.nlkrq_layout, R.id.nqwmdd_layout,
                R.id.jdrxm_layout, R.id.jdrzjhm_layout, R.id.jdrlxdh_layout};
        // maleGroupID acts as the hide choice here, and all twelve listed rows must turn GONE.
        // femaleGroupID brings each one back and unchecks the first choice.
        click(form, R.id.maleGroupID);
        for (int row : rows) {
            assertEquals(View.GONE, form.findViewById(row).getVisibility());
        }
        click(form, R.id.femaleGroupID);
        assertFalse(((RadioButton) form.findViewById(R.id.maleGroupID)).isChecked());
        for (int row : rows) {
            assertEquals(View.VISIBLE, form.findViewById(row).getVisibility());
        }
    }

    /** The port, the reason and the temporary-stay registration come back by the names picked; 责任区数据 lists the foreigner by the address's zone. */
    @Test
    public void reopenedForeignerShowsPickedNames() throws Exception {
        // sszrq gives wgy001 a zone. head_change switches the list to 责任区数据 before the reopen, so
        // the record is found through that view.
        com.branenex.backend.BackendServer.addUser("wgy001", java.util.Map.of("sszrq", "37020200101"));
        ActivityController<ForeignerListActivity> list = openList();
        RegisterForeignerActivity form = newForeigner(list.get());
        choose(form, R.id.rjkadm_layout, "流亭机场");
        choose(form, R.id.whyzz_layout, "经营");
        choose(form, R.id.sfbllzdj_layout, "是");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        click(list.get(), R.id.head_change);
        RegisterForeignerActivity opened = reopenSaved(list);
        assertEquals("流亭机场", text(opened, R.id.rjkadm));
        assertEquals("经营", text(opened, R.id.whyzz));
        assertEquals("是", text(opened, R.id.sfbllzdj));
    }

    /** After two pages of 个人数据, 责任区数据 loads its own second page next. */
    @Test
    public void zoneDataLoadsItsSecondPageAfterTheToggle() throws Exception {
        // Seeds 45 records: 25 by wgy001 and 20 by wgy002, in pages of 20. 个人数据 shows 20, then 25
        // with no more after one load-more. After the toggle the list starts again at 20, and one
        // load-more brings exactly 40, so the zone view asks for its own second page instead of
        // carrying on from the personal view's page count.
        for (int i = 0; i < 45; i++) {
            BackendServer.addRecord("rk/jwry", java.util.Map.of("ywxm", "SMITH" + i, "cjzh", i < 25 ? "wgy001" : "wgy002"));
        }
        waitForStarted(logIn("wgy001", "01"));
        ForeignerListActivity list = Robolectric.buildActivity(ForeignerListActivity.class).setup().get();
        waitFor(() -> list.items.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.items.size() == 25 && !list.hasMore);
        click(list, R.id.head_change);
        waitFor(() -> list.items.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.items.size() > 20);
        assertEquals(40, list.items.size());
    }

    @Test
    public void passportScanNeedsTheOcrPlugin() throws Exception {
        RegisterForeignerActivity form = newForeigner(openList().get());
        click(form, R.id.shibie);
        // button01 of the verification popup starts the passport scan, which fails without the OCR
        // plug-in. The popup must be gone afterwards too.
        tap(form.verifyPopup.getContentView().findViewById(R.id.button01));
        assertTrue(waitForToast().startsWith("插件初始化失败"));
        assertFalse(form.verifyPopup.isShowing());
    }

    @Test
    public void nationalityIsRequired() throws Exception {
        RegisterForeignerActivity form = newForeigner(openList().get());
        // empties the picked nationality, which no picker entry does, to reach the rule
        TextView nationality = form.findViewById(R.id.nationality);
        nationality.setText("");
        nationality.setTag("");
        click(form, R.id.submit);
        expectToast("请选择国籍！");
        assertFalse(form.isFinishing());
    }
}
