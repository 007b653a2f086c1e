/*
 * Validates the activity's address TextView on click. The view must have non-blank text and a
 * non-blank tag, and a toast is shown when either is missing. Only when both pass are the text and
 * the tag's string copied into a JSON object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class YcmxxSaveAddressListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxSaveAddressListener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        JSONObject in = new JSONObject();
        try {
            TextView addressFinderTextView = (TextView) this.activity.findViewById(R.id.address);
            // The empty string and the literal text "null" are both rejected, so the text check
            // runs before the tag check.
            if (addressFinderTextView.getText() == null || addressFinderTextView.getText().toString().equals("") ||
                    addressFinderTextView.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
            } else if (addressFinderTextView.getTag() == null || addressFinderTextView.getTag().toString().equals("") ||
                    addressFinderTextView.getTag().toString().equals("null")) {
                // the tag holds the address code; without it the address is not on record
                ToastUtil.show("该地址未收录请仔细核对！");
            } else {
                // The text goes under "dzQhnxxdz" and the tag under "dzDzbm"; given the order of
                // the checks, both are non-blank when this line is reached.
                in.put("dzQhnxxdz", addressFinderTextView.getText().toString());
                in.put("dzDzbm", addressFinderTextView.getTag().toString());
                TextView addressTextView = (TextView) this.activity.findViewById(R.id.wpsl);
            }
        } catch (Exception e) {
        }
    }
}
