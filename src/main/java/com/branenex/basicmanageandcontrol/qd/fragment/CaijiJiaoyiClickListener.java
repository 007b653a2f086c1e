/*
 * Starts JiaoyiMainActivity when CaijiFragment's jiaoyi button is clicked, using the fragment's
 * context field as the intent source.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.jiaoyi.JiaoyiMainActivity;

class CaijiJiaoyiClickListener implements View.OnClickListener {
    final CaijiFragment owner;

    CaijiJiaoyiClickListener(CaijiFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // owner.context is assigned in onCreateView before this listener is bound.
        intent.setClass(owner.context, JiaoyiMainActivity.class);
        owner.startActivity(intent);
    }
}
