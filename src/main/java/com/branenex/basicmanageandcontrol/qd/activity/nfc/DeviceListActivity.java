package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.branenex.basicmanageandcontrol.qd.R;

import java.util.Set;

/**
 * Lists paired devices and devices detected in the area after discovery.
 */
public class DeviceListActivity extends Activity {

	public static String EXTRA_DEVICE_ADDRESS = "device_address";

	private ArrayAdapter<String> pairedDevicesAdapter;

	/**
	 * Newly discovered devices
	 */
	ArrayAdapter<String> newDevicesAdapter;

	/**
	 * One listener serves both the paired list and the new-device list.
	 */
	private AdapterView.OnItemClickListener deviceClickListener = new DeviceItemClickListener(this);
	/**
	 * The BroadcastReceiver that listens for discovered devices and for the
	 * end of discovery
	 */
	private final BroadcastReceiver discoveryReceiver = new BluetoothDiscoveryReceiver(
			this);

	BluetoothAdapter bluetoothAdapter;

	/**
	 * Start device discover with the BluetoothAdapter
	 */
	final void doDiscovery2() {
		Log.d("DeviceListActivity", "doDiscovery()");

		// Indicate scanning in the title
		setProgressBarIndeterminateVisibility(true);
		setTitle(R.string.scanning);

		// Turn on sub-title for new devices
		findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);

		// If we're already discovering, stop it
		if (bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.cancelDiscovery();
		}

		// Request discover from BluetoothAdapter
		bluetoothAdapter.startDiscovery();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup the window
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.device_list);

		// Set result CANCELED
		setResult(Activity.RESULT_CANCELED);

		// Initialize the button to perform device discover
		Button scanButton = (Button) findViewById(R.id.button_scan);
		scanButton.setOnClickListener(new HideViewClickListener(this));

		// Initialize array adapters. One for already paired devices and
		// one for newly discovered devices
		pairedDevicesAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
		newDevicesAdapter = new ArrayAdapter<String>(this, R.layout.device_name);

		// Find and set up the ListView for paired devices
		ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
		pairedListView.setAdapter(pairedDevicesAdapter);
		pairedListView.setOnItemClickListener(deviceClickListener);

		// Find and set up the ListView for newly discovered devices
		ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
		newDevicesListView.setAdapter(newDevicesAdapter);
		newDevicesListView.setOnItemClickListener(deviceClickListener);

		// Register for broadcasts when a device is discovered
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		this.registerReceiver(discoveryReceiver, filter);

		// Register for broadcasts when discovery has finished
		filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// The same receiver is registered for two filters. The single unregisterReceiver in
		// onDestroy removes both.
		this.registerReceiver(discoveryReceiver, filter);

		// Get the local Bluetooth adapter
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Get a set of currently paired devices
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

		// If there are paired devices, add each one to the ArrayAdapter
		if (pairedDevices.size() > 0) {
			findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
			for (BluetoothDevice device : pairedDevices) {
				// String.valueOf turns a null name into "null" instead of throwing. Each entry is
				// the name, a newline, then the address.
				pairedDevicesAdapter.add(new StringBuilder(String.valueOf(device.getName()))
				.append("\n").append(device.getAddress()).toString());
			}
		} else {
			String noDevices = getResources().getText(R.string.none_paired)
					.toString();
			// The placeholder goes into the same adapter, so clicks on it also reach
			// deviceClickListener.
			pairedDevicesAdapter.add(noDevices);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Make sure we're not doing discovery anymore
		if (bluetoothAdapter != null) {
			// Discovery is a system-wide scan and keeps running after the activity ends unless
			// cancelled.
			bluetoothAdapter.cancelDiscovery();
		}

		// Unregister broadcast listeners
		this.unregisterReceiver(discoveryReceiver);
	}
}
