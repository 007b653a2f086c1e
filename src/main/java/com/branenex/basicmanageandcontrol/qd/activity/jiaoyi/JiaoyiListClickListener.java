/*
 * Click handler on the transaction list screen that opens the search screen for the activity's
 * listType, passes that type on as the unique extra, and then closes the list. Only types 0
 * through 15 have a target. Any other value shows a not-yet-available toast and leaves the list
 * open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class JiaoyiListClickListener implements View.OnClickListener {
    final JiaoyiListActivity activity;

    JiaoyiListClickListener(JiaoyiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent starts empty and gets its target class in the switch, so each case only has
        // to set the class.
        Intent intent = new Intent();

        //根据交易类型
        switch (activity.listType) {
            case 0:
                intent.setClass(activity.context, SearchDiandangActivity.class);
                break;
            case 1:
                intent.setClass(activity.context, SearchYinzhangActivity.class);
                break;
            case 2:
                intent.setClass(activity.context, SearchFeijiujinshuActivity.class);
                break;
            case 3:
                intent.setClass(activity.context, SearchKaisuoActivity.class);
                break;
            case 4:
                intent.setClass(activity.context, SearchJinyinActivity.class);
                break;
            case 5:
                intent.setClass(activity.context, SearchBaofeiActivity.class);
                break;
            case 6:
                intent.setClass(activity.context, SearchZulinActivity.class);
                break;
            case 7:
                intent.setClass(activity.context, SearchYinshuaActivity.class);
                break;
            case 8:
                intent.setClass(activity.context, SearchXiuliActivity.class);
                break;
            case 9:
                intent.setClass(activity.context, Search2shouActivity.class);
                break;
            // Types 10 and 11 open the same search screen; the unique extra put below still
            // carries which of the two was chosen.
            case 10:
                intent.setClass(activity.context, SearchWeiBaoActivity.class);
                break;
            case 11:
                intent.setClass(activity.context, SearchWeiBaoActivity.class);
                break;
            case 12:/*请求加油信息*/
                intent.setClass(activity.context, SearchJiayouActivity.class);
                break;
            case 13:
                intent.setClass(activity.context, SearchGuanzhidaojuActivity.class);
                break;
            case 14:/*共享汽车*/
                intent.setClass(activity.context, SearchGongxiangqicheActivity.class);
                break;
            case 15:
                intent.setClass(activity.context, SearchEsclActivity.class);
                break;
            // Returning here skips both startActivity and finish, so the list stays on screen and
            // no intent is sent.
            default:
                ToastUtil.showToast("功能暂未开放");
                return;
        }

        // The search screen receives the original listType value, for example 12 for the fuel
        // case.
        intent.putExtra("unique", activity.listType);

        activity.startActivity(intent);
        // Finishing the list means the search screen replaces it instead of stacking above it.
        activity.finish();
    }
}
