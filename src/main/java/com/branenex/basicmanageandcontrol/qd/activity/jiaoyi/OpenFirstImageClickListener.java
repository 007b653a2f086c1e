/*
 * Opens MImageDetailsActivity on the first attachment, sending the whole detailUrls list together
 * with position 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/** 查看第一个附件 */
class OpenFirstImageClickListener implements View.OnClickListener {
	/** 关联交易类的宿主，提供上下文信息，查看附件时使用 */
	final RegisteresclActivity activity;

	/**
	 * 构造函数
	 * @param activity 关联交易类
	 */
	OpenFirstImageClickListener(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Position 0 indexes into detailUrls, which is sent whole rather than as a single image.
		Intent intent = new Intent(activity.context,
				MImageDetailsActivity.class);
		// 设置要查看的附件序号
		intent.putExtra("image_position", 0);
		// 设置所有的关联附件
		intent.putExtra("image", activity.detailUrls);
		activity.startActivity(intent);

	}

}
