/*
 * Text watcher that shows or hides four rows of the registration activity (fenleiNineLayout,
 * xiaofangLayout, cardXiaofangLayout, phoneXfrLayout) from the watched text. Exactly 是 shows them,
 * and anything else hides them.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleVisibilityWatcher2 implements TextWatcher {
    final RegisterQitaActivity registerActivity;

    ToggleVisibilityWatcher2(RegisterQitaActivity registerQitaActivity) {
        this.registerActivity = registerQitaActivity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts. It sees the final text after each change, so the rows track every
     * edit.
     */
    public void afterTextChanged(Editable s) {
        // Prefixing "" turns the Editable into a String, so the comparison is by content.
        if ("是".equals("" + s)) {
            // Below, the rows are hidden as GONE, so they take no space.
            this.registerActivity.fenleiNineLayout.setVisibility(View.VISIBLE);
            this.registerActivity.xiaofangLayout.setVisibility(View.VISIBLE);
            this.registerActivity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            this.registerActivity.phoneXfrLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Any other value, such as 否 or a cleared field, falls through here and hides all four
        // rows. The submit handler also skips their values unless the answer is 是.
        this.registerActivity.fenleiNineLayout.setVisibility(View.GONE);
        this.registerActivity.xiaofangLayout.setVisibility(View.GONE);
        this.registerActivity.cardXiaofangLayout.setVisibility(View.GONE);
        this.registerActivity.phoneXfrLayout.setVisibility(View.GONE);
    }
}
