/*
 * Shows the fenlei, xfr, xfrCard and xfrPhone layouts only while the watched text is exactly "是".
 * Any other value hides all four with GONE, so they take no space; an empty field counts as
 * another value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class DanweiOptionTextWatcher implements TextWatcher {
    final RegisterDmxDanweiActivity activity;

    DanweiOptionTextWatcher(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Appending "" turns the Editable into a String. The comparison is exact, so extra spaces
        // around the text count as a different value and hide the layouts.
        if ("是".equals(s + "")) {
            activity.fenleiLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.xfrCardLayout.setVisibility(View.VISIBLE);
            activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            activity.fenleiLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.xfrCardLayout.setVisibility(View.GONE);
            activity.xfrPhoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the final text matters, so this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
