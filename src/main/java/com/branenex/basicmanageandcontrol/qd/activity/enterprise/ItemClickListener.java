package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * One instance per choice in deletePopup, each bound to its own text. deleteAttachment receives that
 * text after the dialog closes.
 */
class ItemClickListener implements View.OnClickListener {
        final RegisterQitaActivity activity;
        private final String itemText;
        ItemClickListener(RegisterQitaActivity activity, String itemText) {
            this.activity = activity;
            this.itemText = itemText;
        }

        @Override
        public void onClick(View view) {
            activity.deletePopup.dismiss();
            activity.deleteAttachment(itemText);
        }
    }
