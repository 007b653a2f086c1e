/*
 * Starts a fresh search on the Trsy list. Text in dzxxText becomes searchKey, and empty text or
 * the literal "null" becomes "". The list is emptied at once, then page 1 is requested in refresh
 * mode with paging re-enabled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class TrsySearchListener implements View.OnClickListener {
   final TrsyListActivity activity;

   TrsySearchListener(TrsyListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if (this.activity.dzxxText.getText() != null && !this.activity.dzxxText.getText().toString().equals("") && !this.activity.dzxxText.getText().toString().equals("null")) {
         this.activity.searchKey = this.activity.dzxxText.getText().toString();
      } else {
         this.activity.searchKey = "";
      }

      this.activity.dataList.clear();
      this.activity.adapter.notifyDataSetChanged();
      this.activity.canLoad = true;
      this.activity.loadMode = 1;
      this.activity.loadData(1, this.activity.rowsPerPage);
      this.activity.currentPage = 1;
   }
}
