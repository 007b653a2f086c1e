package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

/**
 * The on-click listener for the devices in the list
 */
class DeviceItemClickListener implements OnItemClickListener {
    
	final DeviceListActivity activity;
	
	DeviceItemClickListener(DeviceListActivity activity){
		
		this.activity = activity;
		
	}
	
	
    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // Cancel discovery
    	activity.bluetoothAdapter.cancelDiscovery();

        // Get the device MAC address, which is the last 17 chars in the View
        String info = ((TextView) v).getText().toString();
        // Expects the row to end with a 17-character MAC such as 00:11:22:33:44:55; rows that do not,
        // such as the placeholder rows, are ignored.
        if (info.length() < 17) {
            return;
        }
        String address = info.substring(info.length() - 17);
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }

        // Create the result Intent and include the MAC address
        Intent intent = new Intent();
        // The caller reads the chosen address back from the result under EXTRA_DEVICE_ADDRESS.
        intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, address);

        // Set result and finish this Activity
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
