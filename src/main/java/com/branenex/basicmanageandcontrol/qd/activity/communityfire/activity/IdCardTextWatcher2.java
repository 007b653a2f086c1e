/*
 * Watches an ID-number field on ZqmqjcryActivity. Once it holds 18 characters, it fills the
 * activity's xb view with the sex returned by MyApp.getSexByIdCard and tags that view 1 or 2.
 * SaveClickListener later saves that tag, not the text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

class IdCardTextWatcher2  implements TextWatcher {
    private final EditText editText;
    final ZqmqjcryActivity activity;

    IdCardTextWatcher2(ZqmqjcryActivity zqmqjcryActivity, EditText editText) {
        this.activity = zqmqjcryActivity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs only at exactly 18 characters; shorter or longer text leaves xb as it was.
        if(s.toString().length()==18){
            String xb=MyApp.getSexByIdCard(editText.getText().toString());
            TextView xView=(TextView) activity.findViewById(R.id.xb);
            xView.setText(xb);
            // Any result other than "男性" (male), including an unexpected one, gets tag 2.
            if(xb.equals("男性")){
                xView.setTag(1);
            }else{
                xView.setTag(2);
            }
        }
    }
}
