/*
 * Loads the address and port saved for the currently selected reader slot into two fields. When
 * the user confirms, it checks the input, saves it under that slot's keys and hands both values
 * back to the caller. Each slot keeps its own pair of preference keys, so switching the selected
 * index switches the config being edited.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.ralvivan.helper.ShareReferenceSaver;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Edits the card-decoding server of the selected slot (CN.COM.SENTER.SelIndex). OK stores it
 * and returns 100 with "address" and "port" to MainActivity; cancel just closes.
 */
public class ActServerConfig extends Activity {
	private EditText addressEdit;
	private EditText portEdit;
	private String slot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_server_config);
		String index = ShareReferenceSaver.getData(this, "CN.COM.SENTER.SelIndex").trim();
		// The stored index counts from zero and the key suffix counts from one, so "2" gives slot
		// "3". An empty or blank index falls back to slot "1".
		slot = String.valueOf((index.length() < 1 ? 0 : Integer.parseInt(index)) + 1);
		addressEdit = (EditText) findViewById(R.id.et_address);
		portEdit = (EditText) findViewById(R.id.et_port);
		// Any value saved earlier for this slot pre-fills the form, so reopening the screen shows
		// the last saved server.
		addressEdit.setText(ShareReferenceSaver.getData(this, "CN.COM.SENTER.SERVER_KEY" + slot));
		portEdit.setText(ShareReferenceSaver.getData(this, "CN.COM.SENTER.PORT_KEY" + slot));
		ActServerConfigClickListener listener = new ActServerConfigClickListener(this);
		((Button) findViewById(R.id.buttonOk)).setOnClickListener(listener);
		((Button) findViewById(R.id.buttonCancel)).setOnClickListener(listener);
	}

	final void saveConfig() {
		String address = addressEdit.getText().toString().trim();
		String port = portEdit.getText().toString().trim();
		// The port must be one to five digits with nothing else, so "8080" passes and "80a" or ""
		// fail. On failure the screen stays open with a toast.
		if (address.length() == 0 || !port.matches("\\d{1,5}")) {
			Toast.makeText(this, "请输入服务器地址和端口", Toast.LENGTH_SHORT).show();
			return;
		}
		// Saving happens before the result is set, so the new values persist even if the caller
		// ignores the result.
		ShareReferenceSaver.saveData(this, "CN.COM.SENTER.SERVER_KEY" + slot, address);
		ShareReferenceSaver.saveData(this, "CN.COM.SENTER.PORT_KEY" + slot, port);
		Intent data = new Intent();
		data.putExtra("address", address);
		// The five-digit check above guarantees this parse fits in an int.
		data.putExtra("port", Integer.parseInt(port));
		setResult(100, data);
		finish();
	}
}
