/*
 * Lays a simulated card whose photo is a temporary file, then starts the OCR package's NFC reading
 * screen. It delivers a tech-discovered NFC intent as the card tap and waits for the screen to
 * finish. The name, number and success text on screen are checked, then the JSON string the screen
 * returns under "cardinfo". The @After method takes the card away and destroys the screen, so the
 * next test starts with an empty reader.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.nfc.ReadIdCardTest;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The OCR package's NFC reader screen: a card with a photo laid on the reader is shown and comes back as cardinfo. */
public class NfcReadCardTest extends BackendTest {

    private ActivityController<NFCReadCardActivity> reader;

    @After
    public void takeCardAwayAndClose() {
        System.clearProperty("idcard.reader.file");
        reader.destroy();
    }

    @Test
    public void cardWithPhotoIsShownAndReturned() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        // Fills the photo file with a short fixed byte sequence, so the card's photo path points
        // at a file that is not empty.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', (byte) 0xFF, (byte) 0xD9});
        ReadIdCardTest.layCard(photo.getAbsolutePath());

        reader = Robolectric.buildActivity(NFCReadCardActivity.class).setup();
        NFCReadCardActivity screen = reader.get();
        // Hands the running activity a new intent, as Android does when a tag reaches a screen in
        // the foreground; the result does not arrive within newIntent, so the test waits until the
        // screen finishes.
        reader.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
        waitFor(screen::isFinishing);
        assertEquals("张三", text(screen, R.id.tv_name));
        assertEquals("370202199001011237", text(screen, R.id.tv_number));
        assertEquals("读取成功!", text(screen, R.id.tv_info));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JSONObject returned = new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("cardinfo"));
        assertEquals("张三", returned.getString("name"));
        assertEquals("370202199001011237", returned.getString("cardNo"));
        assertEquals("青岛市市南区香港中路1号", returned.getString("address"));
    }
}
