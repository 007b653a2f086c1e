/*
 * Keeps one of four detail layouts of SfdxActivity visible according to the exact text of a field.
 * 民航 shows fjhbLayout, 火车 shows gtccLayout, 长途汽车 shows ctqcphLayout and 自驾车 shows zjjdcphLayout.
 * Every branch sets all four layouts, so after any change at most one of them is visible.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TransportVisibilityWatcher implements TextWatcher {
    final SfdxActivity activity;
    TransportVisibilityWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching uses the whole text, so partial input such as 长途 matches nothing until it is
        // complete.
        if ("民航".equals("" + s)) {
            activity.fjhbLayout.setVisibility(View.VISIBLE);
            activity.gtccLayout.setVisibility(View.GONE);
            activity.ctqcphLayout.setVisibility(View.GONE);
            activity.zjjdcphLayout.setVisibility(View.GONE);
        } else if ("火车".equals("" + s)) {
            activity.fjhbLayout.setVisibility(View.GONE);
            activity.gtccLayout.setVisibility(View.VISIBLE);
            activity.ctqcphLayout.setVisibility(View.GONE);
            activity.zjjdcphLayout.setVisibility(View.GONE);
        } else if ("长途汽车".equals("" + s)) {
            activity.fjhbLayout.setVisibility(View.GONE);
            activity.gtccLayout.setVisibility(View.GONE);
            activity.ctqcphLayout.setVisibility(View.VISIBLE);
            activity.zjjdcphLayout.setVisibility(View.GONE);
        } else if ("自驾车".equals("" + s)) {
            activity.fjhbLayout.setVisibility(View.GONE);
            activity.gtccLayout.setVisibility(View.GONE);
            activity.ctqcphLayout.setVisibility(View.GONE);
            activity.zjjdcphLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other text, including an empty one or a value with extra spaces, hides all four.
            activity.fjhbLayout.setVisibility(View.GONE);
            activity.gtccLayout.setVisibility(View.GONE);
            activity.ctqcphLayout.setVisibility(View.GONE);
            activity.zjjdcphLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
}
