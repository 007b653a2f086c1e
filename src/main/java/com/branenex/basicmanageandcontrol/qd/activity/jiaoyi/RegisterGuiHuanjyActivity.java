/*
 * Shows one car rental transaction record in a form and lets the user open pickers for its dates,
 * vehicle type and colour, read an ID card into the renter fields, submit changes or post a logoff
 * request. initLayout reads the record id and flag from the starting intent and the transaction
 * and unit types from stored values, and initViews picks the mode from the flag and starts
 * loadDetail. All three network calls go through the shared MyApp.httpClient after
 * MyApp.showProgress, and each hands its response to a handler class that receives this activity.
 * fillFromJson and fillFromIdCard copy parsed values into the form's text views.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.fenvatia.cc.idcard.vo.IdCardInfo;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterGuiHuanjyActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleView;
    private Button submitButton;
    TextView guihuanView;
    PopupWindow popupWindow;
    TextView qizuView;
    TextView tingzuView;
    private LinearLayout guihuanLayout;
    private Button rightButton;
    private TextView identifyView;
    ScrollView scrollView;
    /**
     * Only the exact value "ygh" selects the mode that hides the submit button and labels the
     * right button "删除". A null or any other value gives the editable mode.
     */
    String flag;
    /**
     * Record serial number, sent as ywlsh by loadDetail and logoff. It is null when the intent has
     * no "id" extra.
     */
    String id;
    String jylx;
    String dwlx;

    /**
     * The caller builds the form parameters. This method only adds the progress indicator and the
     * endpoint, and the handler receives the activity so it can act on the result.
     */
    void submitChange(RequestParams params) {
        String url = AppConfig.URL + "mobile/jy/changeJyxx.do";
        MyApp.showProgress(this);
        MyApp.httpClient.post(url, params, new GuiHuanjySubmitResponseHandler(this));
    }

    private void fillFromIdCard(IdCardInfo idCardInfo) {
        String cardText = null;

        try {
            // The card reader returns raw bytes, and they are decoded as GBK before being parsed
            // as JSON.
            cardText = new String(idCardInfo.getCharInfo(), "gbk");
            // Num.value goes into the ID number field before Name is read. If Name is missing, the
            // JSONException is logged and the number field keeps its new value while the name
            // field stays unchanged.
            JSONObject cardJson = new JSONObject(cardText.trim());
            TextView idNumberView = (TextView) this.findViewById(R.id.goumai_shenfenzheng);
            ((TextView) this.findViewById(R.id.goumai_shenfenzheng))
                    .setText(cardJson.getJSONObject("Num").getString("value"));
            ((TextView) this.findViewById(R.id.goumairen)).setText(cardJson.getJSONObject("Name").getString("value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the form from a detail JSON object in field order. getString throws on the first
     * missing key, so every field after it keeps its earlier text and the exception is only
     * logged.
     */
    void fillFromJson(JSONObject json) {
        try {
            TextView cardIdView = (TextView) this.findViewById(R.id.cardid);
            ((TextView) this.findViewById(R.id.goumairen)).setText(json.getString("jyrXm"));
            ((TextView) this.findViewById(R.id.goumai_shenfenzheng))
                    .setText(json.getString("jyrZjhm").replace(" ", ""));
            ((TextView) this.findViewById(R.id.goumai_dianhua)).setText(json.getString("jyrLxfs"));
            // Dropdown-backed fields keep the code in the view's tag and the readable label in its
            // text. This pattern is repeated for the vehicle type and colour.
            TextView numberView = (TextView) this.findViewById(R.id.bianhao);
            numberView.setTag(json.getString("clbh"));
            numberView.setText(json.getString("clbh_droplb"));
            TextView typeView = (TextView) this.findViewById(R.id.zcheliangleixing);
            typeView.setTag(json.getString("cllx"));
            typeView.setText(json.getString("cllx_droplb"));
            // A value of 19 characters, such as a date with a time, keeps characters 0 to 9. A
            // value shorter than 10 characters is shown whole.
            TextView colorView = (TextView) this.findViewById(R.id.color);
            colorView.setTag(json.getString("ys"));
            colorView.setText(json.getString("ys_droplb"));
            ((TextView) this.findViewById(R.id.zcheliangpinpai)).setText(json.getString("cpcx"));
            ((TextView) this.findViewById(R.id.paihao)).setText(json.getString("ph"));
            ((TextView) this.findViewById(R.id.fadongjihao)).setText(json.getString("fdjh"));
            ((TextView) this.findViewById(R.id.zcyy)).setText(json.getString("zcyy"));
            ((TextView) this.findViewById(R.id.hdfw)).setText(json.getString("hdfw"));
            ((TextView) this.findViewById(R.id.mdd)).setText(json.getString("mdd"));
            ((TextView) this.findViewById(R.id.jbrXm)).setText(json.getString("jbrXm"));
            ((TextView) this.findViewById(R.id.jbrZjhn)).setText(json.getString("jbrZjhm"));
            ((TextView) this.findViewById(R.id.jbrZz)).setText(json.getString("jbrZz"));
            ((TextView) this.findViewById(R.id.jbrLxdh)).setText(json.getString("jbrLxdh"));
            // Dates are shown without their time part
            ((TextView) this.findViewById(R.id.qizu)).setText(json.getString("qzrq").length() >= 10 ? json
                    .getString("qzrq").substring(0, 10) : json.getString("qzrq"));
            ((TextView) this.findViewById(R.id.tingzu)).setText(json.getString("tzrq").length() >= 10 ? json
                    .getString("tzrq").substring(0, 10) : json.getString("tzrq"));
            ((TextView) this.findViewById(R.id.guihuan)).setText(json.getString("ghrq").length() >= 10 ? json
                    .getString("ghrq").substring(0, 10) : json.getString("ghrq"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initPopup() {
        View popupView = LayoutInflater.from(this.context).inflate(R.layout.dialog_yzm, null);
        TextView firstButton = (TextView) popupView.findViewById(R.id.button01);
        TextView secondButton = (TextView) popupView.findViewById(R.id.button02);
        firstButton.setOnClickListener(new StartVideoListener(this));
        secondButton.setOnClickListener(new StartNfcListener(this));
        // WRAP_CONTENT sizes the popup to the inflated layout. The listeners were attached before
        // this, so both buttons are live as soon as it is shown.
        this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the inflated layout is visible.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setAnimationStyle(R.style.AppBaseTheme);
        // A focusable popup takes key events such as back while it is showing.
        this.popupWindow.setFocusable(true);
    }

    private void loadDetail() {
        MyApp.showProgress(this);
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put("ywlsh", URLEncoder.encode(this.id + "", "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = null;

        // Only userId is URL-encoded, while jylx, dwlx and id go into the query string as they
        // are. UTF-8 is a charset every Java platform must support, so this catch does not run in
        // practice and url is set.
        try {
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?" + "jylx=" + this.jylx + "&dwlx=" + this.dwlx + "&ywlsh="
                    + this.id + "&userId=" + URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(url, new GuiHuanjyDetailResponseHandler(this));
    }

    final void logoff() {
        MyApp.showProgress(this);
        // The static flag is set before the request is sent, so it is 1 whatever the server
        // replies.
        JiaoyiListActivity.refreshFlag = 1;
        String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
        RequestParams params = new RequestParams();

        try {
            // userId is URL-encoded first. ywlsh and dwlx are put as they are, and a null id or
            // dwlx is passed straight to RequestParams.
            params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("ywlsh", this.id);
        params.put("dwlx", this.dwlx);
        MyApp.httpClient.post(url, params, new ReturnResultHandler(this));
    }

    @Override
    public void initLayout() {
        // The content view must be set before any findViewById call below.
        this.setContentView(R.layout.jiaoyi_zulin_guihuan);
        this.id = this.getIntent().getStringExtra("id");
        this.flag = this.getIntent().getStringExtra("flag");
        this.jylx = MyApp.getStoredValue("jylx");
        this.dwlx = MyApp.getStoredValue("dwlx");
        // The popup is built before the identify view gets its listener, so popupWindow already
        // exists when that view becomes clickable.
        this.initPopup();
        this.scrollView = (ScrollView) this.findViewById(R.id.content);
        this.identifyView = (TextView) this.findViewById(R.id.shibie);
        this.identifyView.setOnClickListener(new ShowPopupListener3(this));
    }

    @Override
    public void initViews() {
        this.qizuView = (TextView) this.findViewById(R.id.qizu);
        this.tingzuView = (TextView) this.findViewById(R.id.tingzu);
        this.guihuanView = (TextView) this.findViewById(R.id.guihuan);
        this.guihuanLayout = (LinearLayout) this.findViewById(R.id.guihuan_layout);
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.submitButton = (Button) this.findViewById(R.id.qs);
        this.rightButton = (Button) this.findViewById(R.id.right_Btn);
        this.rightButton.setText("历史");
        this.rightButton.setVisibility(View.VISIBLE);
        this.titleView = (TextView) this.findViewById(R.id.head_title);
        this.titleView.setText("汽车租赁");
        // The title and right button set above are overwritten by either branch. Both branches
        // load the detail and differ only in the right button label and whether submit is shown.
        if (this.flag != null && this.flag.equals("ygh")) {
            this.titleView.setText("汽车租赁信息");
            this.rightButton.setText("删除");
            this.rightButton.setVisibility(View.VISIBLE);
            this.submitButton.setVisibility(View.GONE);
            this.loadDetail();
        } else {
            this.titleView.setText("汽车租赁信息");
            this.rightButton.setText("历史");
            this.rightButton.setVisibility(View.VISIBLE);
            this.submitButton.setVisibility(View.VISIBLE);
            this.loadDetail();
        }

    }

    @Override
    public void initListeners() {
        this.submitButton.setOnClickListener(new SubmitReturnListener(this));
        this.backButton.setOnClickListener(new FinishActivityListener2(this));
        // Each picker gets the id of the text view to fill, a dialog title, a dictionary code and
        // a key. Type and colour are the fields whose codes fillFromJson stores as view tags.
        this.findViewById(R.id.cheliangleixing_layout)
                .setOnClickListener(new PoliceRegionPickerListener(this, R.id.zcheliangleixing, "车辆类型",
                        new String[] { "SQJW_WY_CLLX" }, "lx"));
        this.findViewById(R.id.color_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.color, "车辆颜色",
                new String[] { "SQJW_CSYS" }, "ys"));
        this.findViewById(R.id.qizu_layout).setOnClickListener(new ShowDatePickerListener(this));
        this.findViewById(R.id.tingzu_layout).setOnClickListener(new GuiHuanjyFirstDateClickListener(this));
        this.findViewById(R.id.guihuan_layout).setOnClickListener(new GuiHuanjySecondDateClickListener(this));
        // The right button gets this one listener whether its label is "历史" or "删除".
        this.rightButton.setOnClickListener(new GuiHuanjyNextStepClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IdCardInfo idCardInfo;
        // The requestCode 190 branch is reached only when the result is
        // not RESULT_OK.
        if (resultCode == RESULT_OK) {
            // Result of the ID card scanner
            if (requestCode == 1000000 && data != null) {
                // A missing extra yields null, and the NullPointerException from getCharInfo is
                // then caught below like the parse errors.
                idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                String cardText = null;

                try {
                    cardText = new String(idCardInfo.getCharInfo(), "gbk");
                    String trimmed = cardText.trim();
                    // The check reads one character 15 positions after the start of Num". For
                    // example, if Num" starts at index 40, index 55 is read. A string too short
                    // for that index throws, and the catch leaves the form unchanged.
                    int numIndex = trimmed.indexOf("Num\"");
                    String numberStart = trimmed.substring(numIndex + 15, numIndex + 16);
                    // A quote here means the number value is empty
                    if (numberStart.equals("\"")) {
                        ToastUtil.show("请身份证正面对准识别框");
                    } else {
                        this.fillFromIdCard(idCardInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 190 && resultCode == 111111 && data != null) {
            String cardInfo = data.getStringExtra("cardinfo");
            if (cardInfo != null) {
                try {
                    JSONObject cardJson = new JSONObject(cardInfo);
                    if (cardJson != null) {
                        TextView nameView = (TextView) this.findViewById(R.id.name);
                        ((TextView) this.findViewById(R.id.name)).setText(cardJson.getString("name"));
                        ((TextView) this.findViewById(R.id.cardid)).setText(cardJson.getString("cardNo"));
                        ((TextView) this.findViewById(R.id.nation)).setText(cardJson.getString("ethnicity"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // super runs after both branches, so the base class also sees every result, including ones
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
