package com.branenex.basicmanageandcontrol.address.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A field given a pattern and a tip, through the constructor that layout inflation uses, shows the
 * tip once its text matches the pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class BreEditTextTest {
    @Test
    public void matchingTextShowsTheTip() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BreEditText field = new BreEditText(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.regex, "\\d{3}").addAttribute(R.attr.tipMessage, "三位数字").build());
        field.setText("12");
        field.append("3");
        assertEquals("三位数字", ShadowToast.getTextOfLatestToast());
    }
}
