/*
 * After each edit of the watched text, shows or hides four layouts on DetaileJdwlyActivity
 * depending on whether the text is exactly "是" (yes). Only afterTextChanged acts; the other two
 * callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class JdwlyVisibilityTextWatcher  implements TextWatcher
{
    final DetaileJdwlyActivity activity;

    JdwlyVisibilityTextWatcher(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // ""+s turns the Editable into a String, and a null s becomes "null". Only an exact match
        // shows the layouts, so "是 " with a trailing space hides them.
        if("是".equals(""+s))
        {
            activity.categoryLayout.setVisibility(View.VISIBLE);
            activity.firePersonLayout.setVisibility(View.VISIBLE);
            activity.fireCardLayout.setVisibility(View.VISIBLE);
            activity.firePhoneLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.categoryLayout.setVisibility(View.GONE);
            activity.firePersonLayout.setVisibility(View.GONE);
            activity.fireCardLayout.setVisibility(View.GONE);
            activity.firePhoneLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
