/*
 * Gathers the vehicle registration form into a JSON object and hands it to
 * RegisterClxxActivity.saveVehicleInfo. It reads the static AppConfig coordinates and the form's
 * TextViews, taking codes from view tags and display values from view text. Address, plate number
 * and vehicle type are required: if any is empty or the literal "null", a toast is shown and
 * nothing is saved. Any exception while building the object also stops before saving.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

class SubmitRegisterClxxClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    SubmitRegisterClxxClickListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The coordinates come from static AppConfig fields, not from the address view, so
            // they hold whatever was last stored there.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);
            TextView textView = (TextView) activity.findViewById(R.id.address);
            // The address code is read from the view's tag while dzmc takes its visible text; a
            // missing tag stops the submit even when text is shown.
            if (textView.getTag() != null && !textView.getTag().toString().equals("") && !textView.getTag().toString().equals("null"))
                jsonObject.put("dzbm", textView.getTag().toString());
            else {
                ToastUtil.show("请选择地址！");
                return;
            }
            jsonObject.put("dzmc", textView.getText().toString());
            TextView phView = (TextView) activity.findViewById(R.id.ph);
            if (phView.getText() != null && !phView.getText().toString().equals("") && !phView.getText().toString().equals("null"))
                jsonObject.put("ph", phView.getText().toString());
            else {
                ToastUtil.show("车牌号码不能为空！");
                return;
            }
            TextView carClassView = (TextView) activity.findViewById(R.id.carclass);
            // The vehicle type must be present as a tag code, so visible text alone does not pass.
            if (carClassView.getTag() != null && !carClassView.getTag().toString().equals("") && !carClassView.getTag().toString().equals("null"))
                jsonObject.put("cllx", carClassView.getTag().toString());
            else {
                ToastUtil.show("车辆类型不能为空！");
                return;
            }
            TextView carColorView = (TextView) activity.findViewById(R.id.carcolor);
            // Colour is optional: an empty or "null" value is sent as an empty string.
            if (carColorView.getText() != null && !carColorView.getText().toString().equals("") && !carColorView.getText().toString().equals("null"))
                jsonObject.put("ys", carColorView.getText().toString());
            else
                jsonObject.put("ys", "");
            // the optional fields below always end up holding the field's text
            TextView engineNumView = (TextView) activity.findViewById(R.id.enginenum);
            if (engineNumView.getText() == null || engineNumView.getText().toString().equals("") || engineNumView.getText().toString().equals("null"))
                jsonObject.put("clpp", "");
            jsonObject.put("clpp", engineNumView.getText().toString());
            TextView frameNumberView = (TextView) activity.findViewById(R.id.framenumber);
            // When tagged, the owner ID type sends both its tag code as czzjlx and its display
            // text as czzjlx_droplb; without a tag only an empty czzjlx is sent.
            if (frameNumberView.getTag() != null && !frameNumberView.getTag().toString().equals("") && !frameNumberView.getTag().toString().equals("null")) {
                jsonObject.put("czzjlx", frameNumberView.getTag().toString());
                jsonObject.put("czzjlx_droplb", frameNumberView.getText().toString());
            } else {
                jsonObject.put("czzjlx", "");
            }
            TextView ownerCardView = (TextView) activity.findViewById(R.id.chezhushenfen);
            if (ownerCardView.getText() == null || ownerCardView.getText().toString().equals("") || ownerCardView.getText().toString().equals("null"))
                jsonObject.put("czzjhm", "");
            jsonObject.put("czzjhm", ownerCardView.getText().toString());
            TextView unitNameView = (TextView) activity.findViewById(R.id.danweimingchneg);
            if (unitNameView.getText() == null || unitNameView.getText().toString().equals("") || unitNameView.getText().toString().equals("null"))
                jsonObject.put("czhdwmc", "");
            jsonObject.put("czhdwmc", unitNameView.getText().toString());
            TextView contactView = (TextView) activity.findViewById(R.id.lianxifangshi);
            if (contactView.getText() == null || contactView.getText().toString().equals("") || contactView.getText().toString().equals("null"))
                jsonObject.put("lxfs", "");
            // Only the contact value is URL-encoded as UTF-8 before going into the JSON, so "a b"
            // is sent as "a+b".
            jsonObject.put("lxfs", URLEncoder.encode(contactView.getText().toString(), "utf-8"));
            TextView task = (TextView) activity.findViewById(R.id.task);
            // The task number is optional and is added only when the task view carries a tag;
            // otherwise ssrwbh is left out entirely.
            if (task.getTag() != null && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null"))
                jsonObject.put("ssrwbh", task.getTag().toString());
            // Only in "bg" mode is the existing id sent; other types omit it and
            // RegisterClxxSaveResponseHandler takes the new id from the reply.
            if (activity.type.equals("bg"))
                jsonObject.put("id", activity.id);
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        activity.saveVehicleInfo(jsonObject);
    }
}
