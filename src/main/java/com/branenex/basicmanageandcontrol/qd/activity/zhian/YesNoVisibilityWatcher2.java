/*
 * Watches a yes/no text on DetaileGzdjActivity and shows or hides the category row and the three
 * fire-safety rows together. It acts only after each edit is applied, so whatever sets the text
 * controls visibility. Exactly "是" shows the four layouts; any other text, including empty, hides
 * them with GONE so they take no space.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoVisibilityWatcher2 implements TextWatcher {
    final DetaileGzdjActivity activity;

    YesNoVisibilityWatcher2(DetaileGzdjActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the final text matters, so the before and during callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Appending "" turns the Editable into a String for the comparison. Trailing spaces or any
        // other text count as "no".
        if ("是".equals(s + "")) {
            activity.categoryLayout.setVisibility(View.VISIBLE);
            activity.fireFighterLayout.setVisibility(View.VISIBLE);
            activity.fireCardLayout.setVisibility(View.VISIBLE);
            activity.firePhoneLayout.setVisibility(View.VISIBLE);
        } else {
            activity.categoryLayout.setVisibility(View.GONE);
            activity.fireFighterLayout.setVisibility(View.GONE);
            activity.fireCardLayout.setVisibility(View.GONE);
            activity.firePhoneLayout.setVisibility(View.GONE);
        }
    }
}
