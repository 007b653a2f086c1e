/*
 * Item-click handler for Caiji2Activity's list. It looks up the tapped entry's name in caijiList
 * and starts one of three screens, each with its own extras. Names outside the three labels only
 * show a toast. Only the "交易信息" screen receives the parsed unitType.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.JiaoyiListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.YuangongListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class Caiji2ItemClickListener implements AdapterView.OnItemClickListener {

    private Caiji2Activity caiji2Activity;

    Caiji2ItemClickListener(Caiji2Activity caiji2Activity) {
        this.caiji2Activity = caiji2Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String tuch = caiji2Activity.caijiList.get(position).getName();
        Intent intent=new Intent();
        // unitType must be a decimal integer string. Integer.valueOf throws NumberFormatException
        // otherwise, even when the tapped item does not use the value.
        Integer list=Integer.valueOf(caiji2Activity.unitType);
        if (tuch.equals("交易信息")) {
            intent.setClass(caiji2Activity.context, JiaoyiListActivity.class);
            // The parsed unitType goes under "list", and a new, empty RequestParams goes under
            // "param".
            intent.putExtra("list",list);
            intent.putExtra("param",new com.loopj.android.http.RequestParams());
            caiji2Activity.startActivity(intent);
        }
        else if   ( tuch.equals("从业人员")) {
            intent.setClass(caiji2Activity.context, YuangongListActivity.class);
            // The unit code comes from the app-wide stored string "ssdw", not from this activity.
            intent.putExtra("dwbm", MyApp.getString("ssdw"));
            caiji2Activity.startActivity(intent);
        }
        else if  ( tuch.equals("随手拍")) {
            // This branch opens SuiShouPaiActivity with no extras at all, unlike the first
            // screen's same-named entry.
            intent.setClass(caiji2Activity.context, SuiShouPaiActivity.class);
            caiji2Activity.startActivity(intent);
        } else {
            ToastUtil.showToast("系统发生未知错误");
        }
    }
}
