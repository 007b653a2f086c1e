/*
 * Shows the goods-information menu: initLayout wraps activity_goods in a HelpView, and initViews
 * sets the header title and finds the back button and three entry buttons. initListeners then
 * gives the back button and each entry button its own listener, so it depends on those fields
 * already being set.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class GoodsActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleText;
    private Button monitorButton;
    private Button rentCarButton;
    private Button fireSafetyButton;

    @Override
    public void initLayout() {
        setContentView(new HelpView(context,R.layout.activity_goods,"GoodsActivity","小助手"));
    }

    @Override
    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        titleText.setText("物品信息采集");
        rentCarButton = (Button) findViewById(R.id.zulincar);
        fireSafetyButton = (Button) findViewById(R.id.xiaofangshuan);
        monitorButton = (Button) findViewById(R.id.jiankong);
    }

    @Override
    public void initListeners() {
        // Each field used here is null until initViews has run.
        backButton.setOnClickListener(new GoodsCloseListener(this));
        rentCarButton.setOnClickListener(new OpenRentalSearchListener(this));
        fireSafetyButton.setOnClickListener(new GoodsXfsSearchClickListener(this));
        monitorButton.setOnClickListener(new GoodsJktSearchClickListener(this));
    }
}
