/*
 * Activity that shows the OCR test layout and wires its identity button to an
 * IdentityButtonClickListener bound to this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.branenex.basicmanageandcontrol.qd.R;

public class OcrTestActivity extends Activity {
    public OcrTestActivity() {
        super();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_test);
        // findViewById returns null if the layout has no identity_btn, and the setOnClickListener
        // call below would then throw.
        Button Identitybtn = ((Button) findViewById(R.id.identity_btn));
        IdentityButtonClickListener clickListener = new IdentityButtonClickListener(this);
        Identitybtn.setOnClickListener(clickListener);
    }
}
