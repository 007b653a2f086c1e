/*
 * Checks the detailed-address field of TbdActivity on click. When it passes, copies the field's
 * text and tag into a JSON object under the dzQhnxxdz and dzDzbm keys.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class AddressValidateClickListener implements View.OnClickListener {
    AddressValidateClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        JSONObject object=new JSONObject();
        try {
            TextView t_a=(TextView) activity.findViewById(R.id.address);
            // Empty text and the literal string "null" both count as missing, so a blank field
            // stops here with a toast.
            if(t_a.getText()==null||t_a.getText().toString().equals("")||t_a.getText().toString().equals("null")){
                ToastUtil.show("详细地址不能为空！");
                return;
            }
            // Text alone is not enough: the view's tag must also hold a value, and that tag
            // becomes dzDzbm below.
            if (t_a.getTag()==null||t_a.getTag().toString().equals("")||t_a.getTag().toString().equals("null")) {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            }
            object.put("dzQhnxxdz", t_a.getText().toString());
            object.put("dzDzbm", t_a.getTag().toString());
            TextView t_b=(TextView) activity.findViewById(R.id.wpsl);
        } catch (Exception e) {
        }
    }
}
