/*
 * Checks two personal-centre screens. The growth history of a freshly opened main screen lists the
 * first log-in. The skin picker offers two skins: choosing the second reports failure and still
 * closes the screen, and choosing the first reports success. The history test reads the activity's
 * items, adapter and listView fields directly, so they must stay reachable from this package.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Pages of the personal centre in this folder: my growth history and changing the skin. */
public class PersonalPagesTest extends BackendTest {

    @Test
    public void growthHistoryShowsFirstLogIn() throws Exception {
        MainScreenTest.openMain("wgy080", "01");
        MyGrouthActivity growth = Robolectric.buildActivity(MyGrouthActivity.class).setup().get();
        // The items arrive asynchronously, so the test waits for a filled list before reading
        // entry 0.
        waitFor(() -> !growth.items.isEmpty());
        assertEquals("DLSJ", growth.items.get(0).type);
        View row = growth.adapter.getView(0, null, growth.listView);
        assertEquals("第一次登录！", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void changeSkinToDefaultAndMissingSkinFile() throws Exception {
        ChangeSkinActivity skin = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        GridView grid = skin.findViewById(R.id.gridview_radio);
        // Exactly two entries are expected. Item 1 gives the failure toast and closes the screen,
        // so a second, new screen is built to try item 0.
        assertEquals(2, grid.getAdapter().getCount());
        tapItem(grid, 1);
        click(skin, R.id.right_Btn);
        expectToast("切换失败");
        assertTrue(skin.isFinishing());

        ChangeSkinActivity again = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        tapItem(((GridView) again.findViewById(R.id.gridview_radio)), 0);
        // Reset so the assertion reads the toast of this second confirm, not the earlier failure.
        ShadowToast.reset();
        click(again, R.id.right_Btn);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
    }
}
