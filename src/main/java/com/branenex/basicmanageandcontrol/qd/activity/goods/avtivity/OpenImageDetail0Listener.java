/*
 * Opens the full-size image viewer at position 0, passing the activity's whole fileUrls array
 * along with it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/** 打开大图预览点击监听器（点击缩略图跳转 MImageDetailsActivity） */
class OpenImageDetail0Listener implements View.OnClickListener {
    final RegisterMqgActivity activity;

    OpenImageDetail0Listener(RegisterMqgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterMqgActivity a = this.activity;

        // The array is read when the click happens, so the viewer receives whatever URLs the
        // activity holds at that moment.
        Intent intent = new Intent(a.context, MImageDetailsActivity.class);
        // 设置默认显示第 0 张照片
        intent.putExtra("image_position", 0);
        // 传递完整照片 URL 数组
        intent.putExtra("image", a.fileUrls);
        a.startActivity(intent);
    }
}
