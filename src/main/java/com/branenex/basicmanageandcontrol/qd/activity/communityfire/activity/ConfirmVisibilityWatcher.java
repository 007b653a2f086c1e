/*
 * Reacts to an edited field in SfdxActivity. When its text is exactly 是, it reveals a layout and
 * two labels, then shows or hides jcrqMqjczLayout depending on whether the sfqz or the sfys field
 * also reads 是. Any other text hides only sfmqjczTrueLayout.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

class ConfirmVisibilityWatcher implements TextWatcher {
    final SfdxActivity activity;
    ConfirmVisibilityWatcher(SfdxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        if ("是".equals("" + s)) {
            activity.sfmqjczTrueLayout.setVisibility(View.VISIBLE);
            activity.sqfzrVisText.setVisibility(View.VISIBLE);
            activity.fzrlxdhVisText.setVisibility(View.VISIBLE);

            TextView sfqzView = (TextView) activity.findViewById(R.id.sfqz);
            TextView sfysView = (TextView) activity.findViewById(R.id.sfys);
            // jcrqMqjczLayout is hidden if either field reads 是 and shown otherwise; for example,
            // sfqz 否 with sfys 是 hides it.
            if ((sfqzView.getText() != null && !sfqzView.getText().toString().equals("") &&
                    sfqzView.getText().toString().equals("是")) || (sfysView.getText() != null && !sfysView.getText().toString().equals("") &&
                    sfysView.getText().toString().equals("是"))) {

                activity.jcrqMqjczLayout.setVisibility(View.GONE);
            } else {
                activity.jcrqMqjczLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // This branch leaves the two labels and jcrqMqjczLayout as they were.
            activity.sfmqjczTrueLayout.setVisibility(View.GONE);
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
