/*
 * Opens the superior-address finder when its row is tapped. It passes the form type and the
 * police-station code held by the activity. The finder's answer comes back through
 * FbzdzsbActivity.onActivityResult with request code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderFbzdzSb;

class AddressFinderListener implements View.OnClickListener {
    
    final FbzdzsbActivity activity;
    
    AddressFinderListener(FbzdzsbActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderFbzdzSb.class);
        Bundle bundle = new Bundle();
        // Only forms 4 and 5 put extras in the bundle; for any other form type the finder starts
        // with an empty bundle.
        if (activity.formType.equals("4")) {
            bundle.putString("flag", "4");
            bundle.putString("pcscode", activity.pcsCode);
        } else if (activity.formType.equals("5")) {
            bundle.putString("flag", "5");
            bundle.putString("pcscode", activity.pcsCode);
        }
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }
}
