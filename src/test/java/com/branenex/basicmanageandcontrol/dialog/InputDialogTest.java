/*
 * Checks the text input dialog that the retrieve-password screen's rows open. Tapping a row shows
 * the dialog, typed text is cut to the field's limit, OK copies it into the screen's field, and
 * cancel leaves that field as it was.
 */
package com.branenex.basicmanageandcontrol.dialog;

import static com.branenex.basicmanageandcontrol.BackendTest.tap;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.RetrievePassActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {
    @Test
    public void lengthLimitedInputFillsTheField() {
        RetrievePassActivity activity = Robolectric.buildActivity(RetrievePassActivity.class).setup().get();
        tap(activity.findViewById(R.id.phonecode_layout));
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        TextView edit = dialog.findViewById(R.id.id_dialog_text);
        // Eight digits are typed but only the first six stay, so the dialog's field for the code
        // takes at most six characters.
        typeInto(edit, "12345678");
        assertEquals("123456", edit.getText().toString());
        tap(dialog.findViewById(R.id.id_dialog_ok));
        assertEquals("123456", ((TextView) activity.findViewById(R.id.phonecode)).getText().toString());
    }

    @Test
    public void cancelLeavesTheField() {
        RetrievePassActivity activity = Robolectric.buildActivity(RetrievePassActivity.class).setup().get();
        tap(activity.findViewById(R.id.phonenum_layout));
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        typeInto(dialog.findViewById(R.id.id_dialog_text), "13800000000");
        tap(dialog.findViewById(R.id.id_dialog_cancel));
        // The phone field starts empty, and cancel must not copy the typed 11-digit number into
        // it.
        assertEquals("", ((TextView) activity.findViewById(R.id.phonenum)).getText().toString());
    }

    /** Types into a dialog's or popup's field with a key event, as a keyboard does. */
    public static void typeInto(TextView field, String text) {
        // Unlike BackendTest.type, this neither selects the old text nor scrolls to or checks the
        // field. The one multi-character key event goes through the field's input filters, as
        // typing does.
        field.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
    }
}
