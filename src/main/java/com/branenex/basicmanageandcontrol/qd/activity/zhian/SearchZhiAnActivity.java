/*
 * Query screen built from the zhian_query layout. initViews looks up the header, an extra
 * right-hand button and the query button. initListeners reads the "unique" extra and connects
 * three listener classes: back closes the screen, the right-hand button handles registration
 * types, and query handles the list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchZhiAnActivity extends BaseActivity {
    private TextView titleText;
    private Button rightButton;
    private Button queryButton;
    private ImageButton backButton;
    Context context;
    /**
     * Holds the "unique" extra read in initListeners. It stays 0 until that method runs.
     */
    Integer unique = 0;

    @Override
    public void initLayout() {
        this.setContentView(R.layout.zhian_query);
    }

    @Override
    public void initViews() {
        // context keeps a reference to this activity so the listener classes can reach it.
        context = this;
        this.titleText = (TextView) this.findViewById(R.id.head_title);
        this.titleText.setText("治安管理信息查询");
        this.rightButton = (Button) this.findViewById(R.id.right_Btn);
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setText("登记");
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.queryButton = (Button) this.findViewById(R.id.query);
    }

    @Override
    public void initListeners() {
        // The starting intent must carry extras, because a null from getExtras() throws a
        // NullPointerException here. A missing "unique" key gives 0. The buttons used below must
        // already be set by initViews.
        unique = this.getIntent().getExtras().getInt("unique");
        this.backButton.setOnClickListener(new SearchZhiAnFinishListener(SearchZhiAnActivity.this));
        this.rightButton.setOnClickListener(new SearchZhiAnTypeClickListener(SearchZhiAnActivity.this));
        this.queryButton.setOnClickListener(new SearchZhiAnListClickListener(SearchZhiAnActivity.this));
    }
}
