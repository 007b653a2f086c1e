/*
 * Opens the extended-collection type menu and checks its title. It then checks that the hydrant
 * entry starts XhsActivity with type "dj".
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.CollectFormTest;
import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XhsActivity;
import org.junit.Test;

public class KzcjMenuTest extends CollectFormTest {
    @Test
    public void collectionTypeOpensANewHydrantForm() throws Exception {
        Activity menu = open(KzcjTypeActivity.class);
        assertEquals("扩展采集", text(menu, R.id.head_title));
        click(menu, R.id.xhs);
        // getNextStartedActivity returns the intent that the click started, without launching that
        // activity.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(XhsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dj", next.getStringExtra("type"));
    }
}
