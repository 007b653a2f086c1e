/*
 * Starts PopulationActivity when CaijiFragment's renyuan button is clicked, using the fragment's
 * context field as the intent source.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.PopulationActivity;

class CaijiPopulationClickListener implements View.OnClickListener {
    final CaijiFragment owner;

    CaijiPopulationClickListener(CaijiFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // owner.context is assigned in onCreateView before this listener is bound.
        intent.setClass(owner.context, PopulationActivity.class);
        owner.startActivity(intent);
    }
}
