/*
 * Shows a menu of thirteen collection categories, each button with its own click listener built
 * from this activity. The address name and code from the launching intent decide whether the
 * monitoring camera and fire hydrant buttons appear. initLayout must run before initViews, which
 * reads those fields, and initViews must run before initListeners, which uses the buttons found
 * there.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

/**
 * Description: 物品采集类型界面
 *
 */
public class GoodsTypeActivity extends BaseActivity {

    // 地址名称
    String dzmc;
    // 地址编码
    String dzbm;

    private ImageButton backButton;
    private TextView titleView;
    private Button jkttButton;
    private Button xfsButton;
    private Button qzButton;
    private Button dmxfxwButton;
    private Button xgButton;
    private Button gzqjButton;
    private Button wbwpButton;
    private Button mqgButton;
    private Button ledButton;
    private Button szqyButton;
    private Button clxxButton;
    private Button atmButton;
    private Button ddcButton;

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {

        setContentView(new HelpView(context, R.layout.activity_goodstype,
                "GoodsTypeActivity", "小助手"));

        // 接收跳转数据
        Intent goodsTypeIntent = this.getIntent();
        // The intent check guards the reads; if there is no intent, dzmc and dzbm both stay null.
        if (goodsTypeIntent != null) {
            dzmc = goodsTypeIntent.getStringExtra("dzmc");
            dzbm = goodsTypeIntent.getStringExtra("dzbm");
        }
    }

    /**
     * 初始化组件
     */
    @Override
    public void initViews() {

        // 设置header信息
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("物品采集");

        jkttButton = (Button) findViewById(R.id.jktt);
        xfsButton = (Button) findViewById(R.id.xfs);
        qzButton = (Button) findViewById(R.id.qz);
        dmxfxwButton = (Button) findViewById(R.id.dmxfxw);
        xgButton = (Button) findViewById(R.id.xg);

        gzqjButton = (Button) findViewById(R.id.gzqj);
        wbwpButton = (Button) findViewById(R.id.wbwp);
        mqgButton = (Button) findViewById(R.id.mqg);
        ledButton = (Button) findViewById(R.id.led);
        szqyButton = (Button) findViewById(R.id.szqy);

        clxxButton = (Button) findViewById(R.id.clxx);
        atmButton = (Button) findViewById(R.id.atm);
        ddcButton = (Button) findViewById(R.id.ddc);

        // Camera and hydrant buttons show only when both dzmc and dzbm are null; e.g. a non-null
        // dzbm with a null dzmc hides both.
        if (dzmc == null) {
            if (dzbm == null) {
                jkttButton.setVisibility(View.VISIBLE);
                xfsButton.setVisibility(View.VISIBLE);
            } else {
                jkttButton.setVisibility(View.GONE);
                xfsButton.setVisibility(View.GONE);
            }
        } else {
            jkttButton.setVisibility(View.GONE);
            xfsButton.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化事件监听
     */
    @Override
    public void initListeners() {

        // 返回事件点击
        backButton.setOnClickListener(new GoodsTypeBackClickListener(this));

        // Each listener receives this activity, so its handler can read dzmc and dzbm when it
        // runs.
        jkttButton.setOnClickListener(new GoodsTypeGoodsClickListener(this));
        xfsButton.setOnClickListener(new GoodsTypeXfsClickListener(this));
        qzButton.setOnClickListener(new GoodsTypeDogClickListener(this));
        dmxfxwButton.setOnClickListener(new GoodsTypeLowFlyerClickListener(this));
        xgButton.setOnClickListener(new GoodsTypePigeonClickListener(this));

        gzqjButton.setOnClickListener(new GoodsTypeApparatusClickListener(this));
        wbwpButton.setOnClickListener(new GoodsTypeWbwpClickListener(this));
        mqgButton.setOnClickListener(new GoodsTypeMqgClickListener(this));
        ledButton.setOnClickListener(new GoodsTypeLedClickListener(this));
        szqyButton.setOnClickListener(new GoodsTypeSzqyClickListener(this));

        clxxButton.setOnClickListener(new GoodsTypeClxxClickListener(this));
        atmButton.setOnClickListener(new GoodsTypeAtmClickListener(this));
        ddcButton.setOnClickListener(new GoodsTypeDdcClickListener(this));
    }
}
