/*
 * Drives two list tabs of the main screen against the test backend. Records seeded with
 * BackendServer.addRecord appear in the list, a search narrows it, a row opens its detail screen,
 * and a next page still loads after a failed attempt. Records are added before the tab is opened
 * so that its first load sees them. tab() switches the FragmentTabHost and waits until the
 * fragment for the current tag exists, because the tab's fragment is attached after setCurrentTab
 * returns.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainScreenTest;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The list tabs of the main screen: interaction letters (InteractionFragment) and non-standard addresses (AddressSpFragment). */
public class ListTabsTest extends BackendTest {

    /**
     * Returns the current tab's fragment, cast to whatever type the caller assigns it to. A wrong
     * type fails with ClassCastException at the caller's assignment, not inside this method.
     */
    private static <T> T tab(MainActivity main, int index) throws Exception {
        FragmentTabHost tabs = main.findViewById(R.id.mytabhost);
        tabs.setCurrentTab(index);
        // findFragmentByTag can still return null right after the tab switch, so the method polls
        // until the fragment is present.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        return fragment;
    }

    @Test
    public void interactionTabListsSearchesAndOpensLetters() throws Exception {
        MainActivity main = MainScreenTest.openMain("wgy090", "01");
        BackendServer.addRecord("hdjl/hdjl", Map.of("xxbt", "噪音扰民", "xxnr", "夜间施工", "sfgk", "1", "xxlx", "2", "cjzh", "wgy090"));
        BackendServer.addRecord("hdjl/hdjl", Map.of("xxbt", "路灯不亮", "xxnr", "太平路", "sfgk", "1", "xxlx", "3", "cjzh", "wgy090"));
        BackendServer.addRecord("hdjl/hdjl", Map.of("xxbt", "井盖丢失", "xxnr", "香港中路", "sfgk", "Y", "xxlx", "3", "cjzh", "gz099"));
        BackendServer.addRecord("hdjl/hdjl", Map.of("xxbt", "路灯闪烁", "xxnr", "私信", "sfgk", "N", "xxlx", "3", "cjzh", "gz099"));
        InteractionFragment letters = tab(main, 2);
        // The wait needs more than two rows, and the assert then needs exactly three. An extra row
        // therefore fails the assert instead of being absorbed by the wait.
        waitFor(() -> letters.dataList.size() > 2);
        assertEquals(3, letters.dataList.size());

        // "路灯" matches two seeded titles, 路灯不亮 and 路灯闪烁. The second is the letter left out of the
        // list, so one row remains.
        type(main, R.id.ssxx, "路灯");
        tap(letters.getView().findViewById(R.id.search));
        waitFor(() -> letters.dataList.size() == 1);
        assertEquals("路灯不亮", letters.dataList.get(0).getXxbt());
        tapItem(((ListView) letters.getView().findViewById(R.id.mylist)), 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("xq", open.getStringExtra("flag"));
        assertEquals(letters.dataList.get(0).getYwlsh(), open.getStringExtra("id"));
    }

    @Test
    public void addressTabListsSubmissionsAndOffersNewOnes() throws Exception {
        MainActivity main = MainScreenTest.openMain("gz091", "03");
        // Two addresses are seeded, one with shjg "0" and one with "1". Only the first matches the
        // later search "台东".
        BackendServer.addRecord("dz/bzdzmlphxx", Map.of("qdzms", "台东一路12号", "dzxxcd", "2", "shjg", "0", "cjzh", "gz091"));
        BackendServer.addRecord("dz/bzdzmlphxx", Map.of("qdzms", "太平路8号2号楼", "dzxxcd", "3", "shjg", "1", "cjzh", "gz091"));
        AddressSpFragment addresses = tab(main, 1);
        waitFor(() -> addresses.dataList.size() == 2);
        // the tab page fills the screen below its title bar: every row of the list shows
        waitFor(() -> addresses.listView.getChildCount() == addresses.listView.getCount());
        reach(addresses.getView().findViewById(R.id.head_title));
        type(main, R.id.ssxx, "台东");
        click(main, R.id.search);
        waitFor(() -> addresses.dataList.size() == 1);
        assertEquals("台东一路12号", addresses.dataList.get(0).getQdzms());
        // The row is built straight from the adapter, so its text is checked whether or not it is
        // laid out on screen.
        View row = addresses.adapter.getView(0, null, addresses.listView);
        // The address seeded with shjg "0" shows the status 审核中.
        assertEquals("审核中", ((TextView) row.findViewById(R.id.type)).getText().toString());
        tapItem(((ListView) addresses.getView().findViewById(R.id.mylist)), 1);
        // The started detail screen gets the record's dzbm as its "pkid" extra.
        assertEquals(addresses.dataList.get(0).getDzbm(), shadowOf(main).getNextStartedActivity().getStringExtra("pkid"));

        click(main, R.id.right_Btn);
        android.widget.PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // right_Btn opens a popup list of address types. Its item 1 starts the new-address screen
        // with type "LD".
        tapItem(((ListView) types.getContentView().findViewById(R.id.listview)), 1);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals("LD", add.getStringExtra("type"));
    }

    /** A next page of letters that fails to arrive is loaded by the next try. */
    @Test
    public void failedNextPageOfLettersLoadsOnRetry() throws Exception {
        MainActivity main = MainScreenTest.openMain("wgy090", "01");
        for (int i = 0; i < 25; i++) {
            BackendServer.addRecord("hdjl/hdjl", Map.of("xxbt", "噪音扰民" + i, "sfgk", "1", "xxlx", "2", "cjzh", "wgy090"));
        }
        InteractionFragment letters = tab(main, 2);
        // A first page holds 20 of the 25 seeded letters.
        waitFor(() -> letters.dataList.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMoreOnceOutOfReach(letters.listView);
        // Once the fragment reports no more pages, the count is checked. The total of 25 is 20
        // plus the 5 on the second page, so a page appended twice or not at all would fail.
        waitFor(() -> !letters.hasMore);
        assertEquals(25, letters.dataList.size());
    }

    /** A next page of addresses that fails to arrive is loaded by the next try. */
    @Test
    public void failedNextPageOfAddressesLoadsOnRetry() throws Exception {
        MainActivity main = MainScreenTest.openMain("gz091", "03");
        for (int i = 0; i < 25; i++) {
            BackendServer.addRecord("dz/bzdzmlphxx", Map.of("qdzms", "台东一路" + i + "号", "dzxxcd", "2", "shjg", "0", "cjzh", "gz091"));
        }
        AddressSpFragment addresses = tab(main, 1);
        // The addresses page the same way: 20 on the first page and 5 more after the retried next
        // page.
        waitFor(() -> addresses.dataList.size() == 20);
        com.branenex.basicmanageandcontrol.qd.activity.task.ManageTasksTest.loadMoreOnceOutOfReach(addresses.listView);
        waitFor(() -> !addresses.hasMore);
        assertEquals(25, addresses.dataList.size());
    }
}
