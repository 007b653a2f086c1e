package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import org.junit.Test;

public class GoodsMenuTest extends CollectFormTest {
    /** Opened from a rental house: cameras and hydrants are not offered, and a list keeps to the house's address. */
    @Test
    public void menuOfAHouseOpensItsDogList() throws Exception {
        logIn("wgy001", "01");
        Activity menu = open(GoodsTypeActivity.class, "dzbm", DZBM, "dzmc", DZMC);
        assertEquals(View.GONE, menu.findViewById(R.id.jktt).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.xfs).getVisibility());
        forgetStarted(menu);
        click(menu, R.id.qz);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(DogListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DZBM, next.getStringExtra("dzbm"));
    }
}
