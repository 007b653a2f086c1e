/*
 * Floating population search screen wrapped in HelpView. initViews finds the name, ID card number
 * and address inputs, titles the header and shows the right button as 申报. initListeners attaches
 * SearchFloatingCloseListener to back, FloatingRegisterOpenListener to 申报 and
 * FloatingListOpenListener to query.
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
 * 流动人口查询
 */
public class SearchFloatingPopulationActivity extends BaseActivity {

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
     * 名字
     */
    TextView nameView;

    /**
     * 身份证号
     */
    TextView cardNumView;

    /**
     * 地址
     */
    TextView addressView;
    /**
     * 申报按钮
     */
    private Button rightButton;


    @Override
    public void initLayout() {
        // HelpView wraps the layout together with this screen's class name and the 小助手 label.
        setContentView(new HelpView(this.context, R.layout.activity_searchfloatingpopulation,
                "SearchFloatingPopulationActivity", "小助手"));
    }

    @Override
    public void initViews() {
        // These three inputs are package-private fields, unlike the buttons, so classes in this
        // package that hold the activity can read them.
        this.nameView = (TextView) this.findViewById(R.id.name);
        this.cardNumView = (TextView) this.findViewById(R.id.cardnum);
        this.addressView = (TextView) this.findViewById(R.id.address);
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.titleView = (TextView) this.findViewById(R.id.head_title);
        this.titleView.setText("流动人口信息查询");

        this.rightButton = (Button) this.findViewById(R.id.right_Btn);
        // The shared right header button is made visible and relabelled 申报 here.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("申报");
        this.queryButton = (Button) this.findViewById(R.id.query);
    }

    @Override
    public void initListeners() {
        // 返回
        this.backButton.setOnClickListener(new SearchFloatingCloseListener(this));
        rightButton.setOnClickListener(new FloatingRegisterOpenListener(this));
        // 查询
        this.queryButton.setOnClickListener(new FloatingListOpenListener(this));
    }
}
