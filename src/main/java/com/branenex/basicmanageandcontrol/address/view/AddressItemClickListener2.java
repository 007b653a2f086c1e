/*
 * Handles a tap on a search result row. It copies the chosen address's name and code into ttvXxdz,
 * adds them to the launching intent's extras, and returns that intent to the caller with result
 * code 102 before closing the screen.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener2 implements AdapterView.OnItemClickListener {
    private final AddressFinder addressFinder;

    AddressItemClickListener2( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // The list position indexes addressList directly, so the adapter rows must stay in step
        // with addressList. The text shows getDzmc() and the tag carries getDzbm(); the tag is
        // what gets sent back as the code.
        addressFinder.ttvXxdz.setText( addressFinder.addressList.get( position ).getDzmc().toString() );
        addressFinder.ttvXxdz.setTag( addressFinder.addressList.get( position ).getDzbm().toString() );
        Intent intent = addressFinder.getIntent();
        // putString below needs the caller to have started this screen with extras, since
        // getExtras() gives null otherwise.
        Bundle bundle = intent.getExtras();
        // The ttvXian and ttvPcs values are added only when resultCode is "02" or "88". Both tags
        // must be set at that point, or getTag().toString() throws.
        if( addressFinder.resultCode != null && ( addressFinder.resultCode.equals( "02" ) || addressFinder.resultCode.equals( "88" ) ) ) {
            bundle.putString( "xianvalue", addressFinder.ttvXian.getText().toString() );
            bundle.putString( "xiancode", addressFinder.ttvXian.getTag().toString() );
            bundle.putString( "pcsvalue", addressFinder.ttvPcs.getText().toString() );
            bundle.putString( "pcscode", addressFinder.ttvPcs.getTag().toString() );
        }
        bundle.putString( "xxdzvalue", addressFinder.ttvXxdz.getText().toString() );
        bundle.putString( "xxdzcode", addressFinder.ttvXxdz.getTag().toString() );
        intent.putExtras( bundle );
        addressFinder.setResult( 102, intent );
        addressFinder.finish();
    }
}
