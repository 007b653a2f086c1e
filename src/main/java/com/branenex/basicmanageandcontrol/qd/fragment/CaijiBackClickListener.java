/*
 * Closes the activity hosting CaijiFragment when the back button is clicked, by calling finish()
 * on it.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

class CaijiBackClickListener implements View.OnClickListener {
    final CaijiFragment owner;

    CaijiBackClickListener(CaijiFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
