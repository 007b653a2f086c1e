/*
 * Click handler that starts RegisterYuangongActivity with flag "tj" and the list activity's dwpkid
 * passed as dwbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YuangongAddListener implements View.OnClickListener{

final YuangongListActivity activity;
	
	YuangongAddListener(YuangongListActivity activity){
		this.activity=activity;
	}

			@Override
			public void onClick(View v) {
				// needReload is static on YuangongListActivity, so every instance shares it;
				// YuangongSearchListener resets it to 0.
				YuangongListActivity.needReload=1;
				Intent intent = new Intent();
				intent.setClass(activity.context, RegisterYuangongActivity.class);
				intent.putExtra("flag", "tj");
				intent.putExtra("dwbm",activity.dwpkid);
				activity.startActivity(intent);
			}
			
		}
