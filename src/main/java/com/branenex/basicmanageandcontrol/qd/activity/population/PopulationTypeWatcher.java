/*
 * Rebuilds the floating population registration form each time the type text changes, showing and
 * hiding the activity's layout fields according to the type name in typeView. For "流动人口" and
 * "常住人口" it also prefills default values unless the activity's operationFlag is "bg". The watcher
 * writes straight into package-visible layout fields of RegisterFloatingPopulationActivity, so
 * those fields must be assigned before typeView's text is first set or changed. Only onTextChanged
 * acts; the other callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

import java.util.Calendar;

/**
 * Text watcher to handle population type changes and adjust field visibility.
 */
class PopulationTypeWatcher implements TextWatcher {
    final RegisterFloatingPopulationActivity activity;
    private final TextView typeView;

    PopulationTypeWatcher(RegisterFloatingPopulationActivity activity, TextView typeView) {
        this.activity = activity;
        this.typeView = typeView;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Reads typeView's full text rather than the changed span in s, so every edit is judged on the
     * whole current label; a text that matches none of the names only reaches the final else.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For this type the identity fields (name, sex, card, birthday, nation) are hidden, the
        // address and all residence detail fields are shown, and renhufenliLayout is hidden.
        if ("流动人口".equals(typeView.getText().toString())) {
            activity.nameLayout.setVisibility(View.GONE);
            activity.sexLayout.setVisibility(View.GONE);
            activity.cardIdLayout.setVisibility(View.GONE);
            activity.birthdayLayout.setVisibility(View.GONE);
            activity.nationLayout.setVisibility(View.GONE);
            activity.xiangxidizhiLayout.setVisibility(View.VISIBLE);
            activity.whyzzLayout.setVisibility(View.VISIBLE);
            activity.maritalLayout.setVisibility(View.VISIBLE);
            activity.educationLayout.setVisibility(View.VISIBLE);
            activity.landscapeLayout.setVisibility(View.VISIBLE);
            activity.abodeLayout.setVisibility(View.VISIBLE);
            activity.gotimeLayout.setVisibility(View.VISIBLE);
            activity.shenlingLayout.setVisibility(View.VISIBLE);
            activity.cometimeLayout.setVisibility(View.VISIBLE);
            activity.hujidiLayout.setVisibility(View.VISIBLE);
            activity.renhufenliLayout.setVisibility(View.GONE);

            // Any operationFlag other than "bg" gets default selections, each view receiving a
            // display text and a code in its tag that belong together; since this runs on every
            // text change, switching back to this type resets choices the user already made.
            if (!activity.operationFlag.equals("bg")) {
                TextView reasonView = (TextView) activity.findViewById(R.id.whyzz);
                reasonView.setText("务工");
                reasonView.setTag("01");

                TextView maritalView = (TextView) activity.findViewById(R.id.marital);
                maritalView.setText("未婚");
                maritalView.setTag("10");

                TextView educationView = (TextView) activity.findViewById(R.id.education);
                educationView.setText("高中");
                educationView.setTag("60");

                TextView landscapeView = (TextView) activity.findViewById(R.id.landscape);
                landscapeView.setText("其他");
                landscapeView.setTag("5");

                TextView abodeView = (TextView) activity.findViewById(R.id.abode);
                abodeView.setText("租赁房屋");
                abodeView.setTag("34");

                TextView gotimeView = (TextView) activity.findViewById(R.id.gotime);
                gotimeView.setText("1年以上");
                gotimeView.setTag("3");

                TextView shenlingView = (TextView) activity.findViewById(R.id.shenling);
                shenlingView.setText("否");
                shenlingView.setTag("1");

                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, hence the + 1; %d does not pad, so the fifth day
                // of March of year Y is written as "Y-3-5", not "Y-03-05".
                String currentDate = String.format("%d-%d-%d",
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
                TextView comeTimeView = (TextView) activity.findViewById(R.id.cometime);
                comeTimeView.setText(currentDate);
            }

        } else if ("常住人口".equals(typeView.getText().toString())) {
            // Only the address and renhufenliLayout stay visible here, and every residence detail
            // field shown for "流动人口" is hidden.
            activity.nameLayout.setVisibility(View.GONE);
            activity.sexLayout.setVisibility(View.GONE);
            activity.cardIdLayout.setVisibility(View.GONE);
            activity.birthdayLayout.setVisibility(View.GONE);
            activity.nationLayout.setVisibility(View.GONE);
            activity.xiangxidizhiLayout.setVisibility(View.VISIBLE);
            activity.whyzzLayout.setVisibility(View.GONE);
            activity.maritalLayout.setVisibility(View.GONE);
            activity.educationLayout.setVisibility(View.GONE);
            activity.landscapeLayout.setVisibility(View.GONE);
            activity.abodeLayout.setVisibility(View.GONE);
            activity.gotimeLayout.setVisibility(View.GONE);
            activity.shenlingLayout.setVisibility(View.GONE);
            activity.cometimeLayout.setVisibility(View.GONE);
            activity.hujidiLayout.setVisibility(View.GONE);
            activity.renhufenliLayout.setVisibility(View.VISIBLE);

            if (!activity.operationFlag.equals("bg")) {
                RadioButton hukou1 = (RadioButton) activity.findViewById(R.id.rb_1);
                RadioButton hukou2 = (RadioButton) activity.findViewById(R.id.rb_2);

                // The radio choice follows houseHoldFlag: "0" checks rb_1, "2" checks rb_2, and
                // null or any other value checks neither, leaving both buttons as they were.
                if (activity.houseHoldFlag == null || !activity.houseHoldFlag.equals("0")) {
                    if (activity.houseHoldFlag != null && activity.houseHoldFlag.equals("2")) {
                        hukou2.setChecked(true);
                    }
                } else {
                    hukou1.setChecked(true);
                }
            }

        } else {
            // Every other type text, including one that matches no known name, first hides all the
            // fields used by the two types above; identity and address visibility are then set
            // only for the three named types below, so an unknown value leaves them as they were.
            activity.hujidiLayout.setVisibility(View.GONE);
            activity.whyzzLayout.setVisibility(View.GONE);
            activity.maritalLayout.setVisibility(View.GONE);
            activity.educationLayout.setVisibility(View.GONE);
            activity.landscapeLayout.setVisibility(View.GONE);
            activity.abodeLayout.setVisibility(View.GONE);
            activity.gotimeLayout.setVisibility(View.GONE);
            activity.shenlingLayout.setVisibility(View.GONE);
            activity.cometimeLayout.setVisibility(View.GONE);
            activity.renhufenliLayout.setVisibility(View.GONE);

            if ("未落户人员".equals(typeView.getText().toString())) {
                activity.nameLayout.setVisibility(View.GONE);
                activity.sexLayout.setVisibility(View.GONE);
                activity.cardIdLayout.setVisibility(View.GONE);
                activity.birthdayLayout.setVisibility(View.GONE);
                activity.nationLayout.setVisibility(View.GONE);
                activity.xiangxidizhiLayout.setVisibility(View.VISIBLE);
            } else if ("其他".equals(typeView.getText().toString())) {
                activity.nameLayout.setVisibility(View.GONE);
                activity.sexLayout.setVisibility(View.GONE);
                activity.cardIdLayout.setVisibility(View.GONE);
                activity.birthdayLayout.setVisibility(View.GONE);
                activity.nationLayout.setVisibility(View.GONE);
                activity.xiangxidizhiLayout.setVisibility(View.VISIBLE);
            } else if ("境外来华停（居）留人员".equals(typeView.getText().toString())) {
                // The reverse of the other types: identity fields are shown and the address
                // hidden, and the passport, visa, permit and stay layouts are hidden too; no other
                // branch touches those four.
                activity.nameLayout.setVisibility(View.VISIBLE);
                activity.sexLayout.setVisibility(View.VISIBLE);
                activity.cardIdLayout.setVisibility(View.VISIBLE);
                activity.birthdayLayout.setVisibility(View.VISIBLE);
                activity.nationLayout.setVisibility(View.VISIBLE);
                activity.xiangxidizhiLayout.setVisibility(View.GONE);
                activity.passportLayout.setVisibility(View.GONE);
                activity.visaLayout.setVisibility(View.GONE);
                activity.permitLayout.setVisibility(View.GONE);
                activity.stayLayout.setVisibility(View.GONE);
            }
        }
    }
}
