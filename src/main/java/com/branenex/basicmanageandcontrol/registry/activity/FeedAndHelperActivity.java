/*
 * A feedback and help menu screen with a back button and three tappable rows. Each row, and the
 * back button, is handed to its own listener class, which decides what the tap does.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

public class FeedAndHelperActivity extends BaseActivity {

    private ImageButton headBack;
    private TextView headTitle;
    private LinearLayout problemLayout,feedbackLayout,queryLayout;
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_feedhelper);
    }

    @Override
    public void initViews() {
        // 头部
        headBack = (ImageButton) findViewById(R.id.head_back);// 返回
        headTitle = (TextView) findViewById(R.id.head_title);// 头部
        headTitle.setText("意见反馈");
        
        problemLayout = (LinearLayout) findViewById(R.id.wenti_layout);
        feedbackLayout = (LinearLayout) findViewById(R.id.fankui_layout);
        // All three rows are LinearLayouts found in activity_feedhelper. initListeners needs them
        // set here, or setting the listeners would fail on null.
        queryLayout = (LinearLayout) findViewById(R.id.chaxun_layout);
    }

    @Override
    public void initListeners() {
        // 头部
        headBack.setOnClickListener(new FeedHelperCloseListener(this));
        problemLayout.setOnClickListener(new OpenLittleHelperListener(this));
        feedbackLayout.setOnClickListener(new OpenFeedbackListener(this));
        queryLayout.setOnClickListener(new OpenQueryIdeaListener(this));
    }

}
