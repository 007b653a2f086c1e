/*
 * Opens SearchGoodsActivity from GoodsActivity on click, with the string extra flag set to "xfs".
 * GoodsJktSearchClickListener does the same with "jktt", so the flag value is the only difference
 * between the two.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.SearchGoodsActivity;

class GoodsXfsSearchClickListener implements View.OnClickListener
{
    final GoodsActivity activity;

    GoodsXfsSearchClickListener(GoodsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent();
        i.putExtra("flag", "xfs");
        i.setClass(activity.context, SearchGoodsActivity.class);
        activity.startActivity(i);
    }
}
