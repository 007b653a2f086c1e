package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HwbSignatureTextWatcher implements TextWatcher {
    final RegisterHwbActivity hwbActivity;

    HwbSignatureTextWatcher(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // The extra fields are only shown while the text reads "是".
    @Override
    public void afterTextChanged(Editable s) {
        // s + "" turns the Editable into a String, and the match is exact, so "是" with a trailing
        // space, or any other text, hides all four. Both branches set all four layouts, so they
        // never end up mixed.
        if ("是".equals(s + "")) {
            this.hwbActivity.categoryLayout.setVisibility(View.VISIBLE);
            this.hwbActivity.xfrLayout.setVisibility(View.VISIBLE);
            this.hwbActivity.xfrCardLayout.setVisibility(View.VISIBLE);
            this.hwbActivity.xfrPhoneLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.hwbActivity.categoryLayout.setVisibility(View.GONE);
        this.hwbActivity.xfrLayout.setVisibility(View.GONE);
        this.hwbActivity.xfrCardLayout.setVisibility(View.GONE);
        this.hwbActivity.xfrPhoneLayout.setVisibility(View.GONE);
    }
}
