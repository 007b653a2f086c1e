/*
 * Runs the rental-house screens end to end against the in-process backend. The tests log in, open
 * the house list, and fill a new house form through newHouse and pickAddress. They submit the form
 * and reopen the saved house from the list row. Results of started screens are handed back by
 * request code through startedForResult. The list is refreshed by pausing and resuming its
 * controller, then waiting on houses and hasMore. The tests cover residents of a house, the rent
 * fields, the room picker, the vacancy check, a declaration and its approval, photo handling, a
 * change, a deregistration and paging.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import static com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbzxx;
import com.branenex.basicmanageandcontrol.address.view.AddressPickerTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.RecordTradeTest;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.RegisterFloatingPopulationActivity;
import com.branenex.basicmanageandcontrol.registry.activity.SnapTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A grid worker registers a house, adds its resident, changes and deregisters the house. */
public class RentalHouseTest extends BackendTest {

    /**
     * Pops started-for-result intents until one carries requestCode, and discards the earlier
     * ones. A later lookup for a discarded code cannot find it, so each code must be looked up
     * before the next one it would skip past.
     */
    private static Intent startedForResult(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next.requestCode != requestCode);
        return next.intent;
    }

    private static ActivityController<RentalHouseListActivity> openList() throws Exception {
        return openList("wgy001", "01", "cjfw");
    }

    private static ActivityController<RentalHouseListActivity> openList(String user, String yhlx, String typee)
            throws Exception {
        // Another person on this device first deletes the name the log-in screen remembers.
        com.branenex.basicmanageandcontrol.common.util.MyApp.savePreference("username", "");
        waitForStarted(logIn(user, yhlx));
        Intent intent = new Intent().putExtra("typee", typee);
        ActivityController<RentalHouseListActivity> list = Robolectric.buildActivity(RentalHouseListActivity.class,
                intent.setClassName("com.branenex.basicmanageandcontrol.qd", RentalHouseListActivity.class.getName())).setup();
        // hasMore turning false is the sign that loading is done. Tests then read houses knowing
        // no further page is pending.
        waitFor(() -> !list.get().hasMore);
        return list;
    }

    /** A new house form with its address picked and its owner filled, in own use. */
    private static RegisterRentalHouseActivity newHouse(RentalHouseListActivity list) throws Exception {
        click(list, R.id.right_Btn);
        RegisterRentalHouseActivity form = Robolectric.buildActivity(RegisterRentalHouseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        click(form, R.id.fangzhu);
        type(form, R.id.name_ower, "王房东");
        type(form, R.id.phone_ower, "13900000007");
        click(form, R.id.fangwu);
        choose(form, R.id.use_house_layout, "自用");
        choose(form, R.id.fwxz_layout, "商品房");
        choose(form, R.id.fwlx2_layout, "住宅");
        // Choosing 自用 stores tag 1 on use_house. rentedHouseReopensWithItsRentRows relies on that
        // value when it seeds an own-use house with syxs 1.
        assertEquals("1", form.findViewById(R.id.use_house).getTag());
        return form;
    }

    /** A photo by a tap on the 添加图片 word and the popup's camera button. */
    private static void takePhoto(RegisterRentalHouseActivity form) throws Exception {
        SnapTest.cameraReady();
        SnapTest.tapWord(form, R.id.add, R.id.addpic);
        // Pressing the popup's camera button starts the camera for request code 3. Returning
        // RESULT_OK with no data is the result the form treats as a taken photo.
        tap(form.picOptionDialog.getContentView().findViewById(R.id.button01));
        shadowOf(form).receiveResult(startedForResult(form, 3), Activity.RESULT_OK, null);
    }

    private static void pickAddress(RegisterRentalHouseActivity form) {
        click(form, R.id.address_house_layout);
        // Answers the address finder, started for request code 0, with result code 102. The code
        // given here comes back later as the dzbm extra of the resident list intent.
        shadowOf(form).receiveResult(startedForResult(form, 0), 102, new Intent()
                .putExtra("xxdzvalue", "香港中路1号1号楼1单元101户").putExtra("xxdzcode", "370202001001010101101"));
    }

    /** Registers a house, then through "提交并下一步" its first resident; returns the house list. */
    private static ActivityController<RentalHouseListActivity> houseWithResident() throws Exception {
        ActivityController<RentalHouseListActivity> list = openList();
        RegisterRentalHouseActivity form = newHouse(list.get());
        pickAddress(form);
        // 提交并下一步 saves the house, finishes the form and starts the resident list. That list is
        // scoped by typee cjrkfw, rhflbz 0, and dzbm equal to the picked address code.
        click(form, R.id.submitandgonext);
        waitFor(form::isFinishing);
        Intent residents = shadowOf(form).getNextStartedActivity();
        assertEquals("cjrkfw", residents.getStringExtra("typee"));
        assertEquals("0", residents.getStringExtra("rhflbz"));
        assertEquals("370202001001010101101", residents.getStringExtra("dzbm"));

        FloatingPopulationListActivity people =
                Robolectric.buildActivity(FloatingPopulationListActivity.class, residents).setup().get();
        click(people, R.id.right_Btn);
        Intent add = shadowOf(people).getNextStartedActivity();
        RegisterFloatingPopulationActivity person =
                Robolectric.buildActivity(RegisterFloatingPopulationActivity.class, add).setup().get();
        type(person, R.id.cardid, "11010519491231002X");
        type(person, R.id.name, "韩梅梅");
        choose(person, R.id.sex_layout, "女");
        choose(person, R.id.nation_layout, "汉族");
        type(person, R.id.phonenum, "13900000008");
        // the house gives the address: no 地址 row for any type
        choose(person, R.id.renkoulei_layout, "境外来华停（居）留人员");
        assertFalse(person.findViewById(R.id.address_layout).isShown());
        // 常住人口 is the type saved. The foreign type was chosen only to check that the address row
        // stays hidden.
        choose(person, R.id.renkoulei_layout, "常住人口");
        click(person, R.id.submit);
        waitFor(person::isFinishing);

        // After the resident is saved, the list is expected to reload on resume and show the one
        // house with nothing more to load.
        list.pause().resume();
        waitFor(() -> list.get().houses.size() == 1 && !list.get().hasMore);
        return list;
    }

    @Test
    public void registerHouseThenItsResident() throws Exception {
        // Seeds a person made by the same worker but tied to no house. The resident list opened
        // from the house must leave this person out.
        BackendServer.addRecord("rk/syrk", java.util.Map.of("xm", "李无房", "cjzh", "wgy001"));
        ActivityController<RentalHouseListActivity> list = houseWithResident();
        assertEquals("香港中路1号1号楼1单元101户", list.get().houses.get(0).getDzmc());
        // getRks counts the house's residents, here only 韩梅梅.
        assertEquals("1", list.get().houses.get(0).getRks());

        // the house's 人员信息 lists its resident alone, not one living in no house
        tapItem(list.get().listView, 1);
        RegisterRentalHouseActivity opened = Robolectric.buildActivity(RegisterRentalHouseActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(opened, R.id.name_ower).equals("王房东"));
        click(opened, R.id.peoplemessage_layout);
        FloatingPopulationListActivity people = Robolectric.buildActivity(FloatingPopulationListActivity.class,
                shadowOf(opened).getNextStartedActivity()).setup().get();
        ListView rows = people.findViewById(R.id.mylist);
        // Header and footer rows are subtracted, so the wait is for exactly one data row.
        waitFor(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        assertEquals("韩梅梅", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.name)).getText().toString());
    }

    /** A rented house reopens as rented: its rent rows show, with the names picked. */
    @Test
    public void rentedHouseReopensWithItsRentRows() throws Exception {
        ActivityController<RentalHouseListActivity> list = openList();
        RegisterRentalHouseActivity form = newHouse(list.get());
        pickAddress(form);
        // Choosing 出租 brings up the rent fields. fwlx, gljb and sfdjba are then checked on reopen,
        // together with the qizu date.
        choose(form, R.id.use_house_layout, "出租");
        choose(form, R.id.fwlx_layout, "合租");
        choose(form, R.id.gljb_layout, "重点");
        click(form, R.id.zulin);
        type(form, R.id.chuzu_name, "李租客");
        type(form, R.id.chuzu_phone, "13900000009");
        choose(form, R.id.chengzu_layout, "出租");
        choose(form, R.id.sfdjba_layout, "是");
        RecordTradeTest.pick(form, form.findViewById(R.id.qizu), "2024-03-01");
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        list.pause().resume();
        waitFor(() -> list.get().houses.size() == 1 && !list.get().hasMore);
        tapItem(list.get().listView, 1);
        RegisterRentalHouseActivity opened = Robolectric.buildActivity(RegisterRentalHouseActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(opened, R.id.name_ower).equals("王房东"));
        assertEquals("出租", text(opened, R.id.use_house));
        assertTrue(opened.findViewById(R.id.fwlx).isShown());
        assertEquals("合租 重点 是", text(opened, R.id.fwlx) + " " + text(opened, R.id.gljb) + " " + text(opened, R.id.sfdjba));
        assertEquals("2024-03-01", text(opened, R.id.qizu));

        // 租赁形式 出租 leaves out a house in own use
        BackendServer.addRecord("fw/fw", java.util.Map.of("cjzh", "wgy001", "syxs", "1", "dzmc", "香港中路1号2号楼"));
        choose(list.get(), R.id.czqk_layout, "出租");
        click(list.get(), R.id.search);
        waitFor(() -> list.get().houses.size() == 1 && !list.get().hasMore);
        assertEquals("香港中路1号1号楼1单元101户", list.get().houses.get(0).getDzmc());
    }

    /** A room with a house shows green in a new house's picker; tapped, it names the owner and the picker stays open. */
    @Test
    public void usedRoomNamesItsOwnerInThePicker() throws Exception {
        BackendServer.addUser("wgy001", java.util.Map.of("sspcs", "370202001"));
        ActivityController<RentalHouseListActivity> list = openList();
        RegisterRentalHouseActivity form = newHouse(list.get());
        pickAddress(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        // A second new-house form opens on the same list. Its room picker must show the room used
        // by the first house as taken.
        RegisterRentalHouseActivity next = newHouse(list.get());
        click(next, R.id.address_house_layout);
        AddressFinderbz finder = Robolectric.buildActivity(AddressFinderbz.class, startedForResult(next, 0)).setup().get();
        AddressFinderbzxx rooms = AddressPickerTest.openRooms(finder);
        ListView rows = rooms.findViewById(R.id.mylist);
        tapItem(rows, 1);
        // getChildAt indexes only the visible children, so adapter position 1 is shifted by
        // getFirstVisiblePosition. The text colour 0xFF00FF00 is the green the doc comment
        // describes.
        assertEquals(0xFF00FF00, ((TextView) rows.getChildAt(1 - rows.getFirstVisiblePosition()).findViewById(R.id.name_address)).getCurrentTextColor());
        // Tapping the taken room names the first house's owner in a toast, and the picker stays
        // open instead of returning the room.
        expectToast("王房东");
        assertFalse(rooms.isFinishing());
    }

    @Test
    public void occupiedHouseCannotBeVacant() throws Exception {
        // Starts from a saved house that has one resident, which is the case the vacancy check
        // refuses.
        ActivityController<RentalHouseListActivity> list = houseWithResident();
        tapItem(list.get().listView, 1);
        RegisterRentalHouseActivity form = Robolectric.buildActivity(RegisterRentalHouseActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(form, R.id.name_ower).equals("王房东"));
        choose(form, R.id.use_house_layout, "空置");
        click(form, R.id.submit);
        // The refusal comes as a toast, and the form must stay open so the user can change the
        // choice.
        expectToast("此房屋下有实有人口，不能设为空置状态！");
        assertFalse(form.isFinishing());
    }

    @Test
    public void publicUserDeclaresAndGridWorkerApproves() throws Exception {
        // The same form is used by the user gz001 of type 03, with list type sbfw. The house is
        // saved as a declaration awaiting review.
        ActivityController<RentalHouseListActivity> mine = openList("gz001", "03", "sbfw");
        RegisterRentalHouseActivity form = newHouse(mine.get());
        pickAddress(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);

        // The grid worker's shfw list must show the declared house. A declaration from another
        // user must appear there.
        ActivityController<RentalHouseListActivity> review = openList("wgy001", "01", "shfw");
        waitFor(() -> review.get().houses.size() == 1);
        tapItem(review.get().listView, 1);
        RegisterRentalHouseActivity check = Robolectric.buildActivity(RegisterRentalHouseActivity.class,
                shadowOf(review.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(check, R.id.name_ower).equals("王房东"));
        click(check, R.id.shenhe);
        waitFor(check::isFinishing);
        review.pause().resume();
        waitFor(() -> review.get().houses.size() == 1 && !review.get().hasMore);
        // After 审核 the house carries sjshbj Y when the review list reloads.
        assertEquals("Y", review.get().houses.get(0).getSjshbj());
    }

    @Test
    public void changeAndDeregisterHouse() throws Exception {
        ActivityController<RentalHouseListActivity> list = openList();
        RegisterRentalHouseActivity form = newHouse(list.get());
        click(form, R.id.submit);
        // With no address picked, submit is refused with this toast and nothing is saved.
        expectToast("地址不能为空！");
        pickAddress(form);
        takePhoto(form);
        click(form, R.id.image_clear1); // its mark clears the photo, and 添加图片 shows again
        assertTrue(form.findViewById(R.id.addli).isShown());
        takePhoto(form);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        list.pause().resume();
        waitFor(() -> list.get().houses.size() == 1);

        tapItem(list.get().listView, 1);
        RegisterRentalHouseActivity opened = Robolectric.buildActivity(RegisterRentalHouseActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(opened, R.id.name_ower).equals("王房东"));
        click(opened, R.id.image_clear1old); // the saved photo's mark deletes it once confirmed
        tap(opened.picDeleteDialog.getContentView().findViewById(R.id.button01));
        expectToast("删除成功");
        waitFor(() -> !opened.findViewById(R.id.layout_1old).isShown());
        click(opened, R.id.fangzhu);
        type(opened, R.id.phone_ower, "13900000017");
        click(opened, R.id.submit);
        waitFor(opened::isFinishing);
        list.pause().resume();
        waitFor(() -> list.get().houses.size() == 1 && !list.get().hasMore);
        // The reloaded list row carries the changed owner phone, so the change reached the
        // backend.
        assertEquals("13900000017", list.get().houses.get(0).getFzLxdh());

        tapItem(list.get().listView, 1);
        RegisterRentalHouseActivity again = Robolectric.buildActivity(RegisterRentalHouseActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(again, R.id.name_ower).equals("王房东"));
        click(again, R.id.right_Btn);
        // The log-off screen is started for request code 1000. Its result must be delivered for
        // that code for the form to close.
        Intent cancel = startedForResult(again, 1000);
        CancelRentalHouseActivity logoff = Robolectric.buildActivity(CancelRentalHouseActivity.class, cancel).setup().get();
        type(logoff, R.id.whyzx, "拆除");
        click(logoff, R.id.cancel);
        waitFor(logoff::isFinishing);
        // The form finishes on receiving RESULT_OK from the log-off screen.
        shadowOf(again).receiveResult(cancel, Activity.RESULT_OK, null);
        assertTrue(again.isFinishing());
        list.pause().resume();
        waitFor(() -> !list.get().hasMore);
        // After the reload, the deregistered house is gone from the list.
        assertTrue(list.get().houses.isEmpty());
    }

    /** After two pages of 个人数据, 责任区数据 loads its own second page next. */
    @Test
    public void zoneDataLoadsItsSecondPageAfterTheToggle() throws Exception {
        // Seeds 45 houses: indexes 0 to 24 are made by wgy001 (25 houses) and 25 to 44 by wgy002
        // (20 houses). The log-in's own 个人数据 therefore has two pages, 20 and then 5.
        for (int i = 0; i < 45; i++) {
            BackendServer.addRecord("fw/fw", java.util.Map.of("dzmc", "香港中路" + i + "号", "cjzh", i < 25 ? "wgy001" : "wgy002"));
        }
        waitForStarted(logIn("wgy001", "01"));
        RentalHouseListActivity list = Robolectric.buildActivity(RentalHouseListActivity.class, new Intent().putExtra("typee", "cjfw")
                .setClassName("com.branenex.basicmanageandcontrol.qd", RentalHouseListActivity.class.getName())).setup().get();
        // The first page holds 20 houses, which is the page size the later counts depend on.
        waitFor(() -> list.houses.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.houses.size() == 25 && !list.hasMore);
        // head_change switches to 责任区数据. The list restarts with a first page of 20.
        click(list, R.id.head_change);
        waitFor(() -> list.houses.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMore(list.listView);
        waitFor(() -> list.houses.size() > 20);
        // Exactly 40 means the next load brought a full second page of 20 for the zone data. The
        // personal list's page count did not carry over.
        assertEquals(40, list.houses.size());
    }
}
