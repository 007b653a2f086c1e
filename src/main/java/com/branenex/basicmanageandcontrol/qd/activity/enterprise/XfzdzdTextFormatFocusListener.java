/*
 * When xfrCardText loses focus, its text is passed to RegisterXfzdzdActivity.upgradeIdCard15To18
 * and replaced with the result, unless that result is null.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzdzdTextFormatFocusListener implements View.OnFocusChangeListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdTextFormatFocusListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // This runs only when focus is lost, so the text is not rewritten while the user is
            // still typing.
            if (!hasFocus) {
                String newCard=RegisterXfzdzdActivity.upgradeIdCard15To18(activity.xfrCardText.getText().toString());
                // A null result leaves whatever the user typed untouched.
                if(newCard!=null)
                {
                    activity.xfrCardText.setText(newCard);
                }
            }
        }
    }
