/*
 * Opens the detail screen for a tapped row of AddressSpFragment's list, passing that row's
 * getDzbm() value to FbzdzxqActivity as the "pkid" extra.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.fbzdz.FbzdzxqActivity;

class AddressSpItemClickListener implements AdapterView.OnItemClickListener {
    final AddressSpFragment owner;

    AddressSpItemClickListener(AddressSpFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(owner.getActivity(), FbzdzxqActivity.class);
        // position is offset by one for the list header
        intent.putExtra("pkid", owner.dataList.get(position - 1).getDzbm());
        owner.startActivity(intent);
    }
}
