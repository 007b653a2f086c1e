/*
 * Shows a registration screen built from the zhian_zulin_register layout, with a header title and
 * a back button that closes the screen through ZulinFinishListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterZulinActivity extends BaseActivity {
    private TextView titleText;
    private ImageButton backButton;

    @Override
    public void initLayout() {
        this.setContentView(R.layout.zhian_zulin_register);
    }

    @Override
    public void initViews() {
        this.titleText = (TextView) this.findViewById(R.id.head_title);
        this.titleText.setText("汽车租赁业");
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
    }

    @Override
    public void initListeners() {
        // This depends on initViews having assigned backButton first. Otherwise setOnClickListener
        // is called on null.
        this.backButton.setOnClickListener(new ZulinFinishListener(RegisterZulinActivity.this));
    }
}
