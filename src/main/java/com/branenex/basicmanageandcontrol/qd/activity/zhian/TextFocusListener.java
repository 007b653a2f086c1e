/*
 * When the ID card field loses focus, its text goes through upgradeIdCard15To18 and the result is
 * written back. A null result leaves the text as it is. Because it runs only on focus loss, the
 * text is never rewritten while the user is typing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class TextFocusListener implements View.OnFocusChangeListener {
    final DetaileYulecsActivity activity;

    TextFocusListener(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String upCard = DetaileYulecsActivity.upgradeIdCard15To18(TextFocusListener.this.activity.cardJyrView.getText().toString());
            if (upCard != null) {
                TextFocusListener.this.activity.cardJyrView.setText(upCard);
            }
        }
    }
}
