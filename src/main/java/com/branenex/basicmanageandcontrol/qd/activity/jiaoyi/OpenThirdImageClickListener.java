/*
 * Opens MImageDetailsActivity at the third attachment, index 2, with detailUrls passed whole.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 打开第三个附件
 *
 */
class OpenThirdImageClickListener implements View.OnClickListener {
	/** 交易类关联的Activity宿主类，查看关联附件时使用 */
	final RegisteresclActivity activity ;
	/**
	 * 构造函数
	 * @param activity 交易类关联的Activity宿主类，查看关联附件时使用
	 */
	OpenThirdImageClickListener(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Index 2 follows the same scheme as the first and second viewers, which use 0 and 1
		// against the same detailUrls list.
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		// 设置要查看的附件序号
		intent.putExtra("image_position", 2);
		// 设置所有的关联附件
		intent.putExtra("image", activity.detailUrls);
		activity.startActivity(intent);
		
	}

}
