/*
 * Android screen for entering or changing an entertainment-service transaction record, without the
 * identity-card scanning of the dangerous-goods screen. initLayout reads the record id and mode
 * flag from the Intent and jylx and dwlx from preferences. initViews sets the title and, in "bg"
 * mode, requests the stored record for fillFormFromJson to display. It also presets the date field
 * to today. Submit, back, history and the purpose picker are wired in initListeners.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 娱乐服务业交易活动信息登记界面
 */
public class RegisterXiuxianjyActivity extends BaseActivity {

    private Button submitButton;
    private ImageButton backButton;
    private Button rightButton;
    private TextView titleView;



    //界面隐藏的参数
    private String dwlx;
    /**
     * Record serial number from the Intent, sent as ywlsh in the detail query.
     */
    String id;
    String transactionType;
    String flag;

    /**
     * Posts caller-built parameters to the same save endpoint as the dangerous-goods screen, with
     * this screen's own response handler.
     */
    void saveTransaction(RequestParams requestParams) {
        String url = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showLoading(this);
        MyApp.httpClient.post(url, requestParams, new XiuxianSubmitResponseHandler(this));
    }

    private void loadTransactionDetail() {
        MyApp.showLoading(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = null;
        try {
            // Only userId is URL-encoded; the other query values are appended as they are, and the
            // UTF-8 catch is never reached in practice.
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?"
                    + "jylx=" + transactionType + "&dwlx=" + dwlx
                    + "&ywlsh=" + id + "&userId="
                    + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new XiuxianLoadResponseHandler(this));
    }

    /**
     * A missing key throws on getString and leaves that field and all later ones unset. The date
     * field is not touched here, so it keeps the value initViews gave it.
     */
    void fillFormFromJson(JSONObject jsonObject) {
        try {
            final TextView num = (TextView) findViewById(R.id.cardid);
            ((TextView) findViewById(R.id.goumairen)).setText(jsonObject.getString("jyrXm"));
            ((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(jsonObject.getString("jyrZjhm").replace(" ", ""));
            ((TextView) findViewById(R.id.goumai_quality)).setText(jsonObject.getString("wpsl"));
            ((TextView) findViewById(R.id.wupin)).setText(jsonObject.getString("wpmc"));
            ((TextView) findViewById(R.id.goumai_dianhua)).setText(jsonObject.getString("jyrLxfs"));
            ((TextView) findViewById(R.id.wupin_gujia)).setText(jsonObject.getString("wpgj"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initLayout() {
        // Must run before initViews, which reads flag and looks up views in this layout.
        setContentView(R.layout.jiaoyi_xiuxian_register);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        flag = intent.getStringExtra("flag");
        transactionType = MyApp.getPref("jylx");
        dwlx = MyApp.getPref("dwlx");
    }

    @Override
    public void initViews() {
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("历史");
        rightButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("娱乐服务业交易信息");
        // Unlike the dangerous-goods screen, change mode keeps the submit button and the "历史"
        // label; it only changes the title and starts the asynchronous detail load.
        if (flag != null && flag.equals("bg")) {
            titleView.setText("娱乐服务业交易信息变更");
            loadTransactionDetail();
        } else {
            titleView.setText("娱乐服务业交易信息申报");
        }
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);
        // Formats today's date as yyyy-MM-dd, for example 4-digit year, 2-digit month and day
        // joined by hyphens, and writes it into buy_date.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        ((TextView) findViewById(R.id.buy_date)).setText(format2.format(new Date()));
    }


    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new XiuxianSubmitClickListener(this));
        backButton.setOnClickListener(new XiuxianFinishClickListener(this));
        // Tapping the purpose row opens a picker titled "用途" with dictionary code SQJW_JYZ_WPYT
        // and key "yt", and the choice is shown in the yongtu view.
        findViewById(R.id.yongtu_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.yongtu, "用途", new String[]{"SQJW_JYZ_WPYT"}, "yt"));
        rightButton.setOnClickListener(new XiuxianOpenListClickListener(this));
    }
}
