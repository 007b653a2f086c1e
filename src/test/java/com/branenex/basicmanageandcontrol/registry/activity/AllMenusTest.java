/*
 * Starts from the all-menus page and checks that each menu item starts its expected screen. The
 * Intents read from that page are then used to build PopulationActivity and GoodsActivity, so the
 * items of those two menus are checked the same way.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The "all menus" collection page (AllMenusActivity with CaijiFragment) and its population and goods menus. */
public class AllMenusTest extends BackendTest {

    /**
     * The greedy ".*\\." removes everything up to the last dot. For example,
     * "a.b.ZhiAnMainActivity" becomes "ZhiAnMainActivity", which lets classes be compared without
     * being imported.
     */
    private static String shortName(Intent i) {
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void collectionMenusReachTheirSearchScreens() throws Exception {
        AllMenusActivity all = Robolectric.buildActivity(AllMenusActivity.class).setup().get();
        assertEquals("信息采集", text(all, R.id.head_title));
        click(all, R.id.zhian);
        assertEquals("ZhiAnMainActivity", shortName(shadowOf(all).getNextStartedActivity()));
        click(all, R.id.renyuan);
        Intent people = shadowOf(all).getNextStartedActivity();
        assertEquals(PopulationActivity.class.getName(), people.getComponent().getClassName());
        click(all, R.id.wupin);
        Intent goods = shadowOf(all).getNextStartedActivity();

        PopulationActivity population = Robolectric.buildActivity(PopulationActivity.class, people).setup().get();
        click(population, R.id.liudong);
        assertEquals("SearchFloatingPopulationActivity", shortName(shadowOf(population).getNextStartedActivity()));

        GoodsActivity goodsMenu = Robolectric.buildActivity(GoodsActivity.class, goods).setup().get();
        click(goodsMenu, R.id.xiaofangshuan);
        Intent hydrants = shadowOf(goodsMenu).getNextStartedActivity();
        assertEquals("SearchGoodsActivity", shortName(hydrants));
        // The hydrant item passes the flag "xfs" to the shared goods search screen.
        assertEquals("xfs", hydrants.getStringExtra("flag"));
    }
}
