/*
 * Opens the help screen from the fragment's help icon. A click builds an explicit intent to
 * HelperActivity with an "id" and a "name" extra, and starts it through the owning fragment's
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.helper.HelperActivity;

class HelpClickListener implements View.OnClickListener{
    final InteractionFragment owner;

    HelpClickListener(final InteractionFragment interactionFragment) {
        owner = interactionFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), HelperActivity.class);
        intent.putExtra("id","phExchangeFragment");
        intent.putExtra("name", "小助手");
        owner.getActivity().startActivity(intent);   }
}
