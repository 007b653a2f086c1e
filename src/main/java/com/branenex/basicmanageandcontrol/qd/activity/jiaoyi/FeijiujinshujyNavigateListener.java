/*
 * The click's effect depends on activity.flag. In edit mode ("bg") it calls
 * activity.deleteTransaction. Otherwise it opens JiaoyiListActivity with list code 2 and an empty
 * RequestParams, then finishes the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class FeijiujinshujyNavigateListener implements android.view.View.OnClickListener {
	final RegisterFeijiujinshujyActivity activity;
	
	FeijiujinshujyNavigateListener(RegisterFeijiujinshujyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The null check comes first, so a missing flag falls into the list branch instead of
		// throwing.
		if(this.activity.flag != null && this.activity.flag.equals("bg")){
			this.activity.deleteTransaction();
		}else{
			intent.setClass(this.activity.context, JiaoyiListActivity.class);
			intent.putExtra("list", 2);
			intent.putExtra("param", new RequestParams());
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}
	
}
