/*
 * Shows one submitted non-standard address declaration and lets the user delete it. initLayout
 * reads the record id "pkid" from the launching intent. initViews finds the views, calls
 * queryDetail, whose GET reply goes to FbzdzxqDetailResponseHandler, and wires the delete button.
 * fillDetail writes a JSON record into the read-only fields, and deleteRecord posts the removal;
 * both requests use the same pkid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.fragment.AddressSpFragment;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址申报详情
 */
public class FbzdzxqActivity extends BaseActivity {

    private ImageButton backButton;
    private Button rightButton;
    private ScrollView contentScroll;

    private TextView qdzmcView;
    private EditText bmEdit;

    private TextView jzwfwsxView, dzsxView, ytView, shztView;
    private TextView titleView;
    private LinearLayout rejectLayout;

    /**
     * Record id from the intent, sent as the query parameter when loading and as mlphdzId when
     * deleting.
     */
    private String pkid;

    // 解析申报详情
    final void fillDetail(JSONObject obj) {
        // Every value is read with getString, so a missing key throws JSONException and stops
        // filling the fields after it; a value equal to the text "null" is shown as empty.
        try {
            // 填充申报详情信息
            ((TextView) findViewById(R.id.qdzmc)).setText(obj.getString("qdzms")
                    .equals("null") ? "" : obj.getString("qdzms"));
            ((EditText) findViewById(R.id.bm)).setText(obj.getString("bmjc")
                    .equals("null") ? "" : obj.getString("bmjc"));
            ((TextView) findViewById(R.id.yt)).setText(obj
                    .getString("dzyt_droplabel").equals("null") ? "" : obj
                    .getString("dzyt_droplabel"));
            ((TextView) findViewById(R.id.jzwfwsx)).setText(obj
                    .getString("jzwfwsx_droplabel").equals("null") ? "" : obj
                    .getString("jzwfwsx_droplabel"));
            ((TextView) findViewById(R.id.dzsx)).setText(obj
                    .getString("dzsx_droplabel").equals("null") ? "" : obj
                    .getString("dzsx_droplabel"));
            ((TextView) findViewById(R.id.shzt)).setText(obj
                    .getString("shjg_droplabel").equals("null") ? "" : obj
                    .getString("shjg_droplabel"));
            ((TextView) findViewById(R.id.wtgyy)).setText(obj
                    .getString("wtgyy").equals("null") ? "" : obj
                    .getString("wtgyy"));

            // The reject-reason row is made visible only when the review-result text just written
            // to shzt equals 未通过.
            if (shztView.getText().equals("未通过")) {
                rejectLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 查询申报详情
    private void queryDetail() {
        MyApp.showLoading(this);
        String url = AppConfig.URL + "mobile/dz/queryBzdzMlphxx.do?pkid=" + pkid;
        // The reply is handled asynchronously by FbzdzxqDetailResponseHandler, which is given this
        // activity.
        MyApp.httpClient.get(url, new FbzdzxqDetailResponseHandler(this));
    }

    // 删除申报
    final void deleteRecord() {

        // The list refresh flag is raised before the POST, so it is set even if the deletion
        // fails.
        AddressSpFragment.needRefresh = 1;
        // 生成url
        String url = AppConfig.URL + "mobile/dz/delBzdzMlphxx.do";

        RequestParams requestParams = new RequestParams();
        requestParams.put("mlphdzId", pkid);
        requestParams.put("qrdel", "N");
        // The form parameters carry the record id and qrdel "N"; the reply goes to
        // FbzdzxqSaveResponseHandler.
        MyApp.httpClient.post(url, requestParams,
                new FbzdzxqSaveResponseHandler(this));
    }

    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_fbzdzxq,
                "FbzdzxqActivity", "小助手"));
        // getExtras() is dereferenced directly, so the launching intent must carry a bundle
        // holding pkid.
        pkid = getIntent().getExtras().getString("pkid");
    }

    @Override
    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.head_back);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");
        contentScroll = (ScrollView) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.head_title);
        qdzmcView = (TextView) findViewById(R.id.qdzmc);
        bmEdit = (EditText) findViewById(R.id.bm);
        ytView = (TextView) findViewById(R.id.yt);
        jzwfwsxView = (TextView) findViewById(R.id.jzwfwsx);
        dzsxView = (TextView) findViewById(R.id.dzsx);
        shztView = (TextView) findViewById(R.id.shzt);
        rejectLayout = (LinearLayout) findViewById(R.id.wtgyy_layout);
        titleView.setText("非标准地址申报信息");
        // queryDetail runs only after shztView and rejectLayout have been found, since fillDetail
        // reads both.
        queryDetail();
        rightButton.setOnClickListener(new DeleteClickListener(this));
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new CloseClickListener(this));
    }
}
