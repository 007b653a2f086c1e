/*
 * Starts the OCR test screen without logging in and checks that clicking identity_btn asks for no
 * next activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The OCR test screen opens, and its button starts nothing (job 49). */
public class OcrTestScreenTest extends BackendTest {
    @Test
    public void identityButtonDoesNothing() {
        OcrTestActivity a = Robolectric.buildActivity(OcrTestActivity.class).setup().get();
        click(a, R.id.identity_btn);
        // A null next intent means the click started no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
