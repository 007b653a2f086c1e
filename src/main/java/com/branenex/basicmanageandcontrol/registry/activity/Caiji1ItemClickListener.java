/*
 * Item-click handler for the list shown by Caiji1Activity. It reads the tapped entry's name from
 * caijiList and opens the list screen whose label matches that exact text. Every branch sends the
 * extra "source" = "gr". The first two branches also send "typee", and the "监控探头" branch adds
 * "flag". A name that matches no branch only raises a toast, so a new list entry needs a matching
 * branch here.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.GoodsListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.ForeignerListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 第一个页面
 * 采集列表点击时回调
 */
class Caiji1ItemClickListener implements AdapterView.OnItemClickListener {

    private Caiji1Activity caiji1Activity;

    Caiji1ItemClickListener(Caiji1Activity caiji1Activity) {
        this.caiji1Activity = caiji1Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int idx, long id) {
        // idx indexes caijiList directly, so the adapter must show that list in the same order. A
        // null name would throw at the first equals call.
        String tuch = caiji1Activity.caijiList.get(idx).getName();


        // One Intent serves all branches: each branch sets its own target class, and startActivity
        // runs only inside a matched branch.
        Intent intent=new Intent();
        if (tuch.equals("实有房屋")) {
            intent.setClass(caiji1Activity.context, RentalHouseListActivity.class);
            intent.putExtra("typee","cjfw");
            intent.putExtra("source", "gr");
            caiji1Activity.startActivity(intent);
        }
        else if (tuch.equals("实有人口")) {
            intent.setClass(caiji1Activity.context, FloatingPopulationListActivity.class);
            intent.putExtra("typee","cjrk");
            intent.putExtra("source", "gr");
            caiji1Activity.startActivity(intent);
        }
        else if (tuch.equals("场所采集")) {
            intent.setClass(caiji1Activity.context, ChangSuoListActivity.class);
            intent.putExtra("source", "gr");
            caiji1Activity.startActivity(intent);
        }
        else if(tuch.equals("辖区境外人员")){
            intent.setClass(caiji1Activity.context, ForeignerListActivity.class);
            intent.putExtra("source", "gr");
            caiji1Activity.startActivity(intent);
        }
        else if (tuch.equals("消防栓")) {
            intent.setClass(caiji1Activity.context, XfsListActivity.class);
            intent.putExtra("source", "gr");
            caiji1Activity.startActivity(intent);
        }
        else if(tuch.equals("监控探头")){
            // GoodsListActivity also receives "flag" = "jktt" in addition to "source"; no other
            // branch sends "flag".
            intent.setClass(caiji1Activity.context, GoodsListActivity.class);
            intent.putExtra("source", "gr");
            intent.putExtra("flag", "jktt");
            caiji1Activity.startActivity(intent);
        }
        else if (tuch.equals("随手拍")) {
            // SuiShouPaiListActivity has no import, so it resolves to the class of that name in
            // this same package.
            intent.setClass(caiji1Activity.context, SuiShouPaiListActivity.class);
            intent.putExtra("source", "gr");
            caiji1Activity.startActivity(intent);
        }
        else {
            // Reached when the name matches none of the seven labels; no screen is opened.
            ToastUtil.showToast("系统发生未知错误");
        }

    }
}
