/*
 * Android screen for entering, changing or deleting one dangerous-goods or explosives transaction
 * record. initLayout takes the record id and mode flag from the Intent and the jylx and dwlx
 * values from preferences, then builds the scan-choice popup. initViews then picks the title from
 * the "reg" extra. In "bg" mode it swaps the submit button for a delete action and asks the server
 * for the stored record, which fillFormFromJson writes into the form. onActivityResult fills the
 * buyer fields from two kinds of identity-card scan results, and the save and delete methods post
 * to the server with this activity passed to their response handlers.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 危险物品交易活动信息登记界面
 */
public class RegisterWeiBaojyActivity extends BaseActivity {

    private Button submitButton;
    private ImageButton backButton;
    private TextView identifyView;
    private Button rightButton;
    private TextView titleView;

    //界面隐藏的属性
    Integer unique = 0;
    /**
     * Mode marker from the Intent; only the value "bg" switches the screen into change mode, and
     * null or any other value means a new entry.
     */
    String flag;
    /**
     * Record serial number from the Intent, sent as ywlsh in both the detail query and the delete
     * request.
     */
    String id;
    ScrollView contentScroll;
    TextView buyDateView;
    PopupWindow dialogPopup;
    String transactionType;
    String dwlx;

    /**
     * Posts parameters already built by the caller to the save endpoint, showing the loading
     * indicator first so the handler can end it.
     */
    void saveTransaction(RequestParams requestParams) {
        String url = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showLoading(this);
        MyApp.httpClient.post(url, requestParams, new SubmitResponseHandler2(this));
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
            // Only userId is URL-encoded here; jylx, dwlx and ywlsh are appended as stored. UTF-8
            // is always supported by Java, so the catch is not reached in practice.
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?"
                    + "jylx=" + transactionType + "&dwlx=" + dwlx
                    + "&ywlsh=" + id + "&userId="
                    + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new DetailResponseHandler5(this));
    }

    /**
     * Each getString throws JSONException on a missing key, so one absent field stops the method
     * and leaves it and every later view unchanged. Spaces are removed from the ID number, so
     * "1101 0119" shows as "11010119".
     */
    void fillFormFromJson(JSONObject jsonObject) {
        try {
            final TextView num = (TextView) findViewById(R.id.cardid);
            ((TextView) findViewById(R.id.goumairen)).setText(jsonObject.getString("jyrXm"));
            ((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(jsonObject.getString("jyrZjhm").replace(" ", ""));
            ((TextView) findViewById(R.id.goumai_dianhua)).setText(jsonObject.getString("jyrLxfs"));
            ((TextView) findViewById(R.id.baoguanyuan)).setText(jsonObject.getString("bgr"));
            ((TextView) findViewById(R.id.baoguanyuan_dianhua)).setText(jsonObject.getString("bgrLxdh"));
            ((TextView) findViewById(R.id.liuxiang)).setText(jsonObject.getString("lxdd"));
            ((TextView) findViewById(R.id.shiyongleixing)).setText(jsonObject.getString("sylx"));
            ((TextView) findViewById(R.id.shiyongyongtu)).setText(jsonObject.getString("syyt"));

            String opteatime = jsonObject.getString("jyrq");
            // Keeps only the first 10 characters, so a value with a time part after a 10-character
            // date shows just the date; shorter values are shown as they are.
            String jyrq = opteatime.length() >= 10 ? opteatime.substring(0, 10) : opteatime;
            ((TextView) findViewById(R.id.buy_date)).setText(jyrq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list screen's static refreshFlag is set to 1 before the request is sent, so it stays set
     * whether or not the delete succeeds.
     */
    final void deleteTransaction() {

        MyApp.showLoading(this);
        JiaoyiListActivity.refreshFlag = 1;
        String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("ywlsh", id);
        params.put("dwlx", dwlx);
        MyApp.httpClient.post(url, params, new FinishResponseHandler2(this));
    }

    /**
     * Decodes the card's character data as GBK, trims it and parses it as JSON, then copies
     * Num.value into the ID field and Name.value into the buyer field. A decoding or parse failure
     * is only logged, and the form is left as it was.
     */
    private void fillFromIdCard(IdCardInfo idCardInfo) {
        try {
            String charinfo = new String(idCardInfo.getCharInfo(), "gbk");
            JSONObject infojson = new JSONObject(charinfo.trim());
            TextView idc = (TextView) findViewById(R.id.goumai_shenfenzheng);
            ((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(infojson.getJSONObject("Num").getString("value"));
            ((TextView) findViewById(R.id.goumairen)).setText(infojson.getJSONObject("Name").getString("value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the popup that the identify text opens: button01 starts the scan flow through
     * VideoClickListener4 and button02 dismisses it. The popup is focusable, sized to its content
     * and has a transparent background.
     */
    private void initPopup() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View addTeamView = mLayoutInflater.inflate(R.layout.dialog_yzm, null);
        TextView idvali = (TextView) addTeamView.findViewById(R.id.button01);
        TextView cancel = (TextView) addTeamView.findViewById(R.id.button02);
        idvali.setOnClickListener(new VideoClickListener4(this));
        cancel.setOnClickListener(new PopupDismissClickListener(this));

        dialogPopup = new PopupWindow(addTeamView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPopup.setAnimationStyle(R.style.AppBaseTheme);
        dialogPopup.setFocusable(true);
    }

    //处理返回结果的回调函数
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000000) {//登记人身份证图像处理
                if (data != null) {
                    final IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        String charinfo = "";
                        charinfo = new String(idCardInfo.getCharInfo(), "gbk").trim();
                        // With text shaped like Num":{"value":"..., index start+15 is the first
                        // character of the number's value. If that character is a quote, the value
                        // is empty and the user is asked to face the card's front side. A string
                        // too short for the substring throws, and the catch below swallows it.
                        int start = charinfo.indexOf("Num\"");
                        String alaphone = charinfo.substring(start + 15, start + 16);
                        if (alaphone.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillFromIdCard(idCardInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // This branch is checked separately from the RESULT_OK branch above, so it runs only for
        // this exact request and result code pair. It copies name, cardNo and ethnicity into the
        // name, cardid and nation views.
        if (requestCode == 0x0000be) {
            if (resultCode == 0x01b207) {
                if (data != null) {
                    String cardinfo = data.getStringExtra("cardinfo");
                    if (cardinfo != null) {
                        try {
                            JSONObject json = new JSONObject(cardinfo);
                            if (json != null) {
                                final TextView num = (TextView) findViewById(R.id.name);
                                ((TextView) findViewById(R.id.name)).setText(json.getString("name"));
                                ((TextView) findViewById(R.id.cardid)).setText(json.getString("cardNo"));
                                ((TextView) findViewById(R.id.nation)).setText(json.getString("ethnicity"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Called after local handling so the base class still receives every result, including the
        // ones handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_weixian_register);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        flag = intent.getStringExtra("flag");
        transactionType = MyApp.getPref("jylx");
        dwlx = MyApp.getPref("dwlx");
        initPopup();
        contentScroll = (ScrollView) findViewById(R.id.content);

        identifyView = (TextView) findViewById(R.id.shibie);
        identifyView.setOnClickListener(new PopupShowClickListener(this));
    }

    @Override
    public void initViews() {
        buyDateView = (TextView) findViewById(R.id.buy_date);
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("历史");
        rightButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.head_title);
        //  判断显示危险物品交易申报还是爆炸物品交易申报
        unique = this.getIntent().getExtras().getInt("reg");
        if (unique.equals(10)) {
            titleView.setText("危险物品单位");
            // Change mode replaces the "历史" label with "删除", hides the submit button and starts
            // loading the stored record asynchronously.
            if (flag != null && flag.equals("bg")) {
                titleView.setText("危险物品交易信息变更");
                rightButton.setText("删除");
                rightButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                loadTransactionDetail();
            } else {
                titleView.setText("危险物品交易信息申报");
            }
        } else {
            titleView.setText("爆炸物品单位");
            if (flag != null && flag.equals("bg")) {
                titleView.setText("爆炸物品交易信息变更");
                rightButton.setText("删除");
                rightButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                loadTransactionDetail();
            } else {
                titleView.setText("爆炸物品交易信息申报");
            }
        }
    }

    @Override
    public void initListeners() {
        // The date row, submit, back and right buttons get their listeners here; the right button
        // keeps one listener whichever label initViews gave it.
        findViewById(R.id.buy_date_layout).setOnClickListener(new DatePickClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener2(this));
        backButton.setOnClickListener(new CloseClickListener3(this));
        rightButton.setOnClickListener(new NextStepClickListener2(this));
    }
}
