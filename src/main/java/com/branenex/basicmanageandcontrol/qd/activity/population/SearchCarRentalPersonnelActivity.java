/*
 * Car rental personnel search screen. It titles the shared header and shows its right button as
 * the 登记 entry. It attaches SearchRentalCloseListener to back, RentalListOpenListener to query and
 * RentalRegisterOpenListener to the right button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

/**
 * 租车人员查询
 */
public class SearchCarRentalPersonnelActivity extends BaseActivity {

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
     *  登记按钮
     */
    private Button rightButton;

    @Override
    public void initLayout() {
        // The layout is set directly, without the HelpView wrapper that the floating-population
        // and foreigner search screens use.
        setContentView(R.layout.activity_searchcarrentalpersonnel);
    }

    @Override
    public void initViews() {
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.titleView = (TextView) this.findViewById(R.id.head_title);
        this.titleView.setText("汽车租赁人员信息查询");
        this.queryButton = (Button) this.findViewById(R.id.query);
        // right_Btn is the header's right button, which some screens hide; here it is relabelled
        // and made visible.
        this.rightButton = (Button) findViewById(R.id.right_Btn);
        this.rightButton.setText("登记");
        this.rightButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners() {
        // 返回
        this.backButton.setOnClickListener(new SearchRentalCloseListener(this));
        // 查询
        this.queryButton.setOnClickListener(new RentalListOpenListener(this));
        //登记
        this.rightButton.setOnClickListener(new RentalRegisterOpenListener(this));
    }
}
