/*
 * Logs in a police user of station 370202001 and seeds house records under BUILDING. It then walks
 * the address list, the building's floor and room chart, the room-use picker and the rental house
 * form that a room opens. The list is driven through its spinners and search button, and its rows
 * are tapped by position. Each next screen is built from the intent that a tap started, since
 * Robolectric does not launch started activities by itself. findList and choose reach into popup
 * windows and row views to find the lists to tap.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RegisterRentalHouseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.UnitPremisesTest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 楼盘表: the jurisdiction's addresses, a building's floor/room map, and the use of a room. */
public class LpbTest extends BackendTest {

    private static final String BUILDING = "3702020010010101";

    /**
     * Gives the account station 370202001 and user type 04, then logs in with that type.
     */
    private static void logInPolice() throws Exception {
        Map<String, String> f = new HashMap<>();
        f.put("password", "pass123");
        f.put("yhlx", "04");
        f.put("name", "民警");
        f.put("sspcs", "370202001");
        BackendServer.addUser("mj001", f);
        logIn("mj001", "04");
    }

    /** Opens the building map and returns the rooms of its first listed floor. */
    private static ListView firstFloorRooms(LpbDetailActivity map) throws Exception {
        // Waits for the floor list to lay out a row, then digs the nested room list out of the
        // first one.
        ListView floors = (ListView) map.findViewById(R.id.list_parent);
        waitFor(() -> floors.getChildCount() > 0);
        return findList(floors.getChildAt(0));
    }

    /**
     * Depth-first search returning the first ListView at or under v, or null when there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Opens the house form as started and picks its 使用形式, which saving requires. */
    private static void pickUse(Intent form) throws Exception {
        RegisterRentalHouseActivity house = Robolectric.buildActivity(RegisterRentalHouseActivity.class, form).setup().get();
        click(house, R.id.use_house_layout);
        FeedbackSearchTest.pick("出租");
        // The chosen use is carried by the view's tag, not its text. 出租 is stored as 2, the same
        // syxs value the seeded houses use.
        assertEquals("2", house.findViewById(R.id.use_house).getTag());
    }

    @Test
    public void addressListOpensBuildingMap() throws Exception {
        logInPolice();
        Map<String, String> house = new HashMap<>();
        house.put("dzbm", BUILDING);
        house.put("syxs", "2");
        // The building itself and its room 01101 are both seeded as houses with syxs 2; the same
        // map is re-added with a new dzbm.
        BackendServer.addRecord("fw/fw", house);
        house.put("dzbm", BUILDING + "01101");
        BackendServer.addRecord("fw/fw", house);
        LpbListActivity list = Robolectric.buildActivity(LpbListActivity.class).setup().get();
        // Waits for the unfiltered first page before narrowing it.
        waitFor(() -> list.listAdapter.getCount() > 0);
        type(list, R.id.ssxx, "1号楼");
        click(list, R.id.search);
        waitFor(() -> list.listAdapter.getCount() > 12); // 全地址: the building, its units and its rooms
        // Option 2 of the address-type spinner narrows the search to one row, shown as 楼盘号.
        choose(list, R.id.dzlxSp, 2);
        click(list, R.id.search);
        waitFor(() -> list.listAdapter.getCount() == 1);
        ListView rows = (ListView) list.findViewById(R.id.mylist);
        View row = list.listAdapter.getView(0, null, rows);
        assertEquals("行政区划：八大关第一责任区", ((TextView) row.findViewById(R.id.xzqh_tv)).getText().toString());
        assertEquals("地址类型：楼盘号", ((TextView) row.findViewById(R.id.dzlx_tv)).getText().toString());
        assertEquals("房屋属性：出租", ((TextView) row.findViewById(R.id.fwsx_tv)).getText().toString());
        assertEquals("地址状态：已标注", ((TextView) row.findViewById(R.id.dzzt_tv)).getText().toString());
        tapItem(rows, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BUILDING, open.getStringExtra("dzbm"));

        LpbDetailActivity map = Robolectric.buildActivity(LpbDetailActivity.class, open).setup().get();
        ListView floors = (ListView) map.findViewById(R.id.list_parent);
        // The chart for BUILDING has three floors, and the louceng view is shown once they load.
        waitFor(() -> floors.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, map.findViewById(R.id.louceng).getVisibility());

        // the building's rooms: the one with a house on it, then the rest
        choose(list, R.id.dzlxSp, 4);
        // Room level with status option 1 gives one row, the room seeded with a house, shown as
        // 已标注.
        choose(list, R.id.fwztSp, 1);
        click(list, R.id.search);
        waitFor(() -> list.listAdapter.getCount() == 1);
        row = list.listAdapter.getView(0, null, rows);
        assertEquals("地址类型：户", ((TextView) row.findViewById(R.id.dzlx_tv)).getText().toString());
        assertEquals("地址状态：已标注", ((TextView) row.findViewById(R.id.dzzt_tv)).getText().toString());
        // Status option 2 stays selected for the openRow calls below. Under it, the room level
        // lists 11 rows and the unit level lists 2.
        choose(list, R.id.fwztSp, 2);
        // a room's and a unit's row open the building's chart at their unit, under its lit button; a door's row the units of its buildings
        for (LpbDetailActivity unit : new LpbDetailActivity[] {openRow(list, 4, 11, 6), openRow(list, 3, 2, 2)}) {
            assertEquals(BUILDING + "02301", firstRoom(unit));
            assertEquals("2单元", litUnit(unit));
        }
        // A door-level search by street address finds one row. Its chart starts at BUILDING+01301,
        // and its third unit button reads 2号楼1单元.
        type(list, R.id.ssxx, "香港中路1号");
        LpbDetailActivity door = openRow(list, 1, 1, 1);
        assertEquals(BUILDING + "01301", firstRoom(door));
        assertEquals("2号楼1单元", ((TextView) ((android.view.ViewGroup) door.findViewById(R.id.dy_ly)).getChildAt(2)).getText());
    }

