/*
 * Click handler for the confirm button of an AddressFinderWsxx screen. It writes the chosen
 * address into the extras of the intent that started that activity, returns the intent with result
 * code 102 and closes the screen.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Confirm 返回前一个页面
 */
class ConfirmSelectionClickListener implements View.OnClickListener {
    final AddressFinderWsxx activity;

    ConfirmSelectionClickListener(AddressFinderWsxx addressFinderWsxx) {
        this.activity = addressFinderWsxx;
    }

    @Override
    public void onClick(View view) {
        Intent intent = this.activity.getIntent();
        Bundle extras = intent.getExtras();
        // The county name and code are added only when addressType is set and is neither "66" nor
        // "55"; those types return without county fields.
        if (!(this.activity.addressType == null || this.activity.addressType.equals("66") || this.activity.addressType.equals("55"))) {
            extras.putString("xianvalue", this.activity.xianValue.getText().toString());
            // The county code is read from the view's tag, not its text, so the tag must already
            // be set when a county is picked, or toString() fails.
            extras.putString("xiancode", this.activity.xianValue.getTag().toString());
        }
        // The six label texts are joined in order with no separator. The leading "" makes the +
        // operators build a String from the CharSequence values.
        extras.putString("xxdzvalue", "" + this.activity.jlxLabel.getText() + this.activity.mphLabel.getText() + this.activity.lphLabel.getText() + this.activity.dyhLabel.getText() + this.activity.fjhLabel.getText() + this.activity.srkLabel.getText());
        extras.putString("xxdzcode", this.activity.selectedCode);
        intent.putExtras(extras);
        this.activity.setResult(102, intent);
        this.activity.finish();
    }
}
