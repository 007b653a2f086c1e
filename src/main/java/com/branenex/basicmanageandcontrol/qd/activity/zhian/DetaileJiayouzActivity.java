/*
 * Shows and edits one unit's registration form. initViews builds two option popups, binds the form
 * views and asks the server for the unit's details using the saved login code. fillCompanyInfo
 * copies a details JSON object into the form, putting display labels in view text and codes in
 * view tags. initListeners wires dictionary pickers, the address finder and submit, and relies on
 * the buttons found in initViews, so it must run after initViews. onActivityResult fills address
 * and ID-card fields from other screens, and saveCompany posts prepared params to the save
 * endpoint.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe:加油站 详细页面
 */
public class DetaileJiayouzActivity extends BaseActivity {

    private Button submitButton, rightButton;
    ScrollView contentScroll;
    PopupWindow captchaPopup, picPopup;
    private TextView identifyView, cardJyrView;
    TextView xiaofangrenView, cardXfrView, phoneXfrView, fenleiNineView;
    private LinearLayout addressQiyeLayout;
    LinearLayout xiaofangrenLayout, cardXiaofangLayout, phoneXfrLayout,
            fenleiNineLayout;
    private ImageButton backButton;
    private TextView titleView;
    private String selectedCode = "", selectedName = "", lastCardInfo = "";
    private List<AddressBean> addressList = new ArrayList<AddressBean>();
    private Bitmap[] bitmaps = new Bitmap[4];

    private String[] photoPaths = new String[5];

    @Override
    public void initLayout() {
        // The content view is a HelpView built around activity_jyzdetaile, so the findViewById
        // calls below resolve ids from that layout inside it.
        setContentView(new HelpView(context, R.layout.activity_jyzdetaile,
                "JiayouzDetaileActivity", "小助手"));

    }

    @Override
    public void initViews() {
        // The popups are built here but not shown; they use only their own inflated layouts, so
        // they do not depend on the views found below.
        showCaptchaPopup();
        showPicPopup();
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.submit);
        rightButton = (Button) findViewById(R.id.right_Btn);
        titleView = (TextView) findViewById(R.id.head_title);
        // 地址选择
        addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

        contentScroll = (ScrollView) findViewById(R.id.content);

        identifyView = (TextView) findViewById(R.id.shibie);

        fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
        // 消防
        xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
        cardXfrView = (TextView) findViewById(R.id.card_xfr);
        cardJyrView = (TextView) findViewById(R.id.card_jyr);
        phoneXfrView = (TextView) findViewById(R.id.phone_xfr);
        fenleiNineView = (TextView) findViewById(R.id.fenlei_nine);
        addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        identifyView.setOnClickListener(new PopupShowClickListener(this));

        rightButton.setText("分公司列表");
        titleView.setText("单位信息");

