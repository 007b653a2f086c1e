/*
 * Finishes AddressFinder with result 104 after a zrq pick. It returns the chosen county, station
 * and zrq names and codes in the launching intent's extras.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class StreetItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked item's name goes to ttvZrq and ttvXxdz, and its code goes to ttvZrq's tag.
        RegionAdapterThree.selectedPosition = position;
        addressFinder.ttvZrq.setText(addressFinder.zrqList.get(position).getParamValue().toString());
        addressFinder.ttvZrq.setTag(addressFinder.zrqList.get(position).getParamCode().toString());
        addressFinder.ttvXxdz.setText(addressFinder.zrqList.get(position).getParamValue().toString());
        Intent intent = addressFinder.getIntent();
        Bundle extras = intent.getExtras();

        extras.putString("xianvalue", addressFinder.ttvXian.getText().toString());
        // The tags of ttvXian and ttvPcs are converted with toString, so a county and a station
        // must already carry codes there.
        extras.putString("xiancode", addressFinder.ttvXian.getTag().toString());
        extras.putString("pcsvalue", addressFinder.ttvPcs.getText().toString());
        extras.putString("pcscode", addressFinder.ttvPcs.getTag().toString());
        extras.putString("zrqvalue", addressFinder.ttvZrq.getText().toString());
        extras.putString("zrqcode", addressFinder.ttvZrq.getTag().toString());

        // The bundle is put back before setResult so the caller sees the six values.
        intent.putExtras(extras);
        addressFinder.setResult(104, intent);
        addressFinder.finish();
    }
    StreetItemClickListener(AddressFinder addressFinder){

        this.addressFinder = addressFinder;
    }
    final AddressFinder addressFinder;
}
