/*
 * Watches an ID number field and asks the activity to look up the buyer once the text is exactly
 * 18 characters long. The activity's detailLoaded flag makes the query run only once, until the
 * text drops below 18 again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class IdNumberTextWatcher implements TextWatcher
{
    IdNumberTextWatcher(RegisterJiayoujyActivity activity, EditText editText)
    {
        this.activity = activity;
        this.editText = editText;
    }

    public void afterTextChanged(Editable s)
    {
        // Query once when a full 18-character ID number has been entered
        if(s.toString().length() == 18)
        {
            String userNo = editText.getText().toString();
            // Text longer than 18 leaves the flag unchanged, so trimming back to 18 does not query
            // again. Only a length below 18 clears it.
            if(activity.detailLoaded == 0)
            {
                activity.queryBuyerByCard(userNo);
                activity.detailLoaded = 1;
            }
        } else
        if(s.toString().length() < 18)
            activity.detailLoaded = 0;
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    final RegisterJiayoujyActivity activity;
    private final EditText editText;
}
