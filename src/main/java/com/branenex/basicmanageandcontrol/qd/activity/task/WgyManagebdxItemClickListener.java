/*
 * Stores the tapped grid position in the static WgyBdxAdapter.selectedPosition. It then asks the
 * activity's gridAdapter to redraw, which moves the single tick to that row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.AdapterView;

/** 网格员单项-点击事件监听器 */
class WgyManagebdxItemClickListener implements AdapterView.OnItemClickListener {

	final WgyManagebdxActivity activity;

	WgyManagebdxItemClickListener(WgyManagebdxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		WgyBdxAdapter.selectedPosition = position;// 选中位置
		activity.gridAdapter.notifyDataSetChanged();// 通知gridview进行数据刷新
	}
}
