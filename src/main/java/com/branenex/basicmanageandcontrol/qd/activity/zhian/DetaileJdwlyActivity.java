/*
 * Shows one unit's detail record on a scrollable form and lets the user edit it. initViews builds
 * the photo and verification popups, looks up every view, then calls loadDetaile, which sends a
 * GET request whose response goes to LoadJdwlyDetailResponseHandler. initDate copies a JSON record
 * into the form. Coded fields keep the display label as text and the code as the view's tag.
 * initListeners needs the fields set by initViews, so it must run after it. The address field can
 * also be replaced by a result from another screen, and postSave posts the edited values with a
 * progress indicator shown.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位信息详情
 */
public class DetaileJdwlyActivity extends BaseActivity {
    private Button rightButton, submitButton;
    private ImageButton backButton;
    private TextView identifyView, titleView, dszIdText;

    LinearLayout firePersonLayout, fireCardLayout, firePhoneLayout,
            categoryLayout;
    private LinearLayout addressLayout;
    TextView categoryText, firePersonText, firePersonCardText,
            firePersonPhoneText;
    ScrollView contentScroll;

    /**
     * 验证码对话框
     */
    PopupWindow codePopup;
    PopupWindow photoPopup;

    private String selectedValue = "";
    private String selectedCode = "";
    /**
     * Copy of the address text from the last record passed to initDate; onActivityResult does not
     * update it.
     */
    private String companyAddress = "";

    private List<AddressBean> addressList = new ArrayList<AddressBean>();

    /**
     * 保存企业单位信息
     */
    void postSave(RequestParams params) {
        // The URL ends in a bare "?", so all saved values travel in the POST body from params, not
        // in the query string.
        String url = AppConfig.URL
                + "mobile/dw/saveDwxx.do?";
        // The progress indicator is shown before the request starts; the handler receives this
        // activity so it can reach the form when the reply arrives.
        MyApp.showProgress(this);
        MyApp.httpClient.post(url, params,
                new SaveJdwlyResponseHandler(this));
    }

