/*
 * Drives paging for the Trsy list through fields shared with the activity. A pull-down refresh
 * re-enables canLoad, sets loadMode 1 and asks for page 1. A load-more asks for the next page in
 * mode 0, but only while canLoad is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class TrsyRefreshListener implements OnRefreshListener {
   final TrsyListActivity activity;

   TrsyRefreshListener(TrsyListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      this.activity.canLoad = true;
      this.activity.loadMode = 1;
      this.activity.loadData(1, this.activity.rowsPerPage);
      this.activity.currentPage = 1;
   }

   @Override
   public void onLoadMore() {
      if (this.activity.canLoad) {
         ++this.activity.currentPage;
         this.activity.loadMode = 0;
         this.activity.loadData(this.activity.currentPage, this.activity.rowsPerPage);
      } else {
         // Nothing more can be fetched, so only the list is redrawn and both spinners are ended.
         this.activity.adapter.notifyDataSetChanged();
         this.activity.listView.stopLoadMore();
         this.activity.listView.stopRefresh();
      }

   }
}
