/*
 * Tests the help screen, which shows a stored text for one screen id and lets a logged-in user
 * edit and save it. open builds HelperActivity for the same id each time, so a second open reads
 * back whatever the first one saved.
 */
package com.branenex.basicmanageandcontrol.qd.activity.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The per-screen help text (小助手): shown, edited and saved, then shown again (job 35). */
public class HelpTextTest extends BackendTest {

    /**
     * Each call builds and sets up a new activity for the same screen id, so a saved text is read
     * back from the server.
     */
    static HelperActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class)
                .putExtra("id", "phIndexFragment").putExtra("name", "小助手");
        return Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
    }

    @Test
    public void editedHelpTextIsSavedAndShownAgain() throws Exception {
        logIn("mj001", "04");
        HelperActivity h = open();
        // The first press of the right button turns the text into an editable field and relabels
        // the button "保存"; the second press saves.
        click(h, R.id.right_Btn);
        assertEquals("保存", text(h, R.id.right_Btn));
        type(h, R.id.helptext, "点击中间按钮查看统计");
        click(h, R.id.right_Btn);
        waitFor(() -> text(h, R.id.right_Btn).equals("编辑"));
        // After saving, the field is disabled again until the next edit.
        assertFalse(h.contentEdit.isEnabled());
        HelperActivity again = open();
        waitFor(() -> text(again, R.id.helptext).equals("点击中间按钮查看统计"));
    }

    @Test
    public void screenWithoutHelpTextShowsEmptyField() throws Exception {
        logIn("mj001", "04");
        expectToast("当前版本已是最新版本"); // the log-in screen's version check, before the help screen opens
        ShadowToast.reset();
        HelperActivity h = open();
        // Waiting for the loading dialog to close shows the fetch has finished; no toast then
        // means that an empty text is not reported as an error.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", text(h, R.id.helptext));
    }
}
