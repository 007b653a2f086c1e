package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener7 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    ShowPopupClickListener7(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows nfcPopup centred over rootView. NfcClickListener3 closes it when its option is
        // picked.
        activity.nfcPopup.showAtLocation(activity.rootView, Gravity.CENTER, 0, 0);
    }
}
