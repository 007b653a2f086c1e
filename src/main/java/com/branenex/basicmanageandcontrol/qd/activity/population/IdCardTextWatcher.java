/*
 * Watches the ID card field and, once it holds exactly 18 characters, derives a birthday and
 * gender through MyApp helpers and writes them into the activity's bothday and sex views. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * Text watcher for ID card number to auto-fill birthday and gender.
 */
class IdCardTextWatcher implements TextWatcher {
    final RegisterFloatingPopulationActivity activity;
    private final EditText idCardView;

    IdCardTextWatcher(RegisterFloatingPopulationActivity activity, EditText idCardView) {
        this.activity = activity;
        this.idCardView = idCardView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Lengths other than 18 do nothing, so deleting a character leaves the previously filled
        // birthday and gender on screen.
        if (s.toString().length() == 18) {
            String idCardNumber = idCardView.getText().toString();
            String birthday = MyApp.getBirthdayFromIdCard(idCardNumber);
            String gender = MyApp.getGenderFromIdCard(idCardNumber);

            TextView birthdayView = (TextView) activity.findViewById(R.id.bothday);
            birthdayView.setText(birthday);

            TextView sexView = (TextView) activity.findViewById(R.id.sex);
            sexView.setText(gender);
            // The tag carries the gender code: 1 only for "男性", 2 for any other returned value.
            if (gender.equals("男性")) {
                sexView.setTag(1);
            } else {
                sexView.setTag(2);
            }
        }
    }
}
