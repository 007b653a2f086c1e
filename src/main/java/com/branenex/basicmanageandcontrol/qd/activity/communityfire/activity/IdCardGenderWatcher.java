/*
 * Once the text reaches 18 characters, derives the gender from the watched EditText through
 * MyApp.getSexFromIdCard. It writes the result, with a numeric tag, into the xb field of
 * SfdxActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * Fills in the gender once an 18-digit id card number has been entered.
 */
class IdCardGenderWatcher implements TextWatcher {
    final  SfdxActivity activity;
    private final EditText input;
    IdCardGenderWatcher(SfdxActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked, not the characters, and text of any other length leaves xb
        // unchanged.
        if(s.toString().length()==18){
            String sex = MyApp.getSexFromIdCard(input.getText().toString());
            TextView xbView = (TextView) activity.findViewById(R.id.xb);
            xbView.setText(sex);
            // The tag carries a code: 男性 gives 1 and any other result gives 2; sex must be
            // non-null here.
            if (sex.equals("男性")) {
                xbView.setTag(1);
            } else {
                xbView.setTag(2);
            }
        }
    }
}
