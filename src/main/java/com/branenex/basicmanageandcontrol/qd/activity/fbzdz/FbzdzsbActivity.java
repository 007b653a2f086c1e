/*
 * Drives the declaration form for a non-standard address, one screen shared by four form types
 * read from the launching intent's "flag" extra: 2 door number, 3 building, 4 unit, 5 household.
 * initLayout reads the type first, because initViews shows or hides rows and initListeners picks
 * the building-attribute dictionary by switching on it. Finder screens and pickers report back
 * through onActivityResult, which copies chosen codes and names into package-visible fields and
 * into dzsbBean, the object that submit serializes. Helper listeners in this package read and
 * write those fields directly, so their visibility is part of how the screen works.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DzsbBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.fragment.AddressSpFragment;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 非标准地址申报
 */
public class FbzdzsbActivity extends BaseActivity {

    public static int state = 0;

    private ImageButton backButton;
    private Button rightButton;
    private ScrollView contentScroll;

    /**
     * Package-visible so SpinnerSelectListener can overwrite it with the assembled address name.
     */
    EditText qdzNameEdit;
    private EditText dyhEdit, fjhEdit;
    private TextView addressView;
    private TextView jzwfwsxView, dzsxView, mph2View;
    private EditText mphEdit, lphEdit;
    private Button submitButton;
    private TextView titleView;
    // 申报类型：2门牌号，3楼栋，4单元，5户
    String formType;
    /**
     * Read by SpinnerSelectListener, whose cast requires the spinner's adapter to supply String
     * items.
     */
    Spinner spinner;
    // 选择街路巷后保存
    String sxqmc, jlxmc;
    private String sxqdm, jlxdm;
    private LinearLayout dyhLayout;
    private LinearLayout fjhLayout;
    private LinearLayout lphLayout;
    private LinearLayout mphLayout;
    private LinearLayout mph2Layout;
    private LinearLayout sjdzLayout;
    private LinearLayout jlxLayout;
    private LinearLayout pcsLayout;
    String lphz;
    /**
     * Door-number suffix returned with a chosen door number or superior address; it is shown right
     * after mlphNumber in the mph2 view.
     */
    String mlphz;
    Gson gson = new Gson();
    String selectedItem;
    String unitText;
    private String mphJlxName;
    private String mphJlxCode;
    /**
     * Both are set from Bundle.getInt in onActivityResult, so a missing key arrives as 0 rather
     * than null.
     */
    Integer dyh, mlphNumber;
    private Integer fjh;
    String lastCode;
    /** Unit number typed in form 4, read when the room number changes. */
    String extraText = "";
    /**
     * Name of the superior address chosen in forms 4 and 5, shown in the sjdz view.
     */
    String sjdzName;
    private String sjdzCode;
    private String mphCode;
    // 存储输入的地址信息对象
    DzsbBean dzsbBean = new DzsbBean();
    /**
     * Set only by a resultCode 189 result; AddressFinderListener forwards it to the finder for
     * forms 4 and 5, so it stays null there until a station has been picked.
     */
    String pcsCode;

