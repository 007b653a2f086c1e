package com.branenex.basicmanageandcontrol.qd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The QR code screen shows the code as a square as wide as the screen, and closes on back (job 27). */
public class QrCodeScreenTest extends BackendTest {
    @Test
    public void qrCodeIsShownScreenWide() {
        Erweimasaomiao a = Robolectric.buildActivity(Erweimasaomiao.class).setup().get();
        assertEquals("二维码", text(a, R.id.head_title));
        assertEquals(a.screenWidth - 10, a.findViewById(R.id.imageView).getLayoutParams().width);
        click(a, R.id.head_back);
        assertTrue(a.isFinishing());
    }
}
