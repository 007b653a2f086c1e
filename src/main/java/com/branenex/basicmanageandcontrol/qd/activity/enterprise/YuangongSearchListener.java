/*
 * Search click handler that stores searchInput's text as searchKeyword, empties the list on screen
 * and reloads page 1 in refresh mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuangongSearchListener implements View.OnClickListener{
	final YuangongListActivity activity;
	
	YuangongSearchListener(YuangongListActivity activity){
		this.activity=activity;
	}

			@Override
			public void onClick(View v) {
				activity.searchKeyword = activity.searchInput.getText().toString();
				// The literal text "null" is treated as no keyword.
				if(activity.searchKeyword.equals("null"))
				{
					activity.searchKeyword="";
				}
				// The list is cleared and redrawn before the request, so old rows disappear at
				// once.
				activity.yuangongList.clear();
				activity.adapter.notifyDataSetChanged();
				YuangongListActivity.needReload = 0;
				activity.hasMore = true;
				activity.refreshState = 1;
				activity.loadList(1,activity.rowsPerPage);
				activity.pageNum = 1;
			}
		}
