/*
 * Forwards a click on its view to the owning RegisterBaoanActivity, which opens the task dropdown;
 * the listener keeps no state of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*保安*/
class BaoanActionClickListener implements View.OnClickListener {
        final RegisterBaoanActivity  activity;
        BaoanActionClickListener(RegisterBaoanActivity   mainactivity) {
            activity = mainactivity;
        }

        @Override
        public void onClick(View v) {
            activity.showTaskDropdown();
        }

    }
