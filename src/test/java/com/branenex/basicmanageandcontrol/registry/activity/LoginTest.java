/*
 * Logs in as a type "01" user with the shared logIn helper, then checks that MainActivity starts
 * next and that the user type preference is saved as "01".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import org.junit.Test;

public class LoginTest extends BackendTest {
    @Test
    public void logInOpensMainScreen() throws Exception {
        LoginActivity login = logIn("wgy001", "01");
        Intent main = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("01", com.branenex.basicmanageandcontrol.common.util.MyApp.getPreference("yhlx"));
    }
}
