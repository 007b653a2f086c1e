/*
 * Handles picking an entry from the jwh list. It marks the row as selected and shows the chosen
 * value in ttvJwh and ttvXxdz. It then returns the xian, pcs, xzjd and jwh levels as value/code
 * pairs in the intent extras, with result code 101, and closes the screen.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CommitteeItemClickListener implements AdapterView.OnItemClickListener {
    private final AddressFinder addressFinder;

    CommitteeItemClickListener( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // 设置选中项并刷新
        SelectableParamAdapter.selectedPosition = position;
        // The text gets getParamValue() and the tag gets getParamCode(); the tag is read back as
        // "jwhcode" below.
        addressFinder.ttvJwh.setText( addressFinder.jwhList.get( position ).getParamValue().toString() );
        addressFinder.ttvJwh.setTag( addressFinder.jwhList.get( position ).getParamCode().toString() );
        addressFinder.ttvXxdz.setText( addressFinder.jwhList.get( position ).getParamValue().toString() );
        Intent intent = addressFinder.getIntent();
        Bundle bundle = intent.getExtras();
        // Every earlier level must have been chosen before this point, because getTag().toString()
        // on an unset tag throws NullPointerException.
        bundle.putString( "xianvalue", addressFinder.ttvXian.getText().toString() );
        bundle.putString( "xiancode", addressFinder.ttvXian.getTag().toString() );
        bundle.putString( "pcsvalue", addressFinder.ttvPcs.getText().toString() );
        bundle.putString( "pcscode", addressFinder.ttvPcs.getTag().toString() );
        bundle.putString( "xzjdvalue", addressFinder.ttvXzjd.getText().toString() );
        bundle.putString( "xzjdcode", addressFinder.ttvXzjd.getTag().toString() );
        bundle.putString( "jwhvalue", addressFinder.ttvJwh.getText().toString() );
        bundle.putString( "jwhcode", addressFinder.ttvJwh.getTag().toString() );
        intent.putExtras( bundle );
        addressFinder.setResult( 101, intent );
        addressFinder.finish();
    }
}
