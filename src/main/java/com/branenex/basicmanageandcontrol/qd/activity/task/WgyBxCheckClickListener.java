/*
 * Records a check box tap for one row of WgyBxCheckAdapter. It copies the box's state into the
 * adapter's static map under that row's position. When onClick runs the box has already toggled,
 * so isChecked gives the new value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

//多选框点击事件
class WgyBxCheckClickListener implements View.OnClickListener {
	final WgyBxCheckAdapter outerAdapter;//多选框适配器
	private final int position;//选中项
	private final CheckableItemViewHolder holder;//自定义多选框控件

	WgyBxCheckClickListener(WgyBxCheckAdapter outerAdapter, int position,
                                   CheckableItemViewHolder holder) {
		this.outerAdapter = outerAdapter;
		this.position = position;
		this.holder = holder;
	}

	//点击事件
	@Override
	public void onClick(View v) {
		//保存该项选中状态
		WgyBxCheckAdapter.getCheckStates()
				.put(
						position,holder.checkBox.isChecked());//.isChecked()返回当前复选框的状态
	}
}