    /**
     * 填充单位数据
     */
    void initDate(JSONObject data) {
        TextView tv;
        // Each getString throws JSONException if the key is absent, so one missing key stops
        // filling at that field: the views above it keep the new values and those below keep their
        // old ones.
        try {

            tv = (TextView) findViewById(R.id.name_qiye);
            tv = (TextView) findViewById(R.id.name_qiye);
            tv.setText(data.getString("dwmc"));

            tv = (TextView) findViewById(R.id.name_shiji);
            tv.setText(data.getString("sjmc"));

            tv = (TextView) findViewById(R.id.name_lxr);
            tv.setText(data.getString("lxr"));

            tv = (TextView) findViewById(R.id.phone_qiye);
            // org.json returns a JSON null as the text "null", so a field like {"lxdh":null} would
            // otherwise show the word "null"; the check swaps it for this empty string and leaves
            // real values such as "123" unchanged.
            String phone = "";
            tv.setText(data.getString("lxdh").equals("null") ? phone : data
                    .getString("lxdh"));

            tv = (TextView) findViewById(R.id.address_qiye);
            // Address text is shown while the trimmed address code goes into the tag, the same
            // pair onActivityResult writes when a new address is picked.
            tv.setText(data.getString("dwdzQhnxxdz"));
            tv.setTag(data.getString("dwdzDzbm").trim());
            companyAddress = data.getString("dwdzQhnxxdz");

            tv = (TextView) findViewById(R.id.jingyingren_qy_bz);
            tv.setText(data.getString("sjjyrXm"));

            tv = (TextView) findViewById(R.id.jyfw);
            tv.setText(data.getString("jyfwzy").equals("null") ? phone : data
                    .getString("jyfwzy"));

            tv = (TextView) findViewById(R.id.tyshxydm);
            tv.setText(data.getString("yyzzh").equals("null") ? phone : data
                    .getString("yyzzh"));

            tv = (TextView) findViewById(R.id.phone_jyr);
            tv.setText(data.getString("sjjyrDh").equals("null") ? phone : data
                    .getString("sjjyrDh"));

            tv = (TextView) findViewById(R.id.fwmjMjpfm);
            tv.setText(data.getString("fwmjMjpfm").equals("null") ? phone : data
                    .getString("fwmjMjpfm"));

            // From here on, coded fields follow one pattern: the "_droplb" key gives the label
            // shown and the plain key gives the code stored as the tag.
            tv = (TextView) findViewById(R.id.guanlijibie);
            tv.setText(data.getString("dwgljb_droplb"));
            tv.setTag(data.getString("dwgljb"));

            tv = (TextView) findViewById(R.id.zhongdiandanwei);
            tv.setText(data.getString("zddwbs_droplb"));
            tv.setTag(data.getString("zddwbs"));

            tv = (TextView) findViewById(R.id.fzrLxdh);
            tv.setText(data.getString("bwfzrLxdh").equals("null") ? phone : data
                    .getString("bwfzrLxdh"));

            tv = (TextView) findViewById(R.id.bwfzr);
            tv.setText(data.getString("bwfzrXm").equals("null") ? phone : data
                    .getString("bwfzrXm"));

            tv = (TextView) findViewById(R.id.bwfzrzw);
            tv.setText(data.getString("bwfzrZw").equals("null") ? phone : data
                    .getString("bwfzrZw"));

            tv = (TextView) findViewById(R.id.dwxz);
            tv.setText(data.getString("dwxz_droplb").equals("null") ? phone
                    : data.getString("dwxz_droplb"));
            tv.setTag(data.getString("dwxz").equals("null") ? phone : data
                    .getString("dwxz"));

            tv = (TextView) findViewById(R.id.qyxz);
            tv.setText(data.getString("jjlxdm_droplb").equals("null") ? phone
                    : data.getString("jjlxdm_droplb"));
            tv.setTag(data.getString("jjlxdm").equals("null") ? phone : data
                    .getString("jjlxdm"));

            tv = (TextView) findViewById(R.id.qypp);
            tv.setText(data.getString("qypp_droplb").equals("null") ? phone
                    : data.getString("qypp_droplb"));
            tv.setTag(data.getString("qypp").equals("null") ? phone : data
                    .getString("qypp"));

            tv = (TextView) findViewById(R.id.glms);
            tv.setText(data.getString("glms_droplb").equals("null") ? phone
                    : data.getString("glms_droplb"));
            tv.setTag(data.getString("glms").equals("null") ? phone : data
                    .getString("glms"));

            tv = (TextView) findViewById(R.id.qylx);
            tv.setText(data.getString("qylx_droplb").equals("null") ? phone
                    : data.getString("qylx_droplb"));
            tv.setTag(data.getString("qylx").equals("null") ? phone : data
                    .getString("qylx"));

            tv = (TextView) findViewById(R.id.sfcq);
            tv.setText(data.getString("sfcq_droplb").equals("null") ? phone
                    : data.getString("sfcq_droplb"));
            tv.setTag(data.getString("sfcq").equals("null") ? phone : data
                    .getString("sfcq"));

            // The four fire-safety rows are shown and filled only when the label is exactly "是".
            // Any other value, including "null", hides them and leaves their previous text in
            // place.
            if ("是".equals(data.getString("sfjxcs_droplb"))) {
                categoryLayout.setVisibility(View.VISIBLE);
                firePersonLayout.setVisibility(View.VISIBLE);
                fireCardLayout.setVisibility(View.VISIBLE);
                firePhoneLayout.setVisibility(View.VISIBLE);

                categoryText.setText(data.getString("jxcsfl_droplb"));
                categoryText.setTag(data.getString("jxcsfl"));
                firePersonText.setText(data.getString("xfaqzrrXm"));
                firePersonCardText.setText(data.getString("xfaqzrrGmsfhm"));
                firePersonPhoneText.setText(data.getString("xfaqzrrLxdh"));

            } else {
                categoryLayout.setVisibility(View.GONE);
                firePersonLayout.setVisibility(View.GONE);
                fireCardLayout.setVisibility(View.GONE);
                firePhoneLayout.setVisibility(View.GONE);
            }

            // This view gets a text watcher in initListeners, so if listeners are already
            // attached, setting its text here may also fire that watcher.
            tv = (TextView) findViewById(R.id.changsuo_nine);
            tv.setText(data.getString("sfjxcs_droplb"));
            tv.setTag(data.getString("sfjxcs"));

            tv = (TextView) findViewById(R.id.name_ower);
            tv.setText(data.getString("fzXm").equals("null") ? phone : data
                    .getString("fzXm"));

            tv = (TextView) findViewById(R.id.cardid_ower);
            tv.setText(data.getString("fzGmsfhm").equals("null") ? phone : data
                    .getString("fzGmsfhm"));

            tv = (TextView) findViewById(R.id.phone_ower);
            tv.setText(data.getString("fzLxdh").equals("null") ? phone : data
                    .getString("fzLxdh"));

        } catch (JSONException e) {
            // The exception is only printed; no error is shown to the user and the form stays
            // partly filled.
            e.printStackTrace();
        }

    }