        // Runs last so that every view the detail response fills has already been found.
        loadCompanyDetail();

    }

    /**
     * Shows the loading indicator, sends the saved login code (URL-encoded as UTF-8) as userId,
     * and GETs dwxxDetail.do; DetailResponseHandler2 receives the reply. Every Java platform must
     * support UTF-8, so the catch is not expected to run.
     */
    private void loadCompanyDetail() {
        MyApp.showLoading(this);
        String urlPrefix = null;
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getSavedString("logincode"), "utf-8"));
            urlPrefix = AppConfig.URL + "mobile/dw/dwxxDetail.do?";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(urlPrefix, params,
                new DetailResponseHandler2(this));

    }

    /**
     * Builds, without displaying, a wrap-content popup from dialog_yzm whose two entries are
     * handled by VideoCaptureClickListener and NfcClickListener.
     */
    private void showCaptchaPopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View captchaView = inflater.inflate(R.layout.dialog_yzm, null);
        TextView button01 = (TextView) captchaView
                .findViewById(R.id.button01);
        TextView button02 = (TextView) captchaView
                .findViewById(R.id.button02);
        button01.setOnClickListener(new VideoCaptureClickListener(this));
        button02.setOnClickListener(new NfcClickListener(this));

        captchaPopup = new PopupWindow(captchaView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets a focusable popup close on an outside touch or the back key.
        captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
        // Focus lets the popup take touch and key events; together with the transparent background
        // it closes on an outside touch or the back key.
        captchaPopup.setFocusable(true);
    }

    /**
     * Builds the dialog_picsc popup the same way; its entries go to CameraClickListener and
     * PicPopupSecondClickListener.
     */
    private void showPicPopup() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View picView = inflater.inflate(R.layout.dialog_picsc, null);
        TextView button01 = (TextView) picView.findViewById(R.id.button01);
        TextView button02 = (TextView) picView.findViewById(R.id.button02);
        button01.setOnClickListener(new CameraClickListener(this));
        button02.setOnClickListener(new PicPopupSecondClickListener(this));

        picPopup = new PopupWindow(picView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same background and focus setup as the captcha popup, so this one also closes on an
        // outside touch or back.
        picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        picPopup.setAnimationStyle(R.style.AppBaseTheme);
        picPopup.setFocusable(true);
    }

    @Override
    public void initListeners() {
        rightButton.setOnClickListener(new BranchListClickListener(this));
        backButton.setOnClickListener(new FinishClickListener2(this));

        TextView shebei_layout = (TextView) findViewById(R.id.changsuo_nine);

        // The watcher follows the text of changsuo_nine, which is written by the 是否九小场所 picker
        // below and by fillCompanyInfo.
        shebei_layout.addTextChangedListener(new YesNoTextWatcher(this));

        // Each picker gets the view id it writes to, a dialog title, the dictionary codes to offer
        // and a field key; both yes/no pickers share the MOBILE_YN dictionary.
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fenlei_nine,
                        "九小场所分类", new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.changsuo_nine,
                        "是否九小场所", new String[]{"MOBILE_YN"}, "changsuo"));

        findViewById(R.id.gljb_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gljb, "管理级别",
                        new String[]{"SQJW_DWGLJB"}, "gljb"));
        findViewById(R.id.sfazjkxt_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfazjkxt, "是否安装监像头",
                        new String[]{"MOBILE_YN"}, "sfazspjkxt"));
        findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.xingzhi_danwei,
                        "经济类型", new String[]{"SQJW_JJLX"}, "jjlx"));
        // The chosen address comes back through onActivityResult in the resultCode 102 branch.
        findViewById(R.id.address_qiye_layout).setOnClickListener(
                new AddressFinderClickListener(this));

        submitButton.setOnClickListener(new JiayouzSubmitListener(this));
    }

    // 直接提交数据
    void saveCompany(RequestParams params) {

        // Only sends: the caller builds params, and JiayouzSubmitHandler handles the reply after
        // the loading indicator is shown.
        String urlPrefix = AppConfig.URL + "mobile/dw/saveDwxx.do?";

        MyApp.showLoading(this);
        MyApp.httpClient.post(urlPrefix, params,
                new JiayouzSubmitHandler(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The branches are tested in order. Request 100000 wins whatever the result code, and any
        // other request returning 102 is treated as an address, even request 190.
        if (requestCode == 100000) {// 身份证扫描返回
            if (data != null) {
                IdCardInfo idCardInfo = (IdCardInfo) data
                        .getSerializableExtra("idcardinfo");
                try {
                    String respString = new String(
                            idCardInfo.getCharInfo(), "gbk");
                    respString = respString.trim();
                    // 根据 Num 字段后的字符判断是否识别到身份证正面
                    int endIndex = respString.indexOf("Num\"");
                    String string = respString
                            .substring(endIndex + 15, endIndex + 16);
                    if (string.equals("\"")) {
                        ToastUtil.showToast("请身份证正面对准识别框");
                        return;
                    } else {
                        // The scan has an ID number, so the owner fields are filled from the same
                        // payload.
                        fillOwnerFromIdCard(idCardInfo);
                    }
                } catch (Exception e) {
                    // Encoding errors, a null card extra or an out-of-range substring all end here
                    // and only get printed, leaving the form unchanged.
                    e.printStackTrace();
                }
            }

        } else if (resultCode == 102) {// 地址返回
            Bundle bundle = data.getExtras();
            TextView addressQY = (TextView) findViewById(R.id.address_qiye);
            // The address text shows the readable value, and the tag keeps its code, like the
            // other coded fields.
            addressQY.setText(bundle.getString("xxdzvalue"));
            addressQY.setTag(bundle.getString("xxdzcode"));
        } else if (requestCode == 190 && resultCode == 111111) {// 二代身份证
            if (data != null) {
                String json = data.getStringExtra("cardinfo");
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object != null) {
                            TextView name = (TextView) findViewById(R.id.name);
                            name.setText(object.getString("name"));
                            TextView cardid = (TextView) findViewById(R.id.cardid);
                            cardid.setText(object.getString("cardNo"));

                            TextView nation = (TextView) findViewById(R.id.nation);
                            nation.setText(object.getString("ethnicity"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Decodes the scan bytes as GBK, parses them as JSON and writes Name.value and Num.value into
     * the owner name and ID fields. This overwrites any owner values loaded from the server.
     */
    private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
        try {
            String respString;
            respString = new String(idCardInfo.getCharInfo(), "gbk");
            final JSONObject json = new JSONObject(respString.trim());

            // 法定代表人
            TextView nameOwer = (TextView) findViewById(R.id.name_ower);
            ((TextView) findViewById(R.id.name_ower)).setText(json
                    .getJSONObject("Name").getString("value"));
            // 身份证号
            ((TextView) findViewById(R.id.cardid_ower)).setText(json
                    .getJSONObject("Num").getString("value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are filled in order inside one try. A missing key throws JSONException, so every
     * field after it keeps its previous content.
     */
    void fillCompanyInfo(JSONObject json) {
        try {

            // 经营户名称
            TextView shanghuTxt = (TextView) findViewById(R.id.name_qiye);
            ((TextView) findViewById(R.id.name_qiye)).setText(json
                    .getString("dwmc"));
            ((TextView) findViewById(R.id.sjzgbm)).setText(json
                    .getString("sjzgbm"));
            ((TextView) findViewById(R.id.zdbh)).setText(json.getString("zdbh"));
            // 联系电话
            String lxdh = "";
            // org.json getString returns the text "null" for a JSON null, so this maps it to an
            // empty phone field instead of showing the word.
            if (json.getString("lxdh").equals("null")) {
                lxdh = "";
            } else {
                lxdh = json.getString("lxdh");
            }
            ((TextView) findViewById(R.id.phone_qiye)).setText(lxdh);

            // 实际经营人
            ((TextView) findViewById(R.id.sjjyr_xm)).setText(json
                    .getString("sjjyrXm"));
            // 实际经营电话
            ((TextView) findViewById(R.id.sjjyr_dh)).setText(json
                    .getString("sjjyrDh"));
            // 经济类型
            TextView xingzhiDanweiTxt = (TextView) findViewById(R.id.xingzhi_danwei);

            // The text gets the *_droplb label and the tag the matching code. For example, a label
            // and code pair for economic type shows the label while the code stays on the view.
            xingzhiDanweiTxt.setText(json.getString("jjlxdm_droplb"));
            xingzhiDanweiTxt.setTag(json.getString("jjlxdm"));
            // 营业执照号
            ((TextView) findViewById(R.id.yyzzh)).setText(json
                    .getString("yyzzh"));
            ((TextView) findViewById(R.id.cpyjypzzs)).setText(json
                    .getString("cpyjypzzs"));

            // 是否安装视频监控系统
            TextView sfazjkxtTxt = (TextView) findViewById(R.id.sfazjkxt);
            sfazjkxtTxt.setText(json.getString("sfazspjkxt_droplb"));
            sfazjkxtTxt.setTag(json.getString("sfazspjkxt"));
            // 视频监控数量
            ((TextView) findViewById(R.id.spjksxtsl)).setText(json
                    .getString("spjksxtsl"));

            // 实际地址
            TextView address_qiye_text = (TextView) findViewById(R.id.address_qiye);
            address_qiye_text.setText(json.getString("dwdzQhnxxdz"));
            // The address code is trimmed before it is stored as the tag, so surrounding spaces
            // from the server are dropped.
            address_qiye_text.setTag(json.getString("dwdzDzbm").trim());
            // 所属派出所
            TextView sspcsTxt = (TextView) findViewById(R.id.sspcs);
            sspcsTxt.setText(json.getString("sspcs_droplb"));
            // The police station and responsibility area use the same label-in-text, code-in-tag
            // split.
            sspcsTxt.setTag(json.getString("sspcs"));

            // 所属责任区
            TextView sszrqTxt = (TextView) findViewById(R.id.sszrq);
            sszrqTxt.setText(json.getString("sszrq_droplb"));
            sszrqTxt.setTag(json.getString("sszrq"));
            // 责任区民警
            ((TextView) findViewById(R.id.sqzrmj)).setText(json
                    .getString("sqzrmj"));

            // 民警联系电话
            ((TextView) findViewById(R.id.mjlxdh)).setText(json
                    .getString("mjlxdh"));

            ((TextView) findViewById(R.id.name_lxr)).setText(json
                    .getString("lxr"));

            ((TextView) findViewById(R.id.name_shiji)).setText(json
                    .getString("sjmc"));

            // 负责人姓名
            String fzXm = "", fzGmsfhm = "", fzLxdh = "";
            // The owner name, ID number and phone each map the "null" text to an empty string
            // before display.
            if (json.getString("fzXm").equals("null")) {
                fzXm = "";
            } else {
                fzXm = json.getString("fzXm");
            }
            ((TextView) findViewById(R.id.name_ower)).setText(fzXm);

            // 负责人民身份证
            if (json.getString("fzGmsfhm").equals("null")) {
                fzGmsfhm = "";
            } else {
                fzGmsfhm = json.getString("fzGmsfhm");
            }
            ((TextView) findViewById(R.id.cardid_ower)).setText(fzGmsfhm);

            // 负责人联系方式
            if (json.getString("fzLxdh").equals("null")) {
                fzLxdh = "";
            } else {
                fzLxdh = json.getString("fzLxdh");
            }
            ((TextView) findViewById(R.id.phone_ower)).setText(fzLxdh);
            // 管理级别
            TextView gljbYes = (TextView) findViewById(R.id.gljb);
            String dwgljbStr = "";
            String dwgljb = "";
            // The management level's label and code are checked for "null" separately, so either
            // can be empty on its own.
            if (json.getString("dwgljb_droplb").equals("null")) {
                dwgljbStr = "";
            } else {
                dwgljbStr = json.getString("dwgljb_droplb");
            }
            gljbYes.setText(dwgljbStr);

            if (json.getString("dwgljb").equals("null")) {
                dwgljb = "";
            } else {
                dwgljb = json.getString("dwgljb");
            }
            gljbYes.setTag(dwgljb);
            // 是否是九小场所
            TextView shebei_layout1 = (TextView) findViewById(R.id.changsuo_nine);
            shebei_layout1.setText(json.getString("sfjxcs_droplb"));
            shebei_layout1.setTag(json.getString("sfjxcs"));

            // Only the label 是 shows the four nine-small-place rows and fills their category,
            // contact name, ID and phone. Any other label hides the rows and leaves their earlier
            // content in place.
            if ("是".equals(json.getString("sfjxcs_droplb"))) {
                fenleiNineLayout.setVisibility(View.VISIBLE);
                xiaofangrenLayout.setVisibility(View.VISIBLE);
                cardXiaofangLayout.setVisibility(View.VISIBLE);
                phoneXfrLayout.setVisibility(View.VISIBLE);

                fenleiNineView.setText(json.getString("jxcsfl_droplb"));
                fenleiNineView.setTag(json.getString("jxcsfl"));
                xiaofangrenView.setText(json.getString("xfaqzrrXm"));
                cardXfrView.setText(json.getString("xfaqzrrGmsfhm"));
                phoneXfrView.setText(json.getString("xfaqzrrLxdh"));
            } else {
                fenleiNineLayout.setVisibility(View.GONE);
                xiaofangrenLayout.setVisibility(View.GONE);
                cardXiaofangLayout.setVisibility(View.GONE);
                phoneXfrLayout.setVisibility(View.GONE);
            }
            // 是否九小场所
            TextView shebei_layoutRef = (TextView) findViewById(R.id.changsuo_nine);
            // Writing changsuo_nine again after the visibility change fires its text watcher a
            // second time, now with the rows already shown or hidden.
            shebei_layoutRef.setText(json.getString("sfjxcs_droplb"));
            shebei_layoutRef.setTag(json.getString("sfjxcs"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
