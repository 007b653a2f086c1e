/*
 * Click handler that gathers the phone number and email from AccoutAssociationActivity's fields
 * into RequestParams and passes them to submitUserInfo. It leaves edit mode first if the activity
 * is editing. It adds type and password only when the number differs from the stored phoneNumber,
 * then appends userId from the logincode preference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AccountAssociationSubmitListener2 implements View.OnClickListener {
    final AccoutAssociationActivity accountActivity;

    AccountAssociationSubmitListener2(AccoutAssociationActivity accoutAssociationActivity) {
        this.accountActivity = accoutAssociationActivity;
    }

    @Override
    public void onClick(View v) {
        // Edit mode is switched off before the fields are read; when not editing, nothing is
        // toggled.
        if (this.accountActivity.editing) {
            this.accountActivity.toggleEditMode();
        }
        RequestParams requestParams = new RequestParams();
        try {
            TextView phonenu_m = (TextView) this.accountActivity.findViewById(R.id.phonenu_m);
            // lxdh is always sent, since the server saves it as given; type and the stored
            // password are added only when the number was changed.
            if (phonenu_m.getText() != null && !this.accountActivity.phoneNumber.equals(phonenu_m.getText().toString())) {
                // URL-encoding the plain ASCII word lxdh leaves it unchanged.
                requestParams.put("type", URLEncoder.encode("lxdh", "utf-8"));
                requestParams.put("password", this.accountActivity.password);
            }
            requestParams.put("lxdh", phonenu_m.getText());
            TextView email_e = (TextView) this.accountActivity.findViewById(R.id.email_e);
            // An invalid email clears emailEdit and shows a toast, but the request is still sent
            // below, only without an email parameter.
            if (this.accountActivity.isValidEmail(email_e.getText().toString())) {
                requestParams.put("email", URLEncoder.encode(email_e.getText().toString(), "utf-8"));
            } else {
                this.accountActivity.emailEdit.setText("");
                ToastUtil.show("邮箱格式不正确");
            }
        } catch (UnsupportedEncodingException e) {
            // utf-8 is a charset every Java platform must support, so these catches are not
            // expected to run; if one did, the puts after the failing call would be skipped.
            e.printStackTrace();
        }
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Submission happens even when the email was rejected or an encoding step failed.
        this.accountActivity.submitUserInfo(requestParams);
    }
}
