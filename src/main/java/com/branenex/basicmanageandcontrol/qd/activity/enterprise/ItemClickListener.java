package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * One instance per choice in deletePopup, each bound to its own pkid. deleteAttachment receives that
 * pkid after the dialog closes.
 */
class ItemClickListener implements View.OnClickListener {
        final RegisterQitaActivity activity;
        private final String pkid;
        ItemClickListener(RegisterQitaActivity activity, String pkid) {
            this.activity = activity;
            this.pkid = pkid;
        }

        @Override
        public void onClick(View view) {
            activity.deletePopup.dismiss();
            activity.deleteAttachment(pkid);
        }
    }
