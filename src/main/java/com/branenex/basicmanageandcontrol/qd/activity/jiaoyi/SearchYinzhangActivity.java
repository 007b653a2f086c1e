/*
 * Search screen for 印章 trade records. initLayout sets the layout, initViews finds and configures
 * the views, and initListeners attaches one listener per control, each given this activity. The
 * listeners read the package-visible fields. initListeners dereferences backButton, applyButton
 * and queryButton, which initViews assigns, so initViews must run before it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchYinzhangActivity extends BaseActivity {
    private TextView titleView;
    private Button applyButton;
    Context context;
    private ImageButton backButton;
    private View regionView;
    private Button queryButton;
    TextView buyDateView;
    /**
     * Stays 0 until initListeners copies the "unique" extra into it.
     */
    Integer unique = 0;

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_yinzhang_search);
    }

    @Override
    public void initViews() {
        // Kept as a field so the listeners can reach a Context through activity.context.
        context = this;
        //隐藏选择行政区划
        regionView = findViewById(R.id.xingzhengquhua);
        regionView.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("印章业交易信息");
        //title申报按钮
        applyButton = (Button) findViewById(R.id.right_Btn);
        applyButton.setVisibility(View.GONE);
        applyButton.setText("申报");
        //返回按钮
        backButton = (ImageButton) findViewById(R.id.head_back);
        queryButton = (Button) findViewById(R.id.qs);
        //卖出日期
        buyDateView = (TextView) findViewById(R.id.buy_date);

    }

    @Override
    public void initListeners() {
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with some extras. getInt then yields 0 if "unique" is absent.
        unique = getIntent().getExtras().getInt("unique");
        backButton.setOnClickListener(new SearchYinzhangCloseListener(this ));
        applyButton.setOnClickListener(new SearchYinzhangRegisterListener(this ));
        queryButton.setText("查询");
        queryButton.setOnClickListener(new YinzhangSearchSubmitListener(this));
        // Tapping the whole buy-date row, not only its text view, opens the date picker.
        findViewById(R.id. buy_date_layout).setOnClickListener(new YinzhangDatePickerOpener(this));
    }


}
