/*
 * Tests the real-name check screen SmrzActicity, whose sfecyz extra chooses between a first check
 * ("0") and a second one ("1"). With a card file set, a first check reads the card, turns mjfirst
 * from Y to N, and stores a token and the card's name. A later log-in brings the card number back
 * from the server. A second check starts LoginActivity with rlsbrz set to "1". The After hook
 * clears the card property so no card leaks into the next test.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import org.junit.Test;
import org.robolectric.Robolectric;

/** 实名认证 through the face/identity SDK stand-in: the first check keeps the card's identity, a second one opens the face log-in. */
public class RealNameTest extends BackendTest {

    @After
    public void takeCardAway() {
        // Runs after every test, so a test that fails before its own cleanup still leaves no card
        // set.
        System.clearProperty("idcard.reader.file");
    }

    @Test
    public void firstCheckKeepsTheNameAndIdOfTheCard() throws Exception {
        File card = File.createTempFile("idcard", ".json");
        card.deleteOnExit();
        Files.write(card.toPath(), "{\"name\":\"李四\",\"cardNo\":\"370202199001011237\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("idcard.reader.file", card.getAbsolutePath());
        logIn("gz001", "03");
        // mjfirst starts as Y; its change to N marks the end of the check, which the wait below
        // relies on.
        MyApp.saveValue("mjfirst", "Y");
        Robolectric.buildActivity(SmrzActicity.class, new Intent().putExtra("sfecyz", "0")).setup();
        waitFor(() -> "N".equals(MyApp.getValue("mjfirst")));
        assertFalse(MyApp.getValue("smrztoken").isEmpty());
        assertEquals("李四", MyApp.getValue("name"));
        for (String k : new String[] {"username", "id", "gmsfhm"}) {
            MyApp.saveValue(k, ""); // the next log-in starts from an empty form and takes the ID number from the server
        }
        logIn("gz001", "03");
        // The ID number comes back although it was cleared, so the first check must have stored it
        // on the server.
        assertEquals("370202199001011237", MyApp.getValue("gmsfhm"));
    }

    @Test
    public void secondCheckOpensTheFaceLogIn() throws Exception {
        MyApp.saveValue("name", "张三");
        MyApp.saveValue("gmsfhm", "370202199001011237");
        SmrzActicity check = Robolectric.buildActivity(SmrzActicity.class, new Intent().putExtra("sfecyz", "1"))
                .setup().get();
        // The next started activity is read straight after setup, so the second check starts the
        // face log-in while the screen is being created.
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("rlsbrz"));
    }
}
