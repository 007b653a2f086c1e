/*
 * Focus listener on WsxxActivity. When the view it is attached to loses focus, it runs the
 * cardIdView text through upgradeIdCard15To18 and writes back the result.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/*
 * 失去焦点时转换输入的证件号
 */
class WsxxAddressFocusListener implements View.OnFocusChangeListener {

    WsxxActivity wsxxActivity;

    WsxxAddressFocusListener(WsxxActivity wsxxActivity) {
        this.wsxxActivity = wsxxActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String cardId = wsxxActivity.cardIdView.getText().toString();
            cardId = WsxxActivity.upgradeIdCard15To18(cardId);
            // A null result leaves the typed text as it was.
            if (cardId != null)
                wsxxActivity.cardIdView.setText(cardId);
        }
    }
}
