/*
 * Shows and edits one unit's detail record whose sections depend on the dwlx intent extra.
 * initViews reads that extra into paramCode, updateLayoutVisibility shows the gzdxsc or gzdxxx
 * block, and loadCompanyDetail requests the record. fillCompanyFields writes display text into the
 * views and keeps codes in tags, filling the "292" or "294" fields according to the same
 * paramCode. Pickers, two date listeners, a yes/no watcher and an address finder edit the form.
 * saveCompany posts the collected parameters, and onActivityResult applies address picks.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class DetaileGzdjActivity extends BaseActivity {
    private Button rightButton;// 右上角按钮
    private ImageButton backButton;
    private TextView titleView;// 标题
    LinearLayout fireFighterLayout;
    LinearLayout fireCardLayout;
    LinearLayout firePhoneLayout;
    LinearLayout categoryLayout;
    TextView fireFighterName;
    TextView basjView;
    TextView fireFighterCard;
    TextView fireFighterPhone;
    TextView categoryView;
    private LinearLayout addressLayout;
    private Button submitButton;
    TextView cysjView;
    private String codeValue = "";
    private String nameValue = "";
    private String tempValue = "";
    private List<AddressBean> addressList = new ArrayList<AddressBean>();
    
    /**
     * Set from the dwlx extra in initViews and read by updateLayoutVisibility and
     * fillCompanyFields; only "292" and "294" select type-specific fields. If the extra is absent
     * the value is null, and "292".equals(null) is false. In that case the gzdxxx block is shown
     * and neither type-specific group is filled.
     */
    String paramCode = "";
    
    // 保存单位信息
    void saveCompany(RequestParams paramsVal) {
        // Shows progress, then posts paramsVal to the save endpoint under AppConfig.URL. The reply
        // goes to a DetaileGzdjSaveResponseHandler given this activity.
        String urlPath = AppConfig.URL + "mobile/dw/saveDwxx.do?";
        MyApp.showProgress(this);
        MyApp.httpClient.post(urlPath, paramsVal, new DetaileGzdjSaveResponseHandler(this));
    }
    
    /**
     * Sets the common fields first, then one type-specific group, then the yes/no rows, then the
     * remaining fields. A missing key throws JSONException, which is only printed, so every later
     * view keeps its old text. For example, a "292" record without bajbr leaves the 是 rows, cyrs,
     * name_shiji, name_lxr, changsuo_nine and gljb untouched. zczb is shown without the "null"
     * check, so a JSON null appears as the text "null".
     */
    void fillCompanyFields(JSONObject jsonObj) {
        try {
            TextView nameQiye = (TextView) findViewById(R.id.name_qiye);
            nameQiye.setText(jsonObj.getString("dwmc"));
            TextView phoneQiye = (TextView) findViewById(R.id.phone_qiye);
            phoneQiye.setText(jsonObj.getString("lxdh").equals("null") ? "" : jsonObj.getString("lxdh"));
            TextView sjjyrXm = (TextView) findViewById(R.id.sjjyr_xm);
            sjjyrXm.setText(jsonObj.getString("sjjyrXm"));
            TextView sjjyrDh = (TextView) findViewById(R.id.sjjyr_dh);
            sjjyrDh.setText(jsonObj.getString("sjjyrDh"));
            TextView fddbrXm = (TextView) findViewById(R.id.fddbr_xm);
            fddbrXm.setText(jsonObj.getString("fddbrXm"));
            TextView zczj = (TextView) findViewById(R.id.zczj);
            zczj.setText(jsonObj.getString("zczb"));
            TextView xingzhiDanwei = (TextView) findViewById(R.id.xingzhi_danwei);
            xingzhiDanwei.setTag(jsonObj.getString("jjlxdm"));
            xingzhiDanwei.setText(jsonObj.getString("jjlxdm_droplb"));
            TextView yyzzh = (TextView) findViewById(R.id.yyzzh);
            yyzzh.setText(jsonObj.getString("yyzzh"));
            TextView addressQiye = (TextView) findViewById(R.id.address_qiye);
            addressQiye.setText(jsonObj.getString("dwdzQhnxxdz"));
            addressQiye.setTag(jsonObj.getString("dwdzDzbm").trim());
            TextView sspcs = (TextView) findViewById(R.id.sspcs);
            sspcs.setText(jsonObj.getString("sspcs_droplb"));
            sspcs.setTag(jsonObj.getString("sspcs"));
            TextView ssxqmc = (TextView) findViewById(R.id.sszrq);
            ssxqmc.setText(jsonObj.getString("sszrq_droplb"));
            ssxqmc.setTag(jsonObj.getString("sszrq"));
            TextView sqzrmj = (TextView) findViewById(R.id.sqzrmj);
            sqzrmj.setText(jsonObj.getString("sqzrmj"));
            TextView mjlxdh = (TextView) findViewById(R.id.mjlxdh);
            mjlxdh.setText(jsonObj.getString("mjlxdh"));
            // Matches the choice in updateLayoutVisibility. "292" fills bajbr, bagajg, basj and
            // scdz, "294" fills zcdz, jydd, qksm, cydw and cysj, and any other code fills neither
            // group.
            if ("292".equals(paramCode)) {
                TextView bajbr_qiye = (TextView) findViewById(R.id.bajbr_qiye);
                bajbr_qiye.setText(jsonObj.getString("bajbr"));
                TextView bagajg_qiye = (TextView) findViewById(R.id.bagajg_qiye);
                bagajg_qiye.setText(jsonObj.getString("bagajg"));
                TextView basj_qiye = (TextView) findViewById(R.id.basj_qiye);
                basj_qiye.setText(jsonObj.getString("basj"));
                TextView scdz_qiye = (TextView) findViewById(R.id.scdz_qiye);
                scdz_qiye.setText(jsonObj.getString("scdz"));
            } else if ("294".equals(paramCode)) {
                TextView zcdz_qiye = (TextView) findViewById(R.id.zcdz_qiye);
                zcdz_qiye.setText(jsonObj.getString("zcdz"));
                TextView jydd_qiyed = (TextView) findViewById(R.id.jydd_qiye);
                jydd_qiyed.setText(jsonObj.getString("jydd"));
                TextView qksm_qiye = (TextView) findViewById(R.id.qksm_qiye);
                qksm_qiye.setText(jsonObj.getString("qksm"));
                TextView cydw_qiye = (TextView) findViewById(R.id.cydw_qiye);
                cydw_qiye.setText(jsonObj.getString("cydw"));
                TextView cysj_qiye = (TextView) findViewById(R.id.cysj_qiye);
                cysj_qiye.setText(jsonObj.getString("cysj"));
            }
            // The display text 是 shows and fills the category and fireFighter rows. Any other
            // value hides them without clearing what they held.
            if ("是".equals(jsonObj.getString("sfjxcs_droplb"))) {
                categoryLayout.setVisibility(View.VISIBLE);
                fireFighterLayout.setVisibility(View.VISIBLE);
                fireCardLayout.setVisibility(View.VISIBLE);
                firePhoneLayout.setVisibility(View.VISIBLE);
                categoryView.setText(jsonObj.getString("jxcsfl_droplb"));
                categoryView.setTag(jsonObj.getString("jxcsfl"));
                fireFighterName.setText(jsonObj.getString("xfaqzrrXm"));
                fireFighterCard.setText(jsonObj.getString("xfaqzrrGmsfhm"));
                fireFighterPhone.setText(jsonObj.getString("xfaqzrrLxdh"));
            } else {
                categoryLayout.setVisibility(View.GONE);
                fireFighterLayout.setVisibility(View.GONE);
                fireCardLayout.setVisibility(View.GONE);
                firePhoneLayout.setVisibility(View.GONE);
            }
            TextView cyrs = (TextView) findViewById(R.id.cyrs);
            cyrs.setText(jsonObj.getString("qyCyrs").equals("null") ? "" : jsonObj.getString("qyCyrs"));
            TextView nameShiji = (TextView) findViewById(R.id.name_shiji);
            nameShiji.setText(jsonObj.getString("sjmc"));
            TextView nameLxr = (TextView) findViewById(R.id.name_lxr);
            nameLxr.setText(jsonObj.getString("lxr"));
            TextView changsuoNine = (TextView) findViewById(R.id.changsuo_nine);
            changsuoNine.setText(jsonObj.getString("sfjxcs_droplb"));
            changsuoNine.setTag(jsonObj.getString("sfjxcs"));
            TextView gljb = (TextView) findViewById(R.id.gljb);
            // dwgljb goes into the gljb view here. The string "null" is replaced by an empty
            // string for both the shown text and the tag code.
            gljb.setText(jsonObj.getString("dwgljb_droplb").equals("null") ? "" : jsonObj.getString("dwgljb_droplb"));
            gljb.setTag(jsonObj.getString("dwgljb").equals("null") ? "" : jsonObj.getString("dwgljb"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Exactly one of gzdxsc_layout and gzdxxx_layout ends up visible. "292" shows the first; every
     * other paramCode, null included, shows the second.
     */
    private void updateLayoutVisibility() {
        if ("292".equals(paramCode)) {
            findViewById(R.id.gzdxsc_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.gzdxxx_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.gzdxsc_layout).setVisibility(View.GONE);
            findViewById(R.id.gzdxxx_layout).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Builds the detail URL from preferences: logincode is URL-encoded as UTF-8 and ssdw is
     * appended as stored. It then sends the request with a DetaileGzdjDetailResponseHandler,
     * showing progress before the call.
     */
    private void loadCompanyDetail() { 
        MyApp.showProgress(this);
        String urlPath = null;
        try {
            urlPath = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId=" 
                    + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                    + "&zagldwbm=" + MyApp.getPref("ssdw");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(urlPath, new DetaileGzdjDetailResponseHandler(this));
    }
    
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_gzdjdetaile, "DetaileGzdjActivity", "小助手"));
    }

    @Override
    public void initViews() {
    	// paramCode is read first because updateLayoutVisibility uses it right away below, and
    	// fillCompanyFields uses it when the record is filled.
    	paramCode = this.getIntent().getStringExtra("dwlx"); 
        backButton = (ImageButton) findViewById(R.id.head_back);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("分公司列表");
        submitButton = (Button) findViewById(R.id.submit);
        titleView = (TextView) findViewById(R.id.head_title);
        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        titleView.setText("单位信息");
        basjView = (TextView)findViewById(R.id.basj_qiye);
        cysjView = (TextView)findViewById(R.id.cysj_qiye);
        categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        fireFighterLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        fireCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        firePhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
        fireFighterName = (TextView) findViewById(R.id.xiaofangren);
        fireFighterCard = (TextView) findViewById(R.id.card_xfr);
        fireFighterPhone = (TextView) findViewById(R.id.phone_xfr);
        categoryView = (TextView) findViewById(R.id.fenlei_nine);
        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        // Sections are switched before the request starts. All the layout fields above are
        // assigned before loadCompanyDetail runs, so fillCompanyFields never meets them unset.
        updateLayoutVisibility();
        loadCompanyDetail();
    }

    @Override
    public void initListeners() {
        // Picker listeners receive the view to fill, a title, a one-element code array and a key
        // string. The basj_qiye_layout and cysj_qiye_layout rows each get their own date listener.
        rightButton.setOnClickListener(new OpenBranchListListener2(this));
        backButton.setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] { "SQJW_JJLX" }, "jjlx"));
        findViewById(R.id.basj_qiye_layout).setOnClickListener(new DatePickerClickListener(this));
        findViewById(R.id.cysj_qiye_layout).setOnClickListener(new SecondDatePickerClickListener(this));
        findViewById(R.id.address_qiye_layout).setOnClickListener(new GzdjAddressFinderListener(this));
        TextView changsuoNine = (TextView) findViewById(R.id.changsuo_nine);
        // The watcher fires on every text change of changsuo_nine, including the one
        // fillCompanyFields makes when it writes sfjxcs_droplb.
        changsuoNine.addTextChangedListener(new YesNoVisibilityWatcher2(this));
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
        findViewById(R.id.gljb_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[] { "SQJW_DWGLJB" }, "gljb"));
        submitButton.setOnClickListener(new DetaileGzdjSubmitListener(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 102 is handled, whatever the request code; other results are ignored.
        // The picked text xxdzvalue becomes the address_qiye text and xxdzcode its tag, the same
        // pair set from dwdzQhnxxdz and dwdzDzbm.
        if (resultCode == 102) {
            Bundle bund = data.getExtras();
            TextView addressQiye = (TextView) findViewById(R.id.address_qiye);
            addressQiye.setText(bund.getString("xxdzvalue"));
            addressQiye.setTag(bund.getString("xxdzcode"));
        }
    }
}
