/*
 * On click, asks RegisterGoodsActivity to delete the attachment named first in pictureNames; if
 * the array is empty, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.view.View.OnClickListener;

class FirstItemClickListener implements OnClickListener {
	final RegisterGoodsActivity activity;
	FirstItemClickListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.pictureNames.length>0){
			String idImageName = activity.pictureNames[0];
			activity.deleteAttachment(idImageName);
		}
	}

}
