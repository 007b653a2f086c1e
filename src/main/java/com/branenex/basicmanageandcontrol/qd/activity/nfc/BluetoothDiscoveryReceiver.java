/*
 * Receives Bluetooth discovery broadcasts for DeviceListActivity. Each found device that is not
 * yet bonded is appended to the activity's new-devices list as its name and address on two lines.
 * When discovery finishes, the receiver hides the title progress indicator, restores the title,
 * and adds a none-found placeholder if the list is still empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * The BroadcastReceiver that listens for discovered devices and changes the
 * title when discovery is finished
 */
class BluetoothDiscoveryReceiver extends BroadcastReceiver {
    
	final DeviceListActivity activity;
    
	BluetoothDiscoveryReceiver(DeviceListActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // If it's already paired, skip it
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            	// The address goes last, after the line break, so the list's item click handler
            	// can take the final 17 characters as the MAC address.
            	activity.newDevicesAdapter.add(device.getName() + "\n"
                        + device.getAddress());
            }
            // When discovery is finished, change the Activity title
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                .equals(action)) {
            activity.setProgressBarIndeterminateVisibility(false);
            activity.setTitle(R.string.select_device);
            if (activity.newDevicesAdapter.getCount() == 0) {
                String noDevices = activity.getResources().getText(
                        R.string.none_found).toString();
                activity.newDevicesAdapter.add(noDevices);
            }
        }
    }
    
}