    /**
     * 创建拍照对话框
     */
    private void showPhotoPopWindow() {
        // Inflates the two-button photo layout with the inherited context. The first button takes
        // a photo and the second cancels. The popup is only built here and is shown elsewhere.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);
        TextView button01 = (TextView) contentView.findViewById(R.id.button01);
        TextView button02 = (TextView) contentView.findViewById(R.id.button02);
        button01.setOnClickListener(new TakePhotoJdwlyClickListener(this));
        button02.setOnClickListener(new CancelPhotoClickListener(this));
        photoPopup = new PopupWindow(contentView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A non-null background drawable together with focusable lets the popup receive key events
        // and be dismissed by touching outside it; the transparent color keeps the layout's own
        // look.
        photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        photoPopup.setAnimationStyle(R.style.AppBaseTheme);
        photoPopup.setFocusable(true);

    }

    /**
     * 创建验证对话框
     */
    private void initPopWindows() {
        // Builds the verification popup the same way. Its two buttons open the video and NFC
        // routes. It is not shown here; the click listener on the identify view receives this
        // activity and can reach it.
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_yzm, null);
        TextView button01 = (TextView) contentView.findViewById(R.id.button01);
        TextView button02 = (TextView) contentView.findViewById(R.id.button02);
        button01.setOnClickListener(new OpenVideoJdwlyClickListener(this));
        button02.setOnClickListener(new OpenNfcJdwlyClickListener(this));
        codePopup = new PopupWindow(contentView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        codePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        codePopup.setAnimationStyle(R.style.AppBaseTheme);
        codePopup.setFocusable(true);
    }

    /**
     * 访问网络加载详情
     */
    private void loadDetaile() {
        MyApp.showProgress(this);
        // If encoding throws, url stays null and is still passed to the GET call.
        String url = null;
        try {
            // Only userId is URL-encoded (a login code "a b" becomes "a+b"); the ssdw value is
            // appended as stored.
            url = AppConfig.URL
                    + "mobile/dw/dwxxDetail.do?"
                    + "userId="
                    + URLEncoder.encode(MyApp.getValue("logincode"),
                    "utf-8") + "&" + "zagldwbm=" + MyApp.getValue("ssdw");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url,
                new LoadJdwlyDetailResponseHandler(this));
    }

    @Override
    public void initLayout() {
        // The content view is a HelpView built around the detail layout, given a string key and a
        // label, rather than the layout alone.
        setContentView(new HelpView(context, R.layout.activity_jdwlydetaile,
                "DetaileXiaoyuanActivity", "小助手"));
    }

    @Override
    public void initViews() {
        // Both popups are built before any listener can ask for them.
        initPopWindows();
        // 照相
        showPhotoPopWindow();

        contentScroll = (ScrollView) findViewById(R.id.content);

        identifyView = (TextView) findViewById(R.id.shibie);
        identifyView.setOnClickListener(new ShowJdwlyPopupClickListener(
                this));

        // The right header button is relabelled for the branch list that its listener opens.
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("分公司列表");

        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.submit);
        titleView = (TextView) findViewById(R.id.head_title);

        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

        categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        firePersonLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        fireCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        firePhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

        firePersonText = (TextView) findViewById(R.id.xiaofangren);
        firePersonCardText = (TextView) findViewById(R.id.card_xfr);
        firePersonPhoneText = (TextView) findViewById(R.id.phone_xfr);

        categoryText = (TextView) findViewById(R.id.fenlei_nine);

        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        dszIdText = (TextView) findViewById(R.id.dszSfhm);

        titleView.setText("单位信息");

        // The load is started last, once every view and layout field exists, so a reply filled in
        // through initDate finds them all.
        loadDetaile();

    }

