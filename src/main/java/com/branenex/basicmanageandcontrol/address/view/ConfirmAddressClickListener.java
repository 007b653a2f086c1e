/*
 * Confirm-button handler that writes the chosen address into the extras of the Intent that started
 * AddressFinderbzzc, then finishes it with result code 102.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ConfirmAddressClickListener implements View.OnClickListener {

    final AddressFinderbzzc owner;

    ConfirmAddressClickListener(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = owner.getIntent();
        Bundle extras = intent.getExtras();
        // xianvalue and xiancode are added only when result is non-null and is neither "66" nor
        // "55". For those two values, and for null, the caller gets no xian extras.
        if (owner.result != null && !owner.result.equals("66") && !owner.result.equals("55")) {
            extras.putString("xianvalue", owner.xianValue.getText()
                    .toString());
            extras.putString("xiancode", owner.xianValue.getTag()
                    .toString());
        }
        // The label texts are joined with no separator, in the order jlx, mph, lph, dyh, fjh, srk.
        // The leading "" turns the CharSequence + chain into string concatenation.
        extras.putString("xxdzvalue", "" + owner.jlxLabel.getText()
                + owner.mphLabel.getText() + owner.lphLabel.getText()
                + owner.dyhLabel.getText() + owner.fjhLabel.getText()
                + owner.srkLabel.getText());
        extras.putString("xxdzcode", owner.selectedCode);
        intent.putExtras(extras);
        owner.setResult(102, intent);
        owner.finish();
    }
}
