/*
 * Checks the address field of a CbxxActivity when clicked. The visible text must be non-empty and
 * must not be the literal text "null". The view's tag must also be set. Only when both hold are
 * the text and tag put into a JSON object under dzQhnxxdz and dzDzbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class AddressSubmitClickListener implements View.OnClickListener {
    final CbxxActivity activity;
    AddressSubmitClickListener(CbxxActivity activeCbxxActivity) {
        super();
        this.activity = activeCbxxActivity;
    }
    @Override
    public void onClick(View v) {
        JSONObject busObj = new JSONObject();
        // Any exception inside the block, such as a JSONException from put or a missing view, is
        // caught and dropped, so the click ends quietly.
        try {
            TextView ageView = (TextView) activity.findViewById(R.id.address);
            // A null text, an empty string and the four-character text "null" each stop here with
            // a toast and no further work.
            if (ageView.getText() == null || ageView.getText().toString().equals("") || ageView.getText().toString()
                    .equals("null")) {
                ToastUtil.show("详细地址不能为空！");
            } else {
                // Typed text whose tag was never set fails here, so only text whose tag was filled
                // elsewhere passes.
                if (ageView.getTag() == null || ageView.getTag().toString().equals("") || ageView.getTag().toString()
                        .equals("null")) {
                    ToastUtil.show("该地址未收录请仔细核对！");
                } else {
                    busObj.put("dzQhnxxdz",ageView.getText().toString());
                    busObj.put("dzDzbm",ageView.getTag().toString());

                    TextView wpslView = (TextView) activity.findViewById(R.id.wpsl);
                }
            }
        } catch (Exception e) {
        }
    }
}
