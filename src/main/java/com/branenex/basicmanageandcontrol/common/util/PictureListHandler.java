/*
 * Runs PictureList's UI work on the handler's thread. Message 0 refreshes the list adapter.
 * Message 1 starts a LoadTask for each pending path, then clears the list so the same paths are
 * not loaded again. Exceptions are printed and swallowed.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.os.Handler;
import android.os.Message;

/**
 * PictureList的行为处理者
 */
class PictureListHandler extends Handler {

	final PictureList pictureList;
	
	PictureListHandler(PictureList pictureList){
		this.pictureList=pictureList;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0: // 数据变化，刷新列表
				pictureList.adapter.notifyDataSetChanged();
				break;
			case 1: // 为待加载的图片启动加载任务
				for (int i = 0; i < pictureList.pendingPaths.size(); i++) {
					pictureList.new LoadTask().execute(pictureList.pendingPaths.get(i));
				}
				pictureList.pendingPaths.clear();
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
