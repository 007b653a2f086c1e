/*
 * Item-click handler for the Tcc list. It opens TccActivity with the extra type "bg" and the id of
 * the clicked row's TccBean, which it reads from the activity's dataList, so the detail screen
 * receives the record that was tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TccActivity;

class TccItemClickListener implements AdapterView.OnItemClickListener {
   final TccListActivity activity;

   TccItemClickListener(TccListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      intent.setClass(this.activity.context, TccActivity.class);
      intent.putExtra("type", "bg");
      // Position 0 is the pull-to-refresh header, so data index is position - 1.
      intent.putExtra("id", this.activity.dataList.get(position - 1).id);
      this.activity.startActivity(intent);
   }
}
