/*
 * Opens MakeSuggestionActivity in detail mode ("flag" = "xq") for a tapped row, passing that
 * record's getYwlsh() as "id". The clicked position minus one is used as the dataList index, so
 * list position 1 reads dataList.get(0).
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communication.MakeSuggestionActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final InteractionFragment owner;

    ItemClickListener(final InteractionFragment interactionFragment) {
        owner = interactionFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), MakeSuggestionActivity.class);
        intent.putExtra("id",owner.dataList.get(position-1).getYwlsh());
        intent.putExtra("flag", "xq");
        owner.startActivity(intent);
    }
}