    // 非标准地址申请
    final void submit(DzsbBean dzsbBean) {

        // The whole bean is serialized, so every value set during onActivityResult or by the
        // listeners is sent as it stands.
        String json = gson.toJson(dzsbBean, DzsbBean.class);
        // The shared static refresh flag on AddressSpFragment is raised before the request goes
        // out, whatever the later outcome.
        AddressSpFragment.needRefresh = 1;
        MyApp.showLoading(this);
        // 生成url
        String url = "";
        // The JSON is URL-encoded as UTF-8, then passed through ParamEncoder, and placed in the
        // jsonstr query parameter of a GET request.
        try {
            url = AppConfig.URL + "mobile/dz/addBzdzMlphxx.do?"
                    + "&jsonstr="
                    + ParamEncoder.encode(URLEncoder.encode(json, "utf-8"));

        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, url would stay empty.
            e.printStackTrace();
        }

        // The reply is handled asynchronously by FbzdzsbSubmitResponseHandler, which is given this
        // activity.
        MyApp.httpClient.get(url,
                new FbzdzsbSubmitResponseHandler(this));
    }

    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_fbzdzsp,
                "RegisterAtmActivity", "小助手"));
        // formType must be set here because initViews and initListeners both switch on it.
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        formType = this.getIntent().getExtras().getString("flag");

    }

    @Override
    public void initViews() {

        contentScroll = ((ScrollView) findViewById(R.id.content));

        rightButton = (Button) findViewById(R.id.right_Btn);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageButton) findViewById(R.id.head_back);
        qdzNameEdit = (EditText) findViewById(R.id.qdzmc);
        titleView = (TextView) findViewById(R.id.head_title);
        jzwfwsxView = (TextView) findViewById(R.id.jzwfwsx);
        dzsxView = (TextView) findViewById(R.id.dzsx);
        submitButton = (Button) findViewById(R.id.submit);
        addressView = (TextView) findViewById(R.id.address);
        dyhEdit = (EditText) findViewById(R.id.dyh);
        fjhEdit = (EditText) findViewById(R.id.fjh);
        lphEdit = (EditText) findViewById(R.id.lph);
        mphEdit = (EditText) findViewById(R.id.mph);
        mph2View = (TextView) findViewById(R.id.mph2);
        jlxLayout = (LinearLayout) findViewById(R.id.jlx_layout);
        mphLayout = (LinearLayout) findViewById(R.id.mph_layout);
        mph2Layout = (LinearLayout) findViewById(R.id.mph2_layout);
        sjdzLayout = (LinearLayout) findViewById(R.id.sjdz_layout);
        lphLayout = (LinearLayout) findViewById(R.id.lph_layout);
        dyhLayout = (LinearLayout) findViewById(R.id.dyh_layout);
        fjhLayout = (LinearLayout) findViewById(R.id.fjh_layout);
        pcsLayout = (LinearLayout) findViewById(R.id.pcs_layout);
        spinner = (Spinner) findViewById(R.id.sp);
        // Each form type shows only the rows it needs; an unknown type leaves every row at the
        // layout's default visibility.
        switch (formType) {

            case "2":// 门牌号码
                titleView.setText("门牌号申报");
                mphLayout.setVisibility(View.VISIBLE);
                break;

            // Building form swaps the door-number entry for a building-number entry, plus the
            // chosen door number (mph2) it belongs to.
            case "3":// 楼栋
                titleView.setText("楼栋申报");
                mphLayout.setVisibility(View.GONE);
                lphLayout.setVisibility(View.VISIBLE);
                mph2Layout.setVisibility(View.VISIBLE);
                break;

            // Unit form picks a superior address and a police station. The street row is disabled
            // so taps on it are ignored; the street instead arrives with the chosen superior
            // address.
            case "4":// 单元
                titleView.setText("单元申报");
                sjdzLayout.setVisibility(View.VISIBLE);
                jlxLayout.setEnabled(false);
                mph2Layout.setVisibility(View.VISIBLE);
                dyhLayout.setVisibility(View.VISIBLE);
                pcsLayout.setVisibility(View.VISIBLE);
                mphLayout.setVisibility(View.GONE);
                break;

            // Household form also shows the room-number row. It locks the unit-number entry, which
            // onActivityResult then fills from the chosen superior address.
            case "5":// 户
                titleView.setText("户申报");
                sjdzLayout.setVisibility(View.VISIBLE);
                dyhEdit.setEnabled(false);
                jlxLayout.setEnabled(false);
                mph2Layout.setVisibility(View.VISIBLE);
                dyhLayout.setVisibility(View.VISIBLE);
                fjhLayout.setVisibility(View.VISIBLE);
                pcsLayout.setVisibility(View.VISIBLE);
                mphLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new FinishOnClickListener(this));
        addressView.addTextChangedListener(new JlxmcTextWatcher(this));
        mphEdit.addTextChangedListener(new UnitTextWatcher(this));
        lphEdit.addTextChangedListener(new LastCodeTextWatcher(this));
        mph2View.addTextChangedListener(new UnitTextFormTypeWatcher(this));
        dyhEdit.addTextChangedListener(new ExtraTextWatcher(this));
        fjhEdit.addTextChangedListener(new AddressRefreshTextWatcher(this));
        // The address-attribute and usage pickers are the same for every form type; only the
        // building-attribute picker below varies.
        findViewById(R.id.dzsx_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.dzsx, "地址属性",
                        new String[] { "SQJW_BZDZ_DZSX" }, "dzsx"));
        findViewById(R.id.yt_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.yt, "用途",
                        new String[] { "SQJW.BZDZ_DZYT" }, "yt"));
        // Forms 3, 4 and 5 pass a second array entry ("ld", "dyh", "fjh") after the dictionary
        // code, while form 2 passes the code alone.
        switch (formType) {
            case "2":// 门牌号码
                findViewById(R.id.jzwfwsx_layout).setOnClickListener(
                        new PoliceRegionPickerListener(this, R.id.jzwfwsx, "建筑物房屋属性",
                                new String[] { "SQJW_BZDZ_JZWFWSX" }, "jzwfwsx"));
                break;

            case "3":// 楼栋
                findViewById(R.id.jzwfwsx_layout).setOnClickListener(
                        new PoliceRegionPickerListener(this, R.id.jzwfwsx, "建筑物房屋属性",
                                new String[] { "SQJW_BZDZ_JZWFWSX", "ld" }, "jzwfwsx"));
                break;

            case "4":// 单元
                findViewById(R.id.jzwfwsx_layout).setOnClickListener(
                        new PoliceRegionPickerListener(this, R.id.jzwfwsx, "建筑物房屋属性",
                                new String[] { "SQJW_BZDZ_JZWFWSX", "dyh" }, "jzwfwsx"));
                break;

            case "5":// 户
                findViewById(R.id.jzwfwsx_layout).setOnClickListener(
                        new PoliceRegionPickerListener(this, R.id.jzwfwsx, "建筑物房屋属性",
                                new String[] { "SQJW_BZDZ_JZWFWSX", "fjh" }, "jzwfwsx"));
                break;
            default:

                break;
        }
        // The finder screens opened from these rows report back through onActivityResult.
        jlxLayout.setOnClickListener(new OpenFinderClickListener(this));
        pcsLayout.setOnClickListener(new OpenFinderTypeZeroClickListener(this));
        sjdzLayout.setOnClickListener(new AddressFinderListener(this));
        spinner
                .setOnItemSelectedListener(new SpinnerSelectListener(this));

        submitButton.setOnClickListener(new FbzdzsbSubmitClickListener(this));

    }

    /**
     * Dispatches on resultCode alone and ignores requestCode. Each answer is therefore told apart
     * by its resultCode and, for 188, by the "flag" extra it carries.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        TextView tv = null;

        switch (resultCode) {

            // A chosen address, whose flag says which level was picked. The "jlx" branch drops
            // through to the shared lines at the end, which write "mc" and "dm" into the address
            // view; the other three branches fill their views themselves and break early.
            case 188: // 选择完地址

                /**
                 * 处理数据更新
                 */
                Bundle jlxBundle = data.getExtras();
                String flag = jlxBundle.getString("flag");

                // Only district and parent code go into the bean here; the street name itself is
                // shown by the shared lines after this chain.
                if (flag != null && flag.equals("jlx")) {

                    tv = (TextView) findViewById(R.id.address);

                    sxqmc = jlxBundle.getString("sxqmc");
                    sxqdm = jlxBundle.getString("sxqdm");
                    dzsbBean.setFdzbm(jlxBundle.getString("dm"));
                    dzsbBean.setXzqdm(sxqdm);
                    dzsbBean.setXzqmc(sxqmc);

                } else if (flag != null && flag.equals("mph")) { // 选择完门牌号

                    // Door number chosen for the building form. The mph2 view shows its name and
                    // keeps its code as the tag, the address view is set to its street, and the
                    // building suffix in the bean is fixed.
                    tv = (TextView) findViewById(R.id.mph2);
                    sxqmc = jlxBundle.getString("sxqmc");
                    sxqdm = jlxBundle.getString("sxqdm");
                    mphCode = jlxBundle.getString("dm");
                    dzsbBean.setFdzbm(mphCode);
                    // 楼号和单元
                    dzsbBean.setLphhz("号楼");

                    mphJlxName = jlxBundle.getString("jlxmc");
                    mphJlxCode = jlxBundle.getString("jlxdm");
                    tv.setText(jlxBundle.getString("mc"));
                    tv.setTag(jlxBundle.getString("dm"));
                    dzsbBean.setXzqdm(sxqdm);
                    dzsbBean.setXzqmc(sxqmc);
                    tv = (TextView) findViewById(R.id.address);
                    tv.setText(jlxBundle.getString("jlxmc"));
                    tv.setTag(jlxBundle.getString("jlxdm"));
                    // getInt returns 0 when the key is absent, so mlphNumber is never null after
                    // this branch.
                    mlphNumber = jlxBundle.getInt("mlph");
                    mlphz = jlxBundle.getString("mlphz");
                    break;

                } else if (flag != null && flag.equals("dyh")) {

                    // Superior address chosen for the unit form. The bean takes the parent code,
                    // district, door number, unit, room and room suffix from the result; the unit
                    // suffix is fixed.
                    tv = (TextView) findViewById(R.id.dyh);
                    sxqmc = jlxBundle.getString("sxqmc");
                    sxqdm = jlxBundle.getString("sxqdm");
                    sjdzCode = jlxBundle.getString("sjdzbm");
                    dzsbBean.setFdzbm(sjdzCode);
                    sjdzName = jlxBundle.getString("sjdzmc");
                    jlxdm = jlxBundle.getString("jlxdm");
                    jlxmc = jlxBundle.getString("jlxmc");
                    dzsbBean.setXzqdm(jlxBundle.getString("xzqdm"));
                    dzsbBean.setXzqmc(jlxBundle.getString("xzqmc"));
                    dzsbBean.setMlph(jlxBundle.getInt("mlph"));
                    dzsbBean.setMlphz(jlxBundle.getString("mlphz"));
                    dzsbBean.setDyh(jlxBundle.getInt("dyh"));
                    dzsbBean.setFjh(jlxBundle.getInt("fjh"));
                    dzsbBean.setDyhhz("单元");
                    dzsbBean.setFjhhz(jlxBundle.getString("fjhhz"));
                    // 门牌号+门牌号代字
                    mlphz = jlxBundle.getString("mlphz");
                    mlphNumber = jlxBundle.getInt("mlph");
                    dyh = jlxBundle.getInt("dyh");
                    fjh = jlxBundle.getInt("fjh");
                    tv = (TextView) findViewById(R.id.sjdz);
                    tv.setText(sjdzName);
                    tv.setTag(sjdzCode);
                    tv = (TextView) findViewById(R.id.address);
                    tv.setText(jlxmc);
                    tv.setTag(jlxdm);
                    tv = (TextView) findViewById(R.id.mph2);
                    // Integer plus String concatenates, e.g. mlph 12 and mlphz "A" show as "12A".
                    tv.setText(mlphNumber + mlphz);
                    break;

                } else if (flag != null && flag.equals("fjh")) {

                    // Superior address chosen for the household form. It works like the unit
                    // branch, except that the unit suffix comes from the result and the household
                    // suffix is fixed; the unit-number view is filled too, since form 5 locks it
                    // against typing.
                    sxqmc = jlxBundle.getString("sxqmc");
                    sxqdm = jlxBundle.getString("sxqdm");
                    sjdzCode = jlxBundle.getString("sjdzbm");
                    dzsbBean.setFdzbm(sjdzCode);
                    dzsbBean.setXzqdm(jlxBundle.getString("xzqdm"));
                    dzsbBean.setXzqmc(jlxBundle.getString("xzqmc"));
                    dzsbBean.setMlph(jlxBundle.getInt("mlph"));
                    dzsbBean.setMlphz(jlxBundle.getString("mlphz"));
                    dzsbBean.setDyh(jlxBundle.getInt("dyh"));
                    dzsbBean.setFjh(jlxBundle.getInt("fjh"));
                    dzsbBean.setDyhhz(jlxBundle.getString("dyhhz"));
                    dzsbBean.setFjhhz("户");
                    sjdzName = jlxBundle.getString("sjdzmc");
                    jlxdm = jlxBundle.getString("jlxdm");
                    jlxmc = jlxBundle.getString("jlxmc");
                    // 门牌号+门牌号代字
                    mlphz = jlxBundle.getString("mlphz");
                    mlphNumber = jlxBundle.getInt("mlph");
                    dyh = jlxBundle.getInt("dyh");
                    fjh = jlxBundle.getInt("fjh");
                    tv = (TextView) findViewById(R.id.sjdz);
                    tv.setText(sjdzName);
                    tv.setTag(sjdzCode);
                    tv = (TextView) findViewById(R.id.address);
                    tv.setText(jlxmc);
                    tv.setTag(jlxdm);
                    tv = (TextView) findViewById(R.id.mph2);
                    tv.setText(mlphNumber + mlphz);
                    tv = (TextView) findViewById(R.id.dyh);
                    // Appending "" turns the unboxed number into text, e.g. 3 becomes "3"; a
                    // result without a dyh key shows "0".
                    tv.setText(dyh + "");
                    tv = (TextView) findViewById(R.id.sjdz);
                    tv.setText(sjdzName);
                    break;

                }

                // Reached by the "jlx" branch; the door-number, unit and household branches break
                // before this point.
                tv.setText(jlxBundle.getString("mc"));
                tv.setTag(jlxBundle.getString("dm"));
                break;

            case 189: // 处理选择派出所后的操作
                Bundle bundle = data.getExtras();
                TextView tvPcs = (TextView) findViewById(R.id.pcs);
                tvPcs.setText(bundle.getString("pcsmc"));
                // AddressFinderListener forwards this code, so in forms 4 and 5 the station must
                // be chosen before the superior address for the finder to receive it.
                pcsCode = bundle.getString("pcsdm");
                break;

            default:
                break;
        }
    }

}
