/*
 * Drives the log-off of trade units from their register forms against the test backend. Each
 * logOff case logs a worker in, adds a unit, opens its form, follows the 注销 button to the log-off
 * screen, and checks that both screens close and the record no longer loads. The log-off screen's
 * result is handed back to the form by hand with receiveResult. Two more cases check that an empty
 * reason is refused and that a log-off for an id with no record shows the server's reply.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logging off a unit from its form's 注销 button, on each log-off screen of parts P1/P2. */
public class CancelTradeUnitTest extends BackendTest {

    /** The log-off screen that the form's 注销 button opens for its unit. */
    private static Activity openCancel(Activity form, Class<? extends Activity> cancel) {
        click(form, R.id.right_Btn);
        // Peeking leaves the started intent queued, so logOff can still take it later with
        // getNextStartedActivityForResult when it hands back the result.
        Intent started = shadowOf(form).peekNextStartedActivityForResult().intent;
        // The assertion ties each form to its log-off screen, so a form wired to the wrong screen
        // fails here.
        assertEquals(cancel.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cancel, started).setup().get();
    }

    /** Gives a reason and logs off: the screen and the form close, and the unit no longer opens. */
    private void logOff(Class<? extends Activity> form, String code, Class<? extends Activity> cancel) throws Exception {
        RegisterTradeUnitTest.logInWorker();
        String id = RegisterTradeUnitTest.addUnit(code);
        Activity activity = RegisterTradeUnitTest.open(form, code, id, "旧单位");
        Activity screen = openCancel(activity, cancel);
        type(screen, R.id.whyzx, "停业");
        click(screen, R.id.cancel);
        waitFor(screen::isFinishing);
        expectToast("注销成功");
        // Feeds the log-off screen's own result code back to the form, under the intent the form
        // started it with; the form is checked for finishing only after this.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), null);
        assertTrue(activity.isFinishing());
        // Clears earlier toasts so the wait below can only be met by the toast from the rebuilt
        // form.
        ShadowToast.reset();
        // Rebuilding the form from its own intent loads the same unit again, which must now fail
        // with 未找到该记录.
        Robolectric.buildActivity(form, activity.getIntent()).setup();
        waitFor(() -> ShadowToast.showedToast("未找到该记录"));
    }

    @Test
    public void logOffHotel() throws Exception {
        logOff(RegisterHotelActivity.class, "211", CancelTezhongActivity.class);
    }

    @Test
    public void logOffYule() throws Exception {
        logOff(RegisterYuleActivity.class, "J11", CancelYuleActivity.class);
    }

    @Test
    public void logOffWeibao() throws Exception {
        logOff(RegisterWeibaoActivity.class, "232", CancelWeibaoActivity.class);
    }

    @Test
    public void logOffJiayouz() throws Exception {
        logOff(RegisterJiayouzActivity.class, "268", CancelJiayouzActivity.class);
    }

    @Test
    public void logOffNeedsReason() throws Exception {
        RegisterTradeUnitTest.logInWorker();
        String id = RegisterTradeUnitTest.addUnit("F12");
        // The RegisterYaodianActivity form with code F12 must open CancelTezhongActivity, the same
        // screen the hotel form uses.
        Activity screen = openCancel(RegisterTradeUnitTest.open(RegisterYaodianActivity.class, "F12", id, "旧单位"),
                CancelTezhongActivity.class);
        click(screen, R.id.cancel);
        assertEquals("注销原因不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logOffOfGoneUnitShowsServerMessage() throws Exception {
        RegisterTradeUnitTest.logInWorker();
        // An id that no unit was added under in this test, so the request gets the server's 记录不存在
        // reply and the screen stays open.
        Intent intent = new Intent().putExtra("id", "999");
        Activity screen = Robolectric.buildActivity(CancelTezhongActivity.class, intent).setup().get();
        type(screen, R.id.whyzx, "停业");
        // Reset after typing so only toasts from this tap remain recorded.
        ShadowToast.reset();
        click(screen, R.id.cancel);
        expectToast("记录不存在");
        assertFalse(screen.isFinishing());
    }
}
