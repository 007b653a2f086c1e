/*
 * Shows a ListView of ZhiAnBean items under the title 典当业. The items are 20 identical beans built
 * in this class. initLayout sets the context, initViews builds the list and attaches the adapter,
 * and initListeners hands item clicks and the back button to separate listener classes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ZhiAnBean;

import java.util.ArrayList;
import java.util.List;

public class ZhiAnListActivity extends BaseActivity {
    private TextView titleText;
    private ImageButton backButton;
    private ListView listView;
    /**
     * The adapter's list and this field come from two separate createBeans calls. They have equal
     * contents but are different list objects, so a change to one does not appear in the other.
     */
    List<ZhiAnBean> beans = new ArrayList<ZhiAnBean>();
    Integer listType;
    Context context;

    /**
     * Builds a new list each call, holding 20 beans that share the same title and description and
     * have unique 0.
     */
    private List<ZhiAnBean> createBeans() {
        List<ZhiAnBean> beans = new ArrayList<ZhiAnBean>();
        for (int i = 0; i < 20; i++) {
            ZhiAnBean bean = new ZhiAnBean();
            bean.setTitle("治安管理");
            bean.setDescription("周星驰美人鱼，大年初一，人鱼无敌。");
            bean.setUnique(0);
            beans.add(bean);
        }
        return beans;
    }

    @Override
    public void initLayout() {
        // context is set here so that initViews can pass it to ZhiAnAdapter.
        context = this;
        this.setContentView(R.layout.query_result);
    }

    @Override
    public void initViews() {
        // A null from getExtras() throws a NullPointerException here, and a missing "list" key
        // gives 0.
        listType = this.getIntent().getExtras().getInt("list");
        this.titleText = (TextView) this.findViewById(R.id.head_title);
        this.titleText.setText("典当业");
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.listView = (ListView) this.findViewById(R.id.query_result);
        ZhiAnAdapter adapter = new ZhiAnAdapter(createBeans(), context);
        listView.setAdapter(adapter);
        beans = this.createBeans();
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new ZhiAnListItemClickListener(ZhiAnListActivity.this));
        backButton.setOnClickListener(new ZhiAnListBackClickListener(ZhiAnListActivity.this));
    }
}
