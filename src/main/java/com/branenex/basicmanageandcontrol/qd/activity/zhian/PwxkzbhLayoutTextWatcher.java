/*
 * Shows the pwxkzbh_layout row when the watched text is exactly "是" and hides it otherwise,
 * checking again after every edit.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.branenex.basicmanageandcontrol.qd.R;

class PwxkzbhLayoutTextWatcher implements TextWatcher{
    final DetaileTezhongActivity activity;
    PwxkzbhLayoutTextWatcher(DetaileTezhongActivity activity){
        this.activity=activity;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The "" + s concatenation turns the Editable into a String for an exact, case-sensitive
        // match, so surrounding spaces or any other text hide the row; GONE also frees the row's
        // space in the layout.
        if ("是".equals("" + s)) {
            ((LinearLayout)activity.findViewById(R.id.pwxkzbh_layout)).setVisibility(View.VISIBLE);
        }else{
            ((LinearLayout)activity.findViewById(R.id.pwxkzbh_layout)).setVisibility(View.GONE);
        }
    }
}
