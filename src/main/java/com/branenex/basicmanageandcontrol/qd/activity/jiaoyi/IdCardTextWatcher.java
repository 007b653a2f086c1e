/*
 * Toggles two input layouts on RegisterXiulijyActivity each time the watched text changes: the
 * exact text 身份证 shows idCardLayout and hides zjhmLayout, and any other text does the opposite.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class IdCardTextWatcher implements TextWatcher {
    final RegisterXiulijyActivity activity;

    IdCardTextWatcher(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Prefixing an empty string turns the Editable into a String, so the match is on exact
        // content; added spaces fall into the else branch.
        if("身份证".equals(""+s)){
            activity.zjhmLayout.setVisibility(View.GONE);
            activity.idCardLayout.setVisibility(View.VISIBLE);
        }else{
            activity.zjhmLayout.setVisibility(View.VISIBLE);
            activity.idCardLayout.setVisibility(View.GONE);
        }
    }
}
