/*
 * Opens the decoding-server screen, types an address and a port, confirms with the OK button and
 * checks the reply: result code 100, the port as an int extra parsed from the typed "9018", and
 * the address as a string extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The reader's decoding server (ActServerConfig): the typed address and port are kept and handed back. */
public class ServerConfigTest extends BackendTest {
    @Test
    public void typedServerIsSaved() {
        ActServerConfig config = Robolectric.buildActivity(ActServerConfig.class).setup().get();
        type(config, R.id.et_address, "10.0.0.8");
        type(config, R.id.et_port, "9018");
        click(config, R.id.buttonOk);
        assertEquals(100, shadowOf(config).getResultCode());
        // getIntExtra falls back to 0 when no int sits under "port", so a port handed back as text
        // or under another key fails here instead of passing.
        assertEquals(9018, shadowOf(config).getResultIntent().getIntExtra("port", 0));
        assertEquals("10.0.0.8", shadowOf(config).getResultIntent().getStringExtra("address"));
    }
}
