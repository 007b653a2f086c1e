/*
 * Search screen for car-rental records. Its layout is set in initLayout, its views are found in
 * initViews, and listeners are attached in initListeners using this activity. initListeners uses
 * buttons assigned in initViews, so that order is required. The plate-number row opens a
 * PoliceRegionPickerListener built with "DROP_JYXX_CLBH", the saved ssdw setting and "bm". ssdw is
 * read once, when listeners are attached.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

public class SearchZulinActivity extends BaseActivity {


    private TextView titleView;             // 头部中间文字布局
    private Button applyButton;
    Context context;
    private ImageButton backButton;
    private View regionView;
    private Button queryButton;
    TextView buyDateView;
    /**
     * Holds 0 until initListeners reads the "unique" extra.
     */
    Integer unique = 0;

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_zulin_search);
    }

    @Override
    public void initViews() {
        // Stored so the listeners can use activity.context.
        context = this;
        //隐藏选择行政区划
        regionView = findViewById(R.id.xingzhengquhua);
        regionView.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("汽车租赁记录");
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
        // getExtras is null for an intent without extras, so callers must supply extras. A missing
        // "unique" key gives 0.
        unique = getIntent().getExtras().getInt("unique");
        backButton.setOnClickListener(new ZulinCloseListener(this));
        applyButton.setOnClickListener(new ZulinRegisterClickListener(this));
        queryButton.setText("查询");
        queryButton.setOnClickListener(new ZulinSearchSubmitListener(this));
        //车牌号码选择
        findViewById(R.id.goumairen_layout).setOnClickListener
        (new PoliceRegionPickerListener (this, R.id.goumairen,
                "车牌号码", new String[]{"DROP_JYXX_CLBH" ,
                MyApp.readSetting("ssdw")}, "bm" ));

        // The buy-date row as a whole opens the date picker.
        findViewById(R.id. buy_date_layout).setOnClickListener(new ZulinDatePickerOpener(this));
    }


}