    /** Searches the rows of the level, taps the one at the position and opens the chart it starts. */
    private static LpbDetailActivity openRow(LpbListActivity list, int level, int count, int position) throws Exception {
        choose(list, R.id.dzlxSp, level);
        click(list, R.id.search);
        waitFor(() -> list.listAdapter.getCount() == count);
        tapItem((ListView) list.findViewById(R.id.mylist), position);
        return Robolectric.buildActivity(LpbDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Taps the first room of the chart's first floor and returns the address it is chosen for. */
    private static String firstRoom(LpbDetailActivity map) throws Exception {
        tapItem(firstFloorRooms(map), 0);
        // The address chosen for the room is read from the xxdzcode extra of the intent the tap
        // started.
        return shadowOf(map).getNextStartedActivity().getStringExtra("xxdzcode");
    }

    /** The words of the chart's lit unit button: white on dy_focused_true. */
    private static String litUnit(LpbDetailActivity map) {
        // Returns null when no unit button is both white and on the dy_focused_true background.
        android.view.ViewGroup units = (android.view.ViewGroup) map.findViewById(R.id.dy_ly);
        for (int i = 0; i < units.getChildCount(); i++) {
            TextView unit = (TextView) units.getChildAt(i);
            if (unit.getCurrentTextColor() == android.graphics.Color.WHITE
                    && shadowOf(unit.getBackground()).getCreatedFromResId() == R.drawable.dy_focused_true) {
                return unit.getText().toString();
            }
        }
        return null;
    }

    /** Opens a search spinner and taps its option at the position. */
    private static void choose(LpbListActivity list, int spinner, int position) {
        // The option list is taken from the most recent popup, so this must run right after the
        // click that opens it.
        click(list, spinner);
        tapItem(findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()), position);
    }

    @Test
    public void emptyRoomChosenAsRentalOpensHouseForm() throws Exception {
        logInPolice();
        Intent open = new Intent().putExtra("dzbm", BUILDING).putExtra("dzmc", "1号楼");
        LpbDetailActivity map = Robolectric.buildActivity(LpbDetailActivity.class, open).setup().get();
        ListView rooms = firstFloorRooms(map);
        // The first room has no house record in this test, so tapping it leads to
        // SelectFwytActivity.
        tapItem(rooms, 0);
        Intent select = shadowOf(map).getNextStartedActivity();
        assertEquals(SelectFwytActivity.class.getName(), select.getComponent().getClassName());

        SelectFwytActivity use = Robolectric.buildActivity(SelectFwytActivity.class, select).setup().get();
        click(use, R.id.fwyt_layout);
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        // Option 0 passes without an enterprise type; option 1 needs one, as the last test shows.
        tapItem(options, 0);
        click(use, R.id.submit);
        Intent form = shadowOf(use).getNextStartedActivity();
        assertEquals(RegisterRentalHouseActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("tj", form.getStringExtra("flag"));
        // The room's address code travels unchanged from the chart through the use picker to the
        // form, which opens with flag tj.
        assertEquals(select.getStringExtra("xxdzcode"), form.getStringExtra("xxdzcode"));
        pickUse(form);
    }

    @Test
    public void recordedRoomOpensItsHouse() throws Exception {
        logInPolice();
        Map<String, String> house = new HashMap<>();
        house.put("dzbm", BUILDING + "01301");
        // Room 01301 is the first room of the first listed floor, so the tap below reaches this
        // house. addRecord returns the id that the form must receive.
        String id = BackendServer.addRecord("fw/fw", house);
        Intent open = new Intent().putExtra("dzbm", BUILDING).putExtra("dzmc", "1号楼");
        LpbDetailActivity map = Robolectric.buildActivity(LpbDetailActivity.class, open).setup().get();
        tapItem(firstFloorRooms(map), 0);
        Intent form = shadowOf(map).getNextStartedActivity();
        assertEquals(RegisterRentalHouseActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(id, form.getStringExtra("id"));
        // An existing house opens the form directly with flag bg and its id, without going through
        // the use picker.
        assertEquals("bg", form.getStringExtra("flag"));
        pickUse(form);
    }

    /** After a pull to refresh, the refresh spinner goes away and the next page still loads. */
    @Test
    public void refreshedListStillLoadsItsNextPage() throws Exception {
        logInPolice();
        LpbListActivity list = Robolectric.buildActivity(LpbListActivity.class).setup().get();
        waitFor(() -> list.listAdapter.getCount() == 20);
        // Dragging the list down by 400 starts a refresh; child 2 of the header's first child
        // shows the refreshing text.
        UnitPremisesTest.drag(list.listView, 400);
        assertEquals("正在刷新...", ((TextView) ((android.view.ViewGroup) list.listView.getHeaderView().getChildAt(0)).getChildAt(2)).getText());
        // The header collapsing to height 0 marks the refresh as done. The count staying at 20
        // shows that the refresh replaced the first page instead of adding to it.
        waitFor(() -> list.listView.getHeaderView().getLayoutParams().height == 0);
        assertEquals(20, list.listAdapter.getCount());
        // Scrolling near the end and tapping the footer asks for the next page, which here holds 4
        // more rows.
        list.listView.setSelection(list.listView.getCount() - 2);
        tap(list.listView.getFooterView());
        waitFor(() -> list.listAdapter.getCount() == 24);
    }

    @Test
    public void expiredSessionGoesBackToLogIn() throws Exception {
        // No log-in happens here, so the list's first request meets a missing session and goes to
        // log-in.
        LpbListActivity list = Robolectric.buildActivity(LpbListActivity.class).setup().get();
        Intent next = waitForStarted(list);
        assertEquals(com.branenex.basicmanageandcontrol.registry.activity.LoginActivity.class.getName(),
                next.getComponent().getClassName());
        // Only the log-in screen was started; the list opened nothing else.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void useMustBeChosenAndEnterpriseNeedsAType() throws Exception {
        // With no log-in, both refusals are given on the screen itself.
        SelectFwytActivity use = Robolectric.buildActivity(SelectFwytActivity.class,
                new Intent().putExtra("xxdzcode", BUILDING + "01101")).setup().get();
        click(use, R.id.submit);
        assertEquals("请选择房屋用途", ShadowToast.getTextOfLatestToast());
        click(use, R.id.fwyt_layout);
        tapItem((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview), 1);
        click(use, R.id.submit);
        assertEquals("请选企业类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(use).getNextStartedActivity());
    }
}
