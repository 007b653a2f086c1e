/*
 * Builds the collection menu screen. It inflates the caiji layout, sets up the header, and wires
 * each button to its own listener class, which starts one collection activity.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

public class CaijiFragment extends Fragment {
    private View view;

    private ImageButton backButton;
    private TextView titleView;
    private Button zhianButton;
    private Button jiaoyiButton;
    private Button renyuanButton;
    private Button chuzufangwuButton;
    private Button wupinButton;

    /**
     * Set to the hosting activity in onCreateView. The Caiji*ClickListener classes read it as the
     * Context for their intents.
     */
    Context context;


    /**
     * Reads from the inflated view, so it must run after inflation in onCreateView. The header
     * back button is made visible here, and the title is set to 信息采集.
     */
    private void initViews(){
        backButton = (ImageButton) view.findViewById(R.id.head_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = (TextView) view.findViewById(R.id.head_title);
        titleView.setText("信息采集");
        chuzufangwuButton = (Button) view.findViewById(R.id.chuzufangwu);
        zhianButton = (Button) view.findViewById(R.id.zhian);
        jiaoyiButton = (Button) view.findViewById(R.id.jiaoyi);
        renyuanButton = (Button) view.findViewById(R.id.renyuan);
        wupinButton = (Button) view.findViewById(R.id.wupin);
    }


    /**
     * Needs initViews to have run first, because until then every button field is still null.
     */
    private void bindListeners(){

        backButton.setOnClickListener(new CaijiBackClickListener(this));
        //治安按钮
        zhianButton.setOnClickListener(new CaijiZhiAnClickListener(this));
        //交易按钮
        jiaoyiButton.setOnClickListener(new CaijiJiaoyiClickListener(this));
        //出租房屋按钮
        chuzufangwuButton.setOnClickListener(new CaijiRentalHouseClickListener(this));
        //采集人员按钮
        renyuanButton.setOnClickListener(new CaijiPopulationClickListener(this));
        //采集物品按钮
        wupinButton.setOnClickListener(new CaijiGoodsClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle){
        view = inflater.inflate(R.layout.caiji,container,false);//关联布局文件

        // Assigned before the listeners are bound, so context already holds a value when any
        // listener reads it on click.
        context=getActivity();
        initViews();

        bindListeners();
        return view;
    }
}
