/*
 * Switches the Trsy list between the "gr" and "pcs" data sources, updates the label and stores the
 * choice under the "trsysource" setting. It then reloads page 1 in refresh mode into an emptied
 * list. A source that is neither value is left as it is, but it is still saved and reloaded.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class TrsySourceListener implements View.OnClickListener {
   final TrsyListActivity activity;

   TrsySourceListener(TrsyListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if (this.activity.source.equals("gr")) {
         this.activity.source = "pcs";
         this.activity.changeText.setText("责任区数据");
      } else if (this.activity.source.equals("pcs")) {
         this.activity.source = "gr";
         this.activity.changeText.setText("个人数据");
      }

      MyApp.saveSetting("trsysource", this.activity.source);
      this.activity.canLoad = true;
      this.activity.currentPage = 1;
      this.activity.loadMode = 1;
      this.activity.dataList.clear();
      this.activity.adapter.notifyDataSetChanged();
      this.activity.loadData(1, this.activity.rowsPerPage);
   }
}
