/*
 * Foreigner information search screen wrapped in HelpView. It titles the header and shows the
 * right button as 申报. It attaches SearchForeignerCloseListener to back, ForeignerListOpenListener
 * to query and SearchForeignerRegisterClickListener to 申报.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

/**
 * 境外人员信息查询
 */
public class SearchForeignerActivity extends BaseActivity {

    private ImageButton backButton;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 查询按钮
     */
    private Button queryButton;
    /**
     * 申报按钮
     */
    private Button rightButton;

    @Override
    public void initLayout() {
        // Unlike the car rental and company search screens, the layout is wrapped in a HelpView
        // built with this screen's class name and the 小助手 label.
        setContentView(new HelpView(this.context, R.layout.activity_searchforeigner, "SearchForeignerActivity", "小助手"));
    }

    @Override
    public void initViews() {
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.titleView = (TextView) this.findViewById(R.id.head_title);
        this.titleView.setText("境外人员信息查询");
        this.queryButton = (Button) this.findViewById(R.id.query);
        // right_Btn is the shared header button that other screens hide; here it is relabelled and
        // made visible.
        this.rightButton = (Button) this.findViewById(R.id.right_Btn);
        this.rightButton.setText("申报");
        this.rightButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners() {
        // 返回
        this.backButton.setOnClickListener(new SearchForeignerCloseListener(this));
        // 查询
        this.queryButton.setOnClickListener(new ForeignerListOpenListener(this));
        // 申报
        this.rightButton.setOnClickListener(new SearchForeignerRegisterClickListener(this));
    }
}
