/*
 * Sends raw touch events straight to the floating button, found by its "小助手" text, first as a drag
 * and then as a tap, and checks which of the two starts another screen.
 */
package com.branenex.basicmanageandcontrol.address.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.activity.helper.HelperActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainScreenTest;
import com.branenex.basicmanageandcontrol.registry.activity.NewZhuceLxActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The draggable "小助手" button that HelpView puts over a screen: a tap opens that screen's help, a drag only moves it. */
public class HelpButtonTest extends BackendTest {

    /**
     * Down time and event time are both now, and x and y are in the button's own coordinates,
     * because the event goes to the button itself and not through the window.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void tapOpensHelpOfTheScreenAndDragDoesNot() throws Exception {
        NewZhuceLxActivity screen = Robolectric.buildActivity(NewZhuceLxActivity.class).setup().get();
        View button = MainScreenTest.find(screen.getWindow().getDecorView(), "小助手");
        // A move of 50 right and 50 up from the touch point must start nothing.
        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_MOVE, 60, -40);
        touch(button, MotionEvent.ACTION_UP, 60, -40);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A shift of only 1 and 2 pixels counts as a tap. Exactly one help screen must start,
        // naming this screen by its simple class name.
        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_UP, 11, 12);
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelperActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("NewZhuceLxActivity", help.getStringExtra("id"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
