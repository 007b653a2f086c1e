/*
 * Click handler on CbxxActivity that opens XfsListActivity from the activity's context field, with
 * a plain intent that carries no extras and expects no result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;

class GoodsListClickListener2 implements View.OnClickListener {

    final CbxxActivity activity;

    GoodsListClickListener2(CbxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, XfsListActivity.class);
        activity.startActivity(intent);
    }
}
