/*
 * Shows or hides a group of form sections each time the watched text changes, depending on whether
 * maritalView reads exactly "是". When showing, it also fills those sections with preset text, code
 * tags and today's date, unless the activity's flag is "bg". Every other value takes the hide
 * branch, including empty text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

import java.util.Calendar;

class MaritalToggleWatcher implements TextWatcher {
    private final TextView maritalView;
    final RegisterYuangongActivity activity;

    MaritalToggleWatcher(final RegisterYuangongActivity activity , final TextView maritalView) {
        this.activity = activity;
        this.maritalView = maritalView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads maritalView itself rather than the changed sequence s, and compares the
        // whole text, so any other content, even with added spaces, hides the sections.
        if ("是".equals(maritalView.getText().toString())) {
            activity.maritalLayout.setVisibility(View.VISIBLE);
            activity.whyzzLayout.setVisibility(View.VISIBLE);
            activity.educationLayout.setVisibility(View.VISIBLE);
            activity.landscapeLayout.setVisibility(View.VISIBLE);
            activity.abodeLayout.setVisibility(View.VISIBLE);
            activity.gotimeLayout.setVisibility(View.VISIBLE);
            activity.cometimeLayout.setVisibility(View.VISIBLE);
            activity.hujidiLayout.setVisibility(View.VISIBLE);
            // default values, except when editing an existing record
            if (!activity.flag.equals("bg")) {
                // This block runs again on every change that leaves the text at "是", so the
                // presets overwrite any earlier choices. Each view gets its text and its tag
                // together, which keeps label and code paired. flag must be non-null, because
                // equals is called on it.
                TextView whyzzView = (TextView) activity.findViewById(R.id.whyzz);
                whyzzView.setText("务工");
                whyzzView.setTag("01");
                TextView mv = (TextView) activity.findViewById(R.id.marital);
                mv.setText("未婚");
                mv.setTag("10");
                TextView dv = (TextView) activity.findViewById(R.id.education);
                dv.setText("高中");
                dv.setTag("60");
                TextView ls = (TextView) activity.findViewById(R.id.landscape);
                ls.setText("其他");
                ls.setTag("5");
                TextView tv = (TextView) activity.findViewById(R.id.abode);
                tv.setText("租赁房屋");
                tv.setTag("34");
                TextView gotimeView = (TextView) activity.findViewById(R.id.gotime);
                gotimeView.setText("1年以上");
                gotimeView.setTag("3");

                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, hence the plus one, and no field is padded, so
                // month index 0 and day 7 give "-1-7" after the year.
                String date = String.format("%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                TextView text = (TextView) activity.findViewById(R.id.cometime);
                text.setText(date);
            }

        } else {
            // This branch also hides shenlingLayout, which the show branch above never makes
            // visible.
            activity.shenlingLayout.setVisibility(View.GONE);
            activity.whyzzLayout.setVisibility(View.GONE);
            activity.maritalLayout.setVisibility(View.GONE);
            activity.educationLayout.setVisibility(View.GONE);
            activity.landscapeLayout.setVisibility(View.GONE);
            activity.abodeLayout.setVisibility(View.GONE);
            activity.gotimeLayout.setVisibility(View.GONE);
            activity.cometimeLayout.setVisibility(View.GONE);
            activity.hujidiLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
