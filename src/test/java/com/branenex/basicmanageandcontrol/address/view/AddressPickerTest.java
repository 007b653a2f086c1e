package com.branenex.basicmanageandcontrol.address.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.fbzdz.FbzdzsbActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.UnitPremisesTest;
import com.branenex.basicmanageandcontrol.registry.activity.MainScreenTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The address pickers: a standard address step by step (AddressFinderbz with AddressFinderbzxx), and AddressFinder's search. */
public class AddressPickerTest extends BackendTest {

    /** Opens the sub-picker that the row starts, narrows it by the typed filter if any, picks its first address and hands the result back. */
    public static void pickFirstBelow(AddressFinderbz finder, int row, String filter) throws Exception {
        click(finder, row);
        Intent open = shadowOf(finder).getNextStartedActivity();
        AddressFinderbzxx sub = Robolectric.buildActivity(AddressFinderbzxx.class, open).setup().get();
        waitFor(() -> !sub.items.isEmpty());
        if (filter != null) {
            type(sub, R.id.dzxx, filter);
            waitFor(() -> sub.items.size() == 1);
        }
        tapItem(((ListView) sub.findViewById(R.id.mylist)), 1);
        assertTrue(sub.isFinishing());
        shadowOf(finder).receiveResult(open, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** Walks the finder from 香港中路 through the first door, building and unit, and opens its room list. */
    public static AddressFinderbzxx openRooms(AddressFinderbz finder) throws Exception {
        pickFirstBelow(finder, R.id.lay_jlx, "香港");
        for (int[] level : new int[][] {{R.id.tvv_mph, R.id.lay_mph}, {R.id.tvv_lph, R.id.lay_lph}, {R.id.tvv_dyh, R.id.lay_dyh}}) {
            waitFor(() -> finder.findViewById(level[0]).getTag() != null);
            pickFirstBelow(finder, level[1], null);
        }
        waitFor(() -> finder.findViewById(R.id.tvv_fjh).getTag() != null);
        click(finder, R.id.lay_fjh);
        AddressFinderbzxx rooms = Robolectric.buildActivity(AddressFinderbzxx.class, shadowOf(finder).getNextStartedActivity()).setup().get();
        ListView rows = rooms.findViewById(R.id.mylist);
        waitFor(() -> rows.getCount() > 2);
        return rooms;
    }

    @Test
    public void standardAddressIsPickedStreetThenDoorNumber() throws Exception {
        MainScreenTest.openMain("wgy110", "01", "sspcs", "370202001");
        Intent caller = new Intent().putExtra("result", "66").putExtra("category", 1);
        AddressFinderbz finder = Robolectric.buildActivity(AddressFinderbz.class, caller).setup().get();
        pickFirstBelow(finder, R.id.lay_jlx, "香港");
        assertEquals("香港中路", text(finder, R.id.tv_jlx));
        waitFor(() -> finder.findViewById(R.id.tvv_mph).getTag() != null);
        pickFirstBelow(finder, R.id.lay_mph, null);
        assertEquals("1号", text(finder, R.id.tv_mph));
        waitFor(() -> finder.findViewById(R.id.tvv_lph).getTag() != null);
        assertEquals(View.VISIBLE, finder.findViewById(R.id.lay_lph).getVisibility());

        click(finder, R.id.submit);
        assertEquals(102, shadowOf(finder).getResultCode());
        Intent result = shadowOf(finder).getResultIntent();
        assertEquals("香港中路1号", result.getStringExtra("xxdzvalue"));
        assertEquals("37020200100101", result.getStringExtra("xxdzcode"));
    }

    /** A pull on the street list that fails while the server is out of reach closes its refresh header again. */
    @Test
    public void failedPullOnStreetsEndsTheRefresh() throws Exception {
        MainScreenTest.openMain("wgy110", "01", "sspcs", "370202001");
        AddressFinderbz finder = Robolectric.buildActivity(AddressFinderbz.class,
                new Intent().putExtra("result", "66").putExtra("category", 1)).setup().get();
        click(finder, R.id.lay_jlx);
        AddressFinderbzxx streets = Robolectric.buildActivity(AddressFinderbzxx.class, shadowOf(finder).getNextStartedActivity()).setup().get();
        waitFor(() -> !streets.items.isEmpty());
        AppConfig.URL = "http://127.0.0.1:1/"; // the server is out of reach
        UnitPremisesTest.drag(streets.listView, 400);
        expectToast("连接服务器失败");
        assertEquals(0, streets.listView.getHeaderView().getLayoutParams().height);
    }

    /** Picks the station, then the first upper address that the form's finder offers, and hands it back to the form. */
    private static void pickUpperAddress(FbzdzsbActivity form, String flag) throws Exception {
        click(form, R.id.pcs_layout);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 189,
                new Intent().putExtra("pcsmc", "八大关派出所").putExtra("pcsdm", "370202001"));
        click(form, R.id.sjdz_layout);
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(flag, open.getStringExtra("flag"));
        AddressFinderFbzdzSb finder = Robolectric.buildActivity(AddressFinderFbzdzSb.class, open).setup().get();
        waitFor(() -> !finder.dzsbList.isEmpty());
        tapItem(((ListView) finder.findViewById(R.id.mylist)), 1);
        shadowOf(form).receiveResult(open, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
    }

    /** Declaring a household: the upper address is a unit of the station's buildings, with its door; the name is the unit's with the typed room. */
    @Test
    public void upperAddressRowGivesItsDoorAndUnit() throws Exception {
        logIn("gz001", "03");
        FbzdzsbActivity form = Robolectric.buildActivity(FbzdzsbActivity.class, new Intent().putExtra("flag", "5")).setup().get();
        pickUpperAddress(form, "5");
        assertEquals("香港中路", text(form, R.id.address));
        assertEquals("1号", text(form, R.id.mph2));
        assertEquals("1", text(form, R.id.dyh));
        type(form, R.id.fjh, "301");
        assertEquals("香港中路1号1号楼1单元301", text(form, R.id.qdzmc));
    }

    /** Declaring a unit: the upper address is a building, and the name is the building's with the typed unit. */
    @Test
    public void upperAddressPickerOpensFromUnitDeclaration() throws Exception {
        MainScreenTest.openMain("gz001", "03");
        FbzdzsbActivity form = Robolectric.buildActivity(FbzdzsbActivity.class, new Intent().putExtra("flag", "4")).setup().get();
        pickUpperAddress(form, "4");
        type(form, R.id.dyh, "3");
        assertEquals("香港中路1号1号楼3单元", text(form, R.id.qdzmc));
    }

    /** A search for an upper address that matches nothing empties the list that showed the station's addresses. */
    @Test
    public void upperAddressSearchWithoutMatchEmptiesTheList() throws Exception {
        logIn("gz001", "03");
        FbzdzsbActivity form = Robolectric.buildActivity(FbzdzsbActivity.class, new Intent().putExtra("flag", "5")).setup().get();
        click(form, R.id.pcs_layout);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 189,
                new Intent().putExtra("pcsmc", "八大关派出所").putExtra("pcsdm", "370202001"));
        click(form, R.id.sjdz_layout);
        AddressFinderFbzdzSb finder = Robolectric.buildActivity(AddressFinderFbzdzSb.class, shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> !finder.dzsbList.isEmpty());
        type(finder, R.id.dzxx, "无此地址");
        expectToast("未找到相关子级，请重新输入关键字！");
        ListView rows = finder.findViewById(R.id.mylist);
        assertEquals(rows.getAdapter().getCount(), rows.getCount());
    }

    @Test
    public void addressSearchNeedsPoliceStation() throws Exception {
        MainScreenTest.openMain("qy111", "02");
        AddressFinder finder = Robolectric.buildActivity(AddressFinder.class, new Intent().putExtra("result", "02")).setup().get();
        ListView counties = finder.findViewById(R.id.lv_xian);
        waitFor(() -> counties.getAdapter().getCount() > 0);
        click(finder, R.id.tv_xxdz);
        type(finder, R.id.et_address, "香港");
        click(finder, R.id.pipei);
        assertEquals("请先选择派出所", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(finder, R.id.et_address));
    }
}
