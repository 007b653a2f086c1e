package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

/** 列表导航点击事件 */
class ListNavigateClickListener3 implements View.OnClickListener {
	/** 关联交易类的宿主Activity */
	final RegisteresclActivity activity;

	/**
	 * 构造函数
	 * @param activity 关联交易类的宿主Activity
	 */
	ListNavigateClickListener3(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// A null flag is treated as not being a change. In that case the list is reopened with
		// list 15 and a new RequestParams, and this screen finishes so Back does not return here.
		if (activity.flag != null && activity.flag.equals("bg")) {
			// 正在办理变更，执行取消交易操作
			activity.cancelTrade();
		} else {
			// 没有办理变更登记，返回登记列表页面
			intent.setClass(activity.context, JiaoyiListActivity.class);
			intent.putExtra("list", 15);
			intent.putExtra("param", new RequestParams());
			activity.startActivity(intent);
			activity.finish();
		}

	}

}
