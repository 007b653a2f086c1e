/*
 * Opens MImageDetailsActivity on the first photo, passing TccActivity's attachmentIds under
 * "image" and the starting index under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class TccFirstPhotoDetailClickListener implements OnClickListener {
    final TccActivity      activity;
    
    TccFirstPhotoDetailClickListener(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 第一张照片的查看详细大图的点击事件
     */
    @Override
    public void onClick(View v) {
        Intent objIn = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Index 0 selects the first photo. The second and third photo listeners pass 1 and 2 with
        // the same attachmentIds.
        objIn.putExtra("image_position", 0);
        objIn.putExtra("image", this.activity.attachmentIds);
        this.activity.startActivity(objIn);
    }
}
