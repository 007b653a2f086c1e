/*
 * Opens the edit screen for a tapped row of JiaoyiListActivity. The activity's listType picks
 * which registration activity to start. Every branch passes reg equal to listType, the row's id,
 * and a flag that is bg in all cases except one. For type 6 the row's ghrq decides the target:
 * blank opens RegisterQczljyActivity with bg, and any other value opens RegisterGuiHuanjyActivity
 * with ygh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;

class TypeItemClickListener implements AdapterView.OnItemClickListener {

    final JiaoyiListActivity activity;

    TypeItemClickListener(JiaoyiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Adapter positions are one ahead of dataList, so position 3 reads index 2; this holds
        // only while the first view position has no data row.
        JiaoyiBean jiaoyiBean = activity.dataList.get(position - 1);

        // One Intent serves whichever branch runs; only the target class and extras differ.
        Intent intent = new Intent();
        // A listType outside 0 to 15 matches no case, so the tap starts nothing.
        switch (activity.listType) {
            case 0:
                intent.setClass(activity.context, RegisterDiandangjyActivity.class);
                // reg always equals the case value, so the opened screen receives the list type it
                // came from.
                intent.putExtra("reg", 0);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                // bg is the flag value the registration screens compare against; in
                // TransactionSubmitListener it adds pkid and sets refreshFlag.
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 1:
                // Same pattern as case 0: only the target class and the reg value change.
                intent.setClass(activity.context, RegisterYinzhangjyActivity.class);
                intent.putExtra("reg", 1);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 2:
                // Same pattern: the type 2 screen opens in bg mode with the row's id.
                intent.setClass(activity.context, RegisterFeijiujinshujyActivity.class);
                intent.putExtra("reg", 2);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 3:
                // Same pattern for type 3.
                intent.setClass(activity.context, RegisterKaisuojyActivity.class);
                intent.putExtra("reg", 3);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 4:
                // Same pattern for type 4.
                intent.setClass(activity.context, RegisterJinyinjyActivity.class);
                intent.putExtra("reg", 4);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 5:
                // Same pattern for type 5.
                intent.setClass(activity.context, RegisterBaofeijyActivity.class);
                intent.putExtra("reg", 5);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 6:
                // Only type 6 reads a field of the bean to choose the screen; null, empty or the
                // text "null" counts as no ghrq.
                String status = jiaoyiBean.getGhrq();
                if (status == null || status.equals("") || status.equals("null")) {
                    // With no ghrq, the row opens in RegisterQczljyActivity, whose save handler
                    // returns to the list with extra 6.
                    intent.setClass(activity.context, RegisterQczljyActivity.class);
                    intent.putExtra("reg", 6);
                    intent.putExtra("id", activity.dataList.get(position - 1).getId());
                    intent.putExtra("flag", "bg");
                } else {
                    // With ghrq set, the row opens in RegisterGuiHuanjyActivity under flag ygh
                    // instead of bg, with the same reg and id.
                    intent.setClass(activity.context, RegisterGuiHuanjyActivity.class);
                    intent.putExtra("reg", 6);
                    intent.putExtra("id", activity.dataList.get(position - 1).getId());
                    intent.putExtra("flag", "ygh");
                }
                // startActivity is shared after the if, unlike the other cases, which each start
                // inside their own block.
                activity.startActivity(intent);
                break;
            case 7:
                // Types 7 to 9 follow the common pattern, each with its own activity.
                intent.setClass(activity.context, RegisterYinshuajyActivity.class);
                intent.putExtra("reg", 7);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 8:
                intent.setClass(activity.context, RegisterXiulijyActivity.class);
                intent.putExtra("reg", 8);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 9:
                // Type 9 opens Register2shoujyActivity in bg mode.
                intent.setClass(activity.context, Register2shoujyActivity.class);
                intent.putExtra("reg", 9);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 10:
                // Types 10 and 11 both open RegisterWeiBaojyActivity; only reg (10 or 11) tells
                // them apart.
                intent.setClass(activity.context,
                        RegisterWeiBaojyActivity.class);
                intent.putExtra("reg", 10);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 11:
                // Same target as type 10; the screen must read reg to know which of the two types
                // it is editing.
                intent.setClass(activity.context,
                        RegisterWeiBaojyActivity.class);
                intent.putExtra("reg", 11);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 12:
                // Types 12 to 15 return to the common pattern, one activity each.
                intent.setClass(activity.context,
                        RegisterJiayoujyActivity.class);
                intent.putExtra("reg", 12);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 13:
                intent.setClass(activity.context,
                        RegisterGuanzhidaojujyActivity.class);
                intent.putExtra("reg", 13);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 14:
                intent.setClass(activity.context,
                        RegisterGongxiangqicheActivity.class);
                intent.putExtra("reg", 14);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
            case 15:
                // Type 15 is the last handled value; any higher listType falls through the switch
                // with no screen opened.
                intent.setClass(activity.context,
                        RegisteresclActivity.class);
                intent.putExtra("reg", 15);
                intent.putExtra("id",
                        activity.dataList.get(position - 1).getId());
                intent.putExtra("flag", "bg");
                activity.startActivity(intent);
                break;
        }
    }
}
