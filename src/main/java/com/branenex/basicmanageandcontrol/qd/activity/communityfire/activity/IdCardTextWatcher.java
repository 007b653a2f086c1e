/*
 * Fills TxryActivity's gender field from an ID number as it is typed. After each change, once the
 * text is exactly 18 characters, MyApp.getGenderFromIdCard derives a gender text from the edit's
 * content. That text is shown in the xb view and encoded in its tag, which TxrySaveClickListener
 * later copies into the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

class IdCardTextWatcher implements TextWatcher {
    final TxryActivity txryActivity;
    private final EditText idCardEdit;

    IdCardTextWatcher(TxryActivity txryActivity, EditText editText) {
        this.txryActivity = txryActivity;
        this.idCardEdit = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A complete 18-digit ID number determines the gender field
        if (s.toString().length() == 18) {
            String gender = MyApp.getGenderFromIdCard(this.idCardEdit.getText().toString());
            TextView textView = (TextView) this.txryActivity.findViewById(R.id.xb);
            textView.setText(gender);
            // The tag is 1 when the derived text equals "男性" and 2 for any other result.
            // Shortening the input to 17 characters leaves both the text and the tag as they were.
            if (gender.equals("男性")) {
                textView.setTag(Integer.valueOf(1));
            } else {
                textView.setTag(Integer.valueOf(2));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
