/*
 * Opens MakeSuggestionActivity with no extras to compose a new entry. It sets the static
 * needRefresh first, so the fragment's onResume reloads the list on return.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communication.MakeSuggestionActivity;

class WriteClickListener implements View.OnClickListener{
    final InteractionFragment owner;

    WriteClickListener(final InteractionFragment interactionFragment) {
        owner = interactionFragment;
    }

    @Override
    public void onClick(View v) {
        InteractionFragment.needRefresh=1;
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), MakeSuggestionActivity.class);
        owner.startActivity(intent);
    }
}
