/*
 * Item-click handler for the Trsy list. It opens TrsyActivity with the extra type "bg" and the id
 * from the clicked row's TrsyBean, taken from the activity's dataList, so the detail screen
 * receives the record that was tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TrsyActivity;

class TrsyItemClickListener implements AdapterView.OnItemClickListener {
   final TrsyListActivity activity;

   TrsyItemClickListener(TrsyListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      intent.setClass(this.activity.context, TrsyActivity.class);
      intent.putExtra("type", "bg");
      // Position 0 is the pull-to-refresh header, so data index is position - 1.
      intent.putExtra("id", this.activity.dataList.get(position - 1).getId());
      this.activity.startActivity(intent);
   }
}
