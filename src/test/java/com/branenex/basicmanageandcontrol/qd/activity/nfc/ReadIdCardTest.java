/*
 * Drives the ID-card reader screen MainActivity through its NFC intent, its OTG button and its
 * paired Bluetooth path. The card's fields are written as JSON to a temporary file, and the file's
 * path is put in the idcard.reader.file system property. A successful read finishes the screen
 * with result code 111111 and the card JSON in the cardinfo extra; a missing file leaves the
 * screen open with a prompt. waitUntil polls and runs the main looper, because the read completes
 * outside the test's own call.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import static com.branenex.basicmanageandcontrol.BackendTest.tap;
import static com.branenex.basicmanageandcontrol.BackendTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.qd.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The shared ID-card reader screen: a card laid on the NFC or OTG reader comes back as cardinfo (111111). */
@RunWith(RobolectricTestRunner.class)
public class ReadIdCardTest {

    /**
     * Assigned by each test and destroyed after it, so no screen outlives its test.
     */
    private ActivityController<MainActivity> reader;

    @After
    public void takeCardAwayAndClose() {
        // Clearing the property keeps one test's card from being read in the next test.
        System.clearProperty("idcard.reader.file");
        reader.destroy();
    }

    /** Lays 张三's card on the reader stand-in, with the photo file at photoPath when it isn't null. */
    public static void layCard(String photoPath) throws Exception {
        // Writes a fresh temporary JSON file on each call and sets the property last, pointing it
        // at that file.
        File card = File.createTempFile("idcard", ".json");
        card.deleteOnExit();
        String json = "{\"name\":\"张三\",\"sex\":\"男\",\"ethnicity\":\"汉\",\"birth\":\"19900101\","
                + "\"cardNo\":\"370202199001011237\",\"authority\":\"青岛市公安局市南分局\","
                + "\"address\":\"青岛市市南区香港中路1号\",\"period\":\"20100101-20300101\""
                + (photoPath == null ? "" : ",\"photo\":\"" + photoPath + "\"") + "}";
        Files.write(card.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("idcard.reader.file", card.getAbsolutePath());
    }

    /**
     * Polls done every 20 ms and runs the main looper between polls so that results posted to it
     * are delivered. Gives up with an AssertionError after 10 seconds.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reader");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void cardOnNfcReaderIsReturnedToTheCaller() throws Exception {
        layCard(null);
        reader = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = reader.get();
        // The NFC discovery intent is delivered as a new intent to the screen that is already
        // running.
        reader.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
        waitUntil(screen::isFinishing);
        // A card read is marked by this result code rather than by RESULT_OK.
        assertEquals(111111, shadowOf(screen).getResultCode());
        JSONObject card = new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("cardinfo"));
        assertEquals("张三", card.getString("name"));
        assertEquals("370202199001011237", card.getString("cardNo"));
        assertEquals("汉", card.getString("ethnicity"));
        assertEquals("读取成功!", ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void cardOnOtgReaderIsReturnedToTheCaller() throws Exception {
        layCard(null);
        reader = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = reader.get();
        tap(screen.findViewById(R.id.buttonOTG));
        waitUntil(screen::isFinishing);
        assertEquals(111111, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("cardinfo").contains("青岛市市南区香港中路1号"));
    }

    @Test
    public void cardOnPairedBluetoothReaderIsReturnedToTheCaller() throws Exception {
        layCard(null);
        // A bonded device named IDReader gives the device list one paired entry.
        android.bluetooth.BluetoothDevice device = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        shadowOf(device).setName("IDReader");
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(device));
        reader = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = reader.get();
        shadowOf(screen).clickMenuItem(R.id.action_blue);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick).setup().get();
        android.widget.ListView paired = (android.widget.ListView) devices.findViewById(R.id.paired_devices);
        tapItem(paired, 0);
        // The device list's result is passed back to the reader by hand, since the two activities
        // are built separately.
        shadowOf(screen).receiveResult(pick, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        tap(screen.findViewById(R.id.buttonBT));
        waitUntil(screen::isFinishing);
        assertEquals(111111, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("cardinfo").contains("张三"));
    }

    @Test
    public void noCardOnTheReaderAsksForOne() throws Exception {
        // The property points at a file that does not exist, so the read finds no card.
        System.setProperty("idcard.reader.file", new File("no-such-card.json").getAbsolutePath());
        reader = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = reader.get();
        reader.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED));
        TextView info = (TextView) screen.findViewById(R.id.tv_info);
        waitUntil(() -> info.getText().toString().equals("读卡失败,请放卡!"));
        // A failed read leaves the screen open for another try.
        assertFalse(screen.isFinishing());
    }
}
