/*
 * Opens XfsListActivity from YcmxxActivity with a plain intent that carries no extras, through
 * startActivity, so no result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;

class YcmxxGoodsListListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxGoodsListListener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.context, XfsListActivity.class));
    }
}
