/*
 * On submit, checks the required name, type and model fields on RegisterGzdjdjxxActivity and
 * builds a JSON object from them and the optional spec-length field. The JSON is URL-encoded with
 * UTF-8, passed through ParamEncoder and sent as jsonstr. The request also carries zagldwbm,
 * userId, and pkid when mode is "bg". A blank required field shows a toast and returns before
 * saveRegisterInfo, so nothing is sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

//提交数据
class SubmitClickListener implements View.OnClickListener
{

    final RegisterGzdjdjxxActivity activity;

    SubmitClickListener(RegisterGzdjdjxxActivity registerGzdjdjxxActivity)
    {
        activity = registerGzdjdjxxActivity;
    }

    @Override
    public void onClick(View view)
    {
        //如果是变更操作     列表刷新标识  =1
        if (activity.mode.equals("bg"))
        {
            // This is set before validation, so the refresh flag is raised even when a later check
            // returns early. mode must be non-null here, or equals throws.
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();
        JSONObject reqObj = new JSONObject();
        TextView cardid = (// 卡号
                (TextView) (activity.findViewById(R.id.cardid)));
        try
        {
            //刀具名称
            TextView et_name = (TextView) activity.findViewById(R.id.name);
            // The literal text "null" counts as empty, here and in each check below.
            if (et_name.getText() == null
                    || et_name.getText().toString().equals("")
                    || et_name.getText().toString().equals("null"))
            {
                ToastUtil.show("刀具名称不能为空！");
                return;
            }
            reqObj.put("djmc", et_name.getText().toString());

            //刀具品种
            TextView et_type = (TextView) activity.findViewById(R.id.type);
            if (et_type.getText() == null
                    || et_type.getText().toString().equals("")
                    || et_type.getText().toString().equals("null"))
            {
                ToastUtil.show("刀具品种不能为空！");
                return;
            }
            reqObj.put("djpz", et_type.getText().toString());

            //刀具型号
            TextView et_xinghao = (TextView) activity
                    .findViewById(R.id.xinghao);
            if (et_xinghao.getText() == null
                    || et_xinghao.getText().toString().equals("")
                    || et_xinghao.getText().toString().equals("null"))
            {
                ToastUtil.show("刀具型号不能为空！");
                return;
            }
            reqObj.put("djxh", et_xinghao.getText().toString());

            //规格长度
            TextView et_guige = (TextView) activity.findViewById(R.id.guige);
            // Spec length is optional; when it is blank or "null", an empty string is sent.
            if (et_guige.getText() == null
                    || et_guige.getText().toString().equals("")
                    || et_guige.getText().toString().equals("null"))
            {
                reqObj.put("zyggcc", "");
            }
            else
            {
                reqObj.put("zyggcc", et_guige.getText().toString());
            }

            //如果是变更操作     需要设置主键传到后端
            if (activity.mode.equals("bg"))
            {
                // Only when mode is "bg" does the request carry pkid; in any other case none is
                // sent.
                params.put("pkid", activity.id);
            }


        }
        catch (JSONException e)
        {
            // A JSONException here is only logged, and the request still goes out with whatever
            // fields were put so far.
            e.printStackTrace();
        }
        // The unit code travels as a plain parameter, outside the encoded jsonstr.
        params.put("zagldwbm", activity.belongingUnit);
        try
        {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
            // The JSON is URL-encoded first and then passed through ParamEncoder, so the receiver
            // has to undo both steps in reverse order.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(reqObj.toString(), "utf-8")));

        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // saveRegisterInfo on the activity performs the actual send.
        activity.saveRegisterInfo(params);
    }
}
