/*
 * Company information search screen. It loads the layout and titles the header. It attaches
 * SearchCompanyCloseListener to the back button and CompanyListOpenListener to the query button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

/**
 * 单位信息查询
 */
public class SearchCompanyActivity extends BaseActivity {

    private ImageButton backButton;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 查询按钮
     */
    private Button queryButton;


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_searchcompany);
    }

    @Override
    public void initViews() {
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.titleView = (TextView) this.findViewById(R.id.head_title);
        this.titleView.setText("单位信息查询");
        // No right header button is set up here, so it keeps whatever state the layout gives it.
        this.queryButton = (Button) this.findViewById(R.id.query);
    }

    @Override
    public void initListeners() {
        // 返回
        this.backButton.setOnClickListener(new SearchCompanyCloseListener(this));
        // 查询
        this.queryButton.setOnClickListener(new CompanyListOpenListener(this));
    }
}