    @Override
    public void initListeners() {
        // Every view used here is looked up in initViews; calling this first would dereference
        // null fields.
        rightButton.setOnClickListener(new OpenJdwlyBranchClickListener(
                this));
        // This listener runs when the fire-safety card field gains or loses focus, not on each
        // keystroke.
        firePersonCardText
                .setOnFocusChangeListener(new JdwlyFirstFieldFocusListener(this));
        addressLayout.setOnClickListener(new OpenJdwlyAddressClickListener(this));
        backButton.setOnClickListener(new FinishJdwlyClickListener(this));

        ((TextView) findViewById(R.id.changsuo_nine))
                .addTextChangedListener(new JdwlyVisibilityTextWatcher(this));

        // Each picker row is given the id of the view it fills, the dialog title, the code
        // dictionary to list from and a key. These keys are passed as they stand and do not always
        // match the JSON field names used in initDate, for example "changsuo" for sfjxcs.
        findViewById(R.id.guanlijibie_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别",
                        new String[]{"SQJW_DWGLJB"}, "dwgljb"));
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
                        new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
        // Choosing a value here changes the text of changsuo_nine, which the text watcher attached
        // just above observes.
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.changsuo_nine,
                        "是否九小场所", new String[]{"MOBILE_YN"}, "changsuo"));

        findViewById(R.id.dwxz_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.dwxz, "单位性质",
                        new String[]{"SQJW_DWXZ"}, "dwxz"));

        findViewById(R.id.qyxz_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.qyxz, "企业性质",
                        new String[]{"SQJW_JJLX"}, "qyxz"));

        findViewById(R.id.qypp_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.qypp, "企业品牌",
                        new String[]{"SQJW_JDWLY_QYPP"}, "qypp"));

        findViewById(R.id.glms_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.glms, "管理模式",
                        new String[]{"SQJW_JDWLY_GLMS"}, "glms"));

        findViewById(R.id.qylx_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.qylx, "企业类型",
                        new String[]{"SQJW_JDWLY_QYLX"}, "qylx"));

        findViewById(R.id.sfcq_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁",
                        new String[]{"UEP.YES_OR_NO"}, "sfcq"));

        // Submit goes through JdwlySubmitClickListener, which receives this activity and so can
        // reach postSave.
        submitButton.setOnClickListener(new JdwlySubmitClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle = null;
        TextView tv;
        // Only result code 102 is handled; any other result, including a cancelled one, leaves the
        // address unchanged. When it is 102 the intent and its extras are read without a null
        // check.
        if (resultCode == 102) {
            bundle = data.getExtras();
            tv = (TextView) findViewById(R.id.address_qiye);
            // The picked address replaces both the shown text and the code in the tag, matching
            // the text and tag pair that initDate sets.
            tv.setText(bundle.getString("xxdzvalue"));
            tv.setTag(bundle.getString("xxdzcode"));
        }
    }

}
