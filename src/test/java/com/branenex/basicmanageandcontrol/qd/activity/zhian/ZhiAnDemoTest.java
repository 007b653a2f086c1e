/*
 * Walks one path through the premises screens against the test backend: from the tab screen to a
 * search screen, then to the result list, and separately to a register form. Each screen is built
 * from the Intent its predecessor started, read with shadowOf(...).getNextStartedActivity(). Each
 * such read takes the oldest start not yet read, so the order of the clicks and reads matters.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The public-order premises screens: tabs, search, the list and the register screens. */
public class ZhiAnDemoTest extends BackendTest {

    @Test
    public void browseFromTabsToRegisterScreen() throws Exception {
        ZhiAnMainActivity main = Robolectric.buildActivity(ZhiAnMainActivity.class).setup().get();
        click(main, R.id.weibao);
        // Clicking weibao moves the pager to page index 1, which is the second page.
        assertEquals(1, main.viewPager.getCurrentItem());
        tap(main.findViewById(R.id.tezhong));
        tap(main.findViewById(R.id.tezhong_jinshu));
        Intent search = shadowOf(main).getNextStartedActivity();
        // The -1 default makes the assert fail when the "unique" extra is absent.
        assertEquals(5, search.getIntExtra("unique", -1));

        SearchZhiAnActivity query = Robolectric.buildActivity(SearchZhiAnActivity.class, search).setup().get();
        click(query, R.id.right_Btn);
        Intent register = shadowOf(query).getNextStartedActivity();
        assertEquals(RegisterJinyinActivity.class.getName(), register.getComponent().getClassName());
        click(query, R.id.query);
        Intent result = shadowOf(query).getNextStartedActivity();
        assertEquals(5, result.getIntExtra("list", -1));

        ZhiAnListActivity list = Robolectric.buildActivity(ZhiAnListActivity.class, result).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.query_result);
        // The list is wrapped in a HeaderViewListAdapter, so the count comes from the wrapped
        // adapter. It counts the 20 data rows only, not header or footer views.
        assertEquals(20, ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount());
        // Row 3 of this list starts the RegisterDianDangActivity screen, as the next assert
        // checks.
        tapItem(rows, 3);
        Intent pawn = shadowOf(list).getNextStartedActivity();
        assertEquals(RegisterDianDangActivity.class.getName(), pawn.getComponent().getClassName());

        // The form is built from the Intent that right_Btn started, so it opens exactly as that
        // click would open it.
        RegisterJinyinActivity form = Robolectric.buildActivity(RegisterJinyinActivity.class, register).setup().get();
        assertEquals("金银首饰加工、置换业", text(form, R.id.head_title));
        click(form, R.id.head_back);
        assertTrue(form.isFinishing());
    }
}
