/*
 * Click handler whose onClick body is empty; KzcjTypeActivity sets it on its tbd button, so taps
 * there change nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        EmptyClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
        }
    }
