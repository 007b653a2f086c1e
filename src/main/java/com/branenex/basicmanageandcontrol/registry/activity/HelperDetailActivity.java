/*
 * Static help screen that inflates activity_helperdetail, titles the header "小助手", and closes
 * through HelperDetailCloseListener when back is pressed.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

public class HelperDetailActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleText;

    @Override
    public void initLayout() {
        // Unlike the sibling screens, this layout is set directly, without a HelpView wrapper.
        setContentView(R.layout.activity_helperdetail);
    }

    @Override
    public void initViews() {
        backButton = ((ImageButton) findViewById(R.id.head_back));
        titleText = ((TextView) findViewById(R.id.head_title));
        titleText.setText("小助手");
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new HelperDetailCloseListener(this));
    }
}
