/*
 * Starts GoodsActivity when CaijiFragment's goods button is clicked, using the fragment's context
 * field as the intent source.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.GoodsActivity;

class CaijiGoodsClickListener implements View.OnClickListener {
    final CaijiFragment owner;

    CaijiGoodsClickListener(CaijiFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // owner.context is assigned in onCreateView before this listener is bound.
        intent.setClass(owner.context, GoodsActivity.class);
        owner.startActivity(intent);
    }
}
