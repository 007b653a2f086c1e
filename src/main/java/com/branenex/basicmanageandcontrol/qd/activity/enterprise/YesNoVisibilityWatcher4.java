/*
 * Shows the category, person, card and phone layouts of RegisterJiayouzActivity when the watched
 * text is exactly "是", and hides them otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoVisibilityWatcher4 implements TextWatcher {
    final RegisterJiayouzActivity activity;

    YesNoVisibilityWatcher4(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
    @Override
    public void afterTextChanged(Editable s) {
        // The "" + s conversion gives the whole current text. Any other value, including empty,
        // collapses all four layouts with GONE so they take no space. SubmitJiayouzClickListener
        // checks the same literal on changsuo_nine before it requires these fields.
        if ("是".equals("" + s)) {
            activity.categoryLayout.setVisibility(View.VISIBLE);
            activity.personLayout.setVisibility(View.VISIBLE);
            activity.cardLayout.setVisibility(View.VISIBLE);
            activity.phoneLayout.setVisibility(View.VISIBLE);
        } else {
            activity.categoryLayout.setVisibility(View.GONE);
            activity.personLayout.setVisibility(View.GONE);
            activity.cardLayout.setVisibility(View.GONE);
            activity.phoneLayout.setVisibility(View.GONE);
        }
    }
}
