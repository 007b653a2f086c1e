/*
 * Fills the sex field from the ID number once the number reaches 18 characters. The text comes
 * from MyApp.getSexFromIdCard, and a numeric tag is also stored on the sex view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

class IdCardTextWatcher implements TextWatcher {
    private final EditText idCardField;
    final RegisterYuangongActivity activity;

    IdCardTextWatcher(final RegisterYuangongActivity activity , final EditText idCardField) {
        this.activity = activity;
        this.idCardField = idCardField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Input of any other length leaves the sex field untouched, so a previously derived value
        // stays after the number is edited below 18 characters.
        if (text.toString().length() == 18) {
            String idcard = idCardField.getText().toString();
            String sex = MyApp.getSexFromIdCard(idcard);
            TextView sexView = (TextView) activity.findViewById(R.id.sex);
            sexView.setText(sex);
            // The tag is an Integer: 1 only when the derived text is exactly "男性", and 2 for any
            // other result.
            if (sex.equals("男性")) {
                sexView.setTag(1);
            } else {
                sexView.setTag(2);
            }
        }
    }
}
