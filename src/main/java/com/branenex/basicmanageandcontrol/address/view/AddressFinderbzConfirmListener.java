/*
 * Handles a click on the confirm control of an AddressFinderbz screen. It copies the chosen
 * district and the assembled detailed address into the extras of the intent that started the
 * screen, returns result code 102 and closes the screen.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddressFinderbzConfirmListener implements View.OnClickListener {

	final AddressFinderbz finder;

	AddressFinderbzConfirmListener(AddressFinderbz finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		Intent data = finder.getIntent();
		Bundle bundle = data.getExtras();
		// The xian value and code are written only when result is non-null and is neither "66" nor
		// "55"; in other cases those keys keep whatever the incoming extras held.
		if (finder.result != null && !finder.result.equals("66")
				&& !finder.result.equals("55")) {
			bundle.putString("xianvalue",
					finder.ttvXian.getText().toString());
			bundle.putString("xiancode", finder.ttvXian.getTag().toString());
		}
		// The detailed address is the six text fields joined in this order with no separator.
		bundle.putString(
				"xxdzvalue",
				""
						+ finder.tvJlx.getText()
						+ finder.tvMph.getText()
						+ finder.tvLph.getText()
						+ finder.tvDyh.getText()
						+ finder.tvFjh.getText()
						+ finder.tvSrk.getText());
		bundle.putString("xxdzcode", finder.selectedCode);
		data.putExtras(bundle);
		finder.setResult(102, data);
		finder.finish();
	}
}
