/*
 * Click handler that calls showPicDeleteDialog for the first entry of attachmentList and does
 * nothing when the array is empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

		class RegisterGuanzhiPhotoListener implements View.OnClickListener{
				final RegisterguanzhidaojuActivity activity;
				RegisterGuanzhiPhotoListener(RegisterguanzhidaojuActivity activity)
				{
					this.activity=activity;
				}
				
				@Override
				public void onClick(View v) {
					if(activity.attachmentList.length>0)//判断是否有可以删除的图片
					{
						// Only index 0 is offered, however many attachments the array holds.
						activity.showPicDeleteDialog(activity.attachmentList[0]);
					}
				}
			
		}
