/*
 * Applies a station pick on AddressFinderbz. It sets the station name and code on ttvPcs, its name
 * on ttvXxdz, and its code on tvvJlx's tag for NeighborhoodClickListener. Depending on dzsbType,
 * it either returns the station to the caller or goes on to the detail form.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.fbzdz.FbzdzsbActivity;

class TownItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectableParamListAdapter.selectedPosition=position;
        addressFinder.pcsAdapter.notifyDataSetChanged();
        addressFinder.ttvPcs.setText(addressFinder.pcsList.get(position).getParamValue().toString());
        addressFinder.ttvPcs.setTag(addressFinder.pcsList.get(position).getParamCode().toString());

        addressFinder.ttvXxdz.setText(addressFinder.pcsList.get(position).getParamValue().toString());

        addressFinder.tvvJlx.setTag(addressFinder.pcsList.get(position).getParamCode().toString());

//                如果是0表示只填写到派出所
        if (addressFinder.dzsbType.equals("0")) {
            // dzsbType must be non-null, since equals is called on it above.
            Intent data = addressFinder.getIntent();

            Bundle bundle = data.getExtras();
            // The result intent is retargeted to FbzdzsbActivity and carries pcsdm and pcsmc with
            // result code 189.
            data.setClass(addressFinder, FbzdzsbActivity.class);
            bundle.putString("pcsdm", addressFinder.pcsList.get(position).getParamCode().toString());
            bundle.putString("pcsmc", addressFinder.pcsList.get(position).getParamValue().toString());

            data.putExtras(bundle);

            addressFinder.setResult(189, data);
            addressFinder.finish();
        }else{
            // Any other dzsbType continues to the detail form by clicking tvXxdz.
            addressFinder.tvXxdz.performClick();
        }
    }
    TownItemClickListener (AddressFinderbz addressFinderbz){

        this.addressFinder = addressFinderbz;
    }

    final AddressFinderbz addressFinder;
}
