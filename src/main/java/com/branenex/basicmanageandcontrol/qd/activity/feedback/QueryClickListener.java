/*
 * On the query button's click, builds a query JSON from the activity's views and stores it in the
 * activity's queryJson field. It then packs that JSON and the URL-encoded login code into
 * RequestParams. Finally it starts LittleHelperActivity with those params and the flag "cx". The
 * opinion type must be picked first, and the TextView's tag, not its shown text, is sent as "lx".
 */
package com.branenex.basicmanageandcontrol.qd.activity.feedback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LittleHelperActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class QueryClickListener implements View.OnClickListener {
    private final QueryIdeaActivity activity;

    QueryClickListener(QueryIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        // A new object on each click, so keys from an earlier query never carry over into this
        // one.
        activity.queryJson = new JSONObject();
        try {
            TextView opinion_type = (TextView) activity.findViewById(R.id.opinion_type);
            //意见类型
            if (TextUtils.isEmpty(opinion_type.getText().toString().trim())) {
                ToastUtil.showToast("请选择类型！");
                // Returning here leaves activity.queryJson as the empty object made above, and no
                // activity is started.
                return;
            }
            activity.queryJson.put("lx", opinion_type.getTag().toString());

            TextView ideaTitle = (TextView) activity.findViewById(R.id.ideaTitle);
            // The title is URL-encoded on its own before the whole JSON is turned into a string;
            // for example, "a b" is stored as "a+b".
            activity.queryJson.put("filter", URLEncoder.encode(ideaTitle.getText().toString(), "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // userId is URL-encoded here, while queryCon is passed as the raw JSON string.
            params.put("userId", URLEncoder.encode(
                    MyApp.getValue("logincode"), "utf-8"));
            params.put("queryCon", activity.queryJson.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(activity, LittleHelperActivity.class);
        intent.putExtra("params", params);
        intent.putExtra("flag", "cx");
        activity.startActivity(intent);
    }
}
