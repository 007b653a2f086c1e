/*
 * Message handler bound to the fragment; handleMessage defers entirely to Handler's default, so
 * posted messages cause no fragment-specific action.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.os.Handler;
import android.os.Message;

class PersonalCenterHandler extends Handler {
    final PersonalCenterFragment outerFragment;

    PersonalCenterHandler(PersonalCenterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
