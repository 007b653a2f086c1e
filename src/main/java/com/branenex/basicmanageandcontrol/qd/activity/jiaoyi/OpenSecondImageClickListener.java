/*
 * Opens MImageDetailsActivity at the second attachment, index 1, with the whole detailUrls list
 * passed as the image extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 打开第二个关联附件
 *
 */
class OpenSecondImageClickListener implements View.OnClickListener {
	/** 关联交易类的宿主，提供上下文信息，查看附件时使用 */
	final RegisteresclActivity activity ;
	
	/**
	 * 构造函数
	 * @param activity 关联交易类
	 */
	OpenSecondImageClickListener(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The viewer gets all URLs plus a position, so the open listeners share the same extras
		// and differ only in the index.
		Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
		// 设置要查看的附件序号
		intent.putExtra("image_position", 1);
		// 设置所有的关联附件
		intent.putExtra("image",activity.detailUrls);
		activity.startActivity(intent);
		
	}

}
