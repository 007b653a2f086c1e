/*
 * Applies a station pick on AddressFinderbzCeshi and then moves straight on to the detail-address
 * tab.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a station pick. The code goes onto jlxValueView's tag, which the neighborhood picker checks.
 */
class TestTownItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The static position is set before notifyDataSetChanged so the refresh runs with the new
        // position.
        SelectableParamListAdapter.selectedPosition=position;
        addressFinder.pcsAdapter.notifyDataSetChanged();
        addressFinder.pcsTitleView.setText(addressFinder.pcsList.get(position).getParamValue().toString());
         addressFinder.pcsTitleView.setTag(addressFinder.pcsList.get(position).getParamCode().toString());

        // The station name replaces the county name that the county pick put on xxdzTitleView.
        addressFinder.xxdzTitleView.setText(addressFinder.pcsList.get(position).getParamValue().toString());

         addressFinder.jlxValueView.setTag(addressFinder.pcsList.get(position).getParamCode().toString());



        // Clicking xxdzTab last means all titles and tags are already set when the detail form
        // opens.
        addressFinder.xxdzTab.performClick();

    }

    TestTownItemClickListener(AddressFinderbzCeshi addressFinderbzCeshi){

        this.addressFinder = addressFinderbzCeshi;
    }
    final AddressFinderbzCeshi addressFinder;
}
