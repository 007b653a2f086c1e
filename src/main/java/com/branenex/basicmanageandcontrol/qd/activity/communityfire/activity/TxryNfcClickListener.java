/*
 * Closes the code popup and starts the NFC MainActivity for result with request code 190, which
 * the activity's result callback must match to receive its result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class TxryNfcClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryNfcClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		txryActivity.codePopup.dismiss();
		Intent nfcIntent = new Intent(txryActivity.context, MainActivity.class);
		txryActivity.startActivityForResult(nfcIntent, 190);
	}

}
